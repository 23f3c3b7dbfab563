/*
 * Adapts the shared ad-adapter hooks to the Vivo SDK, serving banners and interstitials, while the
 * float-view and rewarded-video hooks do nothing and rewarded video never reports ready. Requests
 * and shows are posted to the Android UI thread, where the Vivo banner and interstitial objects
 * are created, replaced and destroyed. A loaded interstitial sets a ready flag that the show path
 * consumes. A close triggers the next load, and a failure schedules a single retry after 25
 * seconds. Banner and interstitial choices go through counters in an interleave loop that has one
 * provider per slot.
 */
package com.badlogic.gdx.the.ad.android;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.the.ad.AdCallback;
import com.badlogic.gdx.utils.Timer;
import com.thegame.core.config.ad.AdCounter;
import com.thegame.core.config.common.AdConfig;
import com.thegame.core.config.common.DebugConfig;
import com.thegame.core.log.Log;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class AdAdapterAndroidVivo extends AdAdapterAndroidParent
{
    /**
     * Provider counts used as the modulus in the interleave loops; with a value of 1, every
     * counter value selects Vivo.
     */
    private static final int BANNER_PROVIDER_NUMBER = 1;
    private static final int INTERSTITIAL_PROVIDER_NUMBER = 1;
    private static final int REWARDED_VIDEO_PROVIDER_NUMBER = 3;

    private VivoBannerAd vivoBanner;
    private VivoInterstialAd vivoInterstitial;

    /**
     * Retry task that re-runs the interstitial request, created lazily and kept as one instance so
     * isScheduled can stop duplicate retries from piling up.
     */
    private Timer.Task requestVivoInterstitialTask;
    private Timer.Task requestAddtionInterstitialTask;

    private int bannerCount = 0;
    /**
     * Interleave counters; the interstitial and rewarded ones start from AdCounter instead of
     * zero.
     */
    private int interstitialCount = AdCounter.initialInterstitialCount();
    private int rewardedVideoCount = AdCounter.initialRewardedVideoCount();

    /**
     * Set when Vivo reports a loaded interstitial and cleared just before showing, so each load is
     * shown at most once.
     */
    private boolean bVivoInterstitialReady = false;

    /**
     * Runs on the UI thread, which is the only thread the shown code touches vivoBanner from, and
     * does nothing when no banner exists.
     */
    private void destroyVivoBanner()
    {
        ((Activity) Gdx.app).runOnUiThread(new Runnable()
        {
            public void run()
            {
                if(vivoBanner != null)
                {
                    vivoBanner.destroy();
                    vivoBanner = null;
                }
            }
        });
    }

    private boolean isAdmobEnabled()
    {
        return AdConfig.INSTANCE.isDistributed();
    }

    private boolean isByteDanceEnabled()
    {
        return DebugConfig.BYTE_DANCE_ENABLED && AdConfig.INSTANCE.isDistributed();
    }

    private boolean isUnityAdsEnabled()
    {
        return AdConfig.INSTANCE.isDistributed();
    }

    private boolean isVivoBannerEnabled()
    {
        return Build.VERSION.SDK_INT >= 17; // API 17 : Android 4.2
    }

    /**
     * Replaces any current banner with a fresh one; only failures are forwarded to the callback,
     * and the other events are just logged.
     */
    private void requestVivoBanner(final AdCallback callback)
    {
        Log.d("-- requestVivoBanner --");

        ((Activity) Gdx.app).runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Destroy the old banner first so that at most one Vivo banner is alive.
                if(vivoBanner != null)
                {
                    vivoBanner.destroy();
                    vivoBanner = null;
                }

                vivoBanner = new VivoBannerAd((Activity) Gdx.app, DebugConfig.VIVO_BANNER_ID, new IAdListener()
                {
                    public void onAdClick()
                    {
                        Log.d("Vivo banner listener - onAdClick");
                    }

                    public void onAdClosed()
                    {
                        Log.d("Vivo banner listener - onAdClosed");
                    }

                    public void onAdFailed(VivoAdError adError)
                    {
                        Log.d("Vivo banner listener - onAdFailed：" + adError);
                        if(callback != null)
                        {
                            callback.onError();
                        }
                    }

                    public void onAdReady()
                    {
                        Log.d("Vivo banner listener - onAdReady");
                    }

                    public void onAdShow()
                    {
                        Log.d("Vivo banner listener - onAdShow");
                    }
                });
                vivoBanner.setShowClose(true);
                vivoBanner.setRefresh(120);

                // If the SDK returns no view, the container keeps whatever it showed before.
                View adView = vivoBanner.getAdView();
                if(adView != null)
                {
                    // Clear the container first so it holds only the new banner view.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                }
            }
        });
    }

    /**
     * Loads one interstitial on the UI thread; the listener keeps the cycle going by reloading on
     * close and retrying on failure.
     */
    private void requestVivoInterstitial()
    {
        // Created before the UI runnable is posted, so onAdFailed never sees a null task.
        if(requestVivoInterstitialTask == null)
        {
            requestVivoInterstitialTask = new Timer.Task()
            {
                public void run()
                {
                    requestVivoInterstitial();
                }
            };
        }

        ((Activity) Gdx.app).runOnUiThread(new Runnable()
        {
            public void run()
            {
                vivoInterstitial = new VivoInterstialAd((Activity) Gdx.app, DebugConfig.VIVO_INTERSTITIAL_ID, new IAdListener()
                {
                    public void onAdClick()
                    {
                        Log.d("Vivo interstitial listener - onAdClick");
                        if(interstitialCallback != null)
                        {
                            interstitialCallback.onClicked();
                        }
                    }

                    public void onAdClosed()
                    {
                        Log.d("Vivo interstitial listener - onAdClosed");
                        if(interstitialCallback != null)
                        {
                            interstitialCallback.onClosed();
                        }

                        // Reload right away so a new interstitial can be ready for the next show.
                        requestVivoInterstitial();
                    }

                    public void onAdFailed(VivoAdError adError)
                    {
                        Log.d("Vivo interstitial listener - onAdFailed: " + adError);
                        // Only one retry is pending at a time, so repeated failures inside the
                        // 25-second window do not stack tasks; the task re-enters
                        // requestVivoInterstitial, which posts back to the UI thread itself.
                        if(!requestVivoInterstitialTask.isScheduled())
                        {
                            Timer.schedule(requestVivoInterstitialTask, 25.0F);
                        }
                    }

                    public void onAdReady()
                    {
                        Log.d("Vivo interstitial listener - onAdReady");
                        bVivoInterstitialReady = true;

                        if(interstitialCallback != null)
                        {
                            interstitialCallback.onReady();
                        }
                    }

                    public void onAdShow()
                    {
                        Log.d("Vivo interstitial listener - onAdShow");
                        if(interstitialCallback != null)
                        {
                            interstitialCallback.onShow();
                        }
                    }
                });
                vivoInterstitial.load();
            }
        });
    }

    public void closeFloatView(AdCallback callback)
    {
    }

    public void init()
    {
        super.init();
    }

    /**
     * Mirrors the load flag, so it is true between onAdReady and the next show.
     */
    protected boolean isInterstitialReady2()
    {
        return bVivoInterstitialReady;
    }

    protected boolean isRewardedVideoReady2()
    {
        return false;
    }

    /**
     * Destroys only on API levels where a banner could have been created.
     */
    protected void onBannerDestroy()
    {
        if(isVivoBannerEnabled())
        {
            destroyVivoBanner();
        }
    }

    protected void onFloatViewDestroy()
    {
    }

    protected void onInterstitialDestroy()
    {
    }

    protected void onRewardedVideoDestroy()
    {
    }

    protected void requestBanner()
    {
        Log.d("-- requestBanner --");

        // interleave strategy
        for(int i = 0; i < BANNER_PROVIDER_NUMBER + 1; i++)
        {
            if(bannerCount % BANNER_PROVIDER_NUMBER == 0)
            {
                if(isVivoBannerEnabled())
                {
                    this.requestVivoBanner(bannerCallback);
                    bannerCount++;
                    break;
                }
                bannerCount++;
            }
        }
    }

    protected void requestFloatView()
    {
    }

    protected void requestInterstitial()
    {
        this.requestVivoInterstitial();
    }

    protected void requestRewardedVideo()
    {
    }

    public void showFloatView(AdCallback callback)
    {
    }

    protected void showInterstitial()
    {
        ((Activity) Gdx.app).runOnUiThread(new Runnable()
        {
            public void run()
            {
                Log.d("---- interstitialCount=" + interstitialCount);
                // Recorded before the ready check, so attempts are counted even when nothing is
                // shown.
                AdCounter.recordShowAttempt();

                // interleave strategy

                try
                {
                    // Same shape as the banner loop. With interstitialCount 5 and an ad ready, it
                    // shows the ad and ends at 6. With no ad ready, two passes leave it at 7 and
                    // nothing is shown.
                    for(int i = 0; i < (INTERSTITIAL_PROVIDER_NUMBER + 1); i++)
                    {
                        if(interstitialCount % INTERSTITIAL_PROVIDER_NUMBER == 0)
                        {
                            if(bVivoInterstitialReady)
                            {
                                // Cleared before showAd, so an exception from showAd still
                                // consumes the flag.
                                bVivoInterstitialReady = false;
                                vivoInterstitial.showAd();
                                interstitialCount++;
                                break;
                            }
                            interstitialCount++;
                        }
                    }
                }
                catch(Exception e)
                {
                    // Any exception is reported as a close, so the caller gets a closing event
                    // instead of waiting for one.
                    if(interstitialCallback != null)
                    {
                        interstitialCallback.onClosed();
                    }
                }
            }
        });
    }

    protected void showRewardedVideo()
    {
    }
}
