/*
 * Base class for Android ad adapters: it runs the shared AdAdapter flow and leaves loading,
 * readiness checks, display and teardown to abstract hooks in subclasses. Subclasses get protected
 * callbacks built by the init methods. The interstitial and rewarded callbacks post each event to
 * the libGDX render thread and forward it to the callback from the latest show call. A banner
 * error schedules a new request after a delay. Interstitial and rewarded readiness stays false
 * until the matching init has run, and onDestroy calls every destroy hook.
 */
package com.badlogic.gdx.the.ad.android;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.the.ad.AdAdapter;
import com.badlogic.gdx.the.ad.AdCallback;
import com.badlogic.gdx.utils.Timer;
import com.thegame.core.config.common.DebugConfig;
import com.thegame.core.log.Log;

public abstract class AdAdapterAndroidParent implements AdAdapter
{
    /**
     * Seconds to wait before retrying a banner request after an error. It is static and mutable,
     * so init() in debug lowers it to 2 for every instance.
     */
    protected static float BANNER_REQUEST_RETRY_DELAY_TIME = 15;

    protected enum AdState
    {
        unknown,
        failed,
        ready,
        show,
        closed
    }

    /**
     * A container anchored to the bottom and created on the UI thread in initBanner. It is null
     * until that task runs, and setBannerVisible allows for that.
     */
    protected FrameLayout bannerContainer;

    /**
     * Given to subclasses for banner events; only onError does any work.
     */
    protected AdCallback bannerCallback;
    private Timer.Task requestBannerTask;

    /**
     * Given to subclasses for interstitial events; it relays each one to interstitialCallback2 on
     * the render thread.
     */
    protected AdCallback interstitialCallback;
    /**
     * The callback from the most recent showInterstitial call. Each posted runnable reads this
     * field when it runs, so events go to whichever callback is stored at that moment.
     */
    private AdCallback interstitialCallback2;
    /**
     * Becomes true only after requestInterstitial returns, so isInterstitialReady stays false
     * before and during init.
     */
    private boolean bInterstitialInited = false;

    protected AdCallback rewardedVideoCallback;
    private AdCallback rewardedVideoCallback2;
    private boolean bRewardedVideoInited = false;


    @Override
    public void init()
    {
        // This must run before any banner retry is scheduled, so that debug builds wait 2 s
        // instead of 15.
        if(DebugConfig.debug)
        {
            BANNER_REQUEST_RETRY_DELAY_TIME = 2;
        }
    }

    @Override
    public void initBanner()
    {
        Log.d("-- initBanner --");
        bannerCallback = new AdCallback()
        {
            @Override
            public void onReady()
            {
            }

            @Override
            public void onShow()
            {
            }

            @Override
            public void onClicked()
            {
            }

            @Override
            public void onClosed()
            {
            }

            @Override
            public void onReward()
            {
            }

            @Override
            public void onError()
            {
                // new Handler() binds to the Looper of the thread that calls onError, so errors
                // must be reported on a thread that has one. The cast truncates the seconds: 15
                // gives 15000 ms, and 2.5 would give 2000 ms.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.d("-- requestBannerTask 2 --");
                        requestBanner();
                    }
                }, (long)BANNER_REQUEST_RETRY_DELAY_TIME * 1000L);
            }
        };

        ((Activity) Gdx.app).runOnUiThread(new java.lang.Runnable()
        {
            @Override
            public void run()
            {
                // create an ad container
                bannerContainer = new FrameLayout((Activity) Gdx.app);
                // Full width and only as tall as its content, pinned to the bottom of the
                // activity's content.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                ((Activity) Gdx.app).addContentView(bannerContainer, params);

                // This is already the UI thread, so the hide runs at once on the container just
                // assigned, before the first request.
                setBannerVisible(false);

                requestBanner();
            }
        });
    }

    /** 设置悬浮窗口的位置 */
    public void setFloatViewPosition(int nPosition)
    {
    }

    /**
     * The init flag is checked first, so the subclass readiness check is never called before
     * initInterstitial has finished.
     */
    public boolean isInterstitialReady()
    {
        if(!bInterstitialInited) return false;

        return isInterstitialReady2();
    }

    /**
     * Same gate as isInterstitialReady, using the rewarded-video init flag.
     */
    public boolean isRewardedVideoReady()
    {
        if(!bRewardedVideoInited) return false;

        return isRewardedVideoReady2();
    }

    /**
     * By default there is no static interstitial, and showStaticInterstitial does nothing unless a
     * subclass overrides them.
     */
    public boolean isStaticInterstitialReady()
    {
        return false;
    }

    public void showStaticInterstitial(AdCallback callback)
    {
    }

    public abstract void showFloatView(AdCallback callback);

    public abstract void closeFloatView(AdCallback callback);

    @Override
    public void initFloatView()
    {
        // Float views get no wrapping callback here; the subclass only requests one.
        requestFloatView();
    }

    @Override
    public void initInterstitial()
    {
        // Each event is posted with Gdx.app.postRunnable, so game code runs on the render thread
        // rather than the thread that raised the event. The null check happens at event time.
        interstitialCallback = new AdCallback()
        {
            @Override
            public void onReady()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onReady();
                        }
                    });
            }

            @Override
            public void onShow()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onShow();
                        }
                    });
            }

            @Override
            public void onClicked()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onClicked();
                        }
                    });
            }

            @Override
            public void onClosed()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onClosed();
                        }
                    });
            }

            @Override
            public void onReward()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onReward();
                        }
                    });
            }

            @Override
            public void onError()
            {
                if(null != interstitialCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitialCallback2.onError();
                        }
                    });
            }
        };

        // The request comes before the flag is set, so readiness is not reported while the first
        // request is being issued.
        requestInterstitial();

        bInterstitialInited = true;
    }

    @Override
    public void initRewardedVideo()
    {
        // Same relay as the interstitial callback, forwarding to rewardedVideoCallback2 on the
        // render thread.
        rewardedVideoCallback = new AdCallback()
        {
            @Override
            public void onReady()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onReady();
                        }
                    });
            }

            @Override
            public void onShow()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onShow();
                        }
                    });
            }

            @Override
            public void onClicked()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onClicked();
                        }
                    });
            }

            @Override
            public void onClosed()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onClosed();
                        }
                    });
            }

            @Override
            public void onReward()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onReward();
                        }
                    });
            }

            @Override
            public void onError()
            {
                if(null != rewardedVideoCallback2)
                    Gdx.app.postRunnable(new java.lang.Runnable()
                    {
                        @Override
                        public void run()
                        {
                            rewardedVideoCallback2.onError();
                        }
                    });
            }
        };

        // As with interstitials, the init flag is set only after the first request returns.
        requestRewardedVideo();

        bRewardedVideoInited = true;
    }

    @Override
    public void setBannerVisible(final boolean visible)
    {
        // Can be called from any thread, because the view change is done on the UI thread. GONE
        // also frees the layout space that the banner took up.
        Log.d("-- setBannerVisible --    visible=" + visible);
        ((Activity)Gdx.app).runOnUiThread(new java.lang.Runnable()
        {
            @Override
            public void run()
            {
                if(bannerContainer != null)
                {
                    bannerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void showInterstitial(AdCallback interstitialCallback2)
    {
        // The caller's callback is stored before the subclass show, so events raised during the
        // show already reach it.
        this.interstitialCallback2 = interstitialCallback2;
        showInterstitial();
    }

    public void showRewardedVideo(AdCallback rewardedVideoCallback2)
    {
        // Stored before the subclass show for the same reason as in showInterstitial.
        this.rewardedVideoCallback2 = rewardedVideoCallback2;

        showRewardedVideo();
    }

    /**
     * Vendor subclasses implement these hooks. isInterstitialReady2 and isRewardedVideoReady2 are
     * consulted only after the matching init has run.
     */
    protected abstract void requestBanner();
    protected abstract boolean isInterstitialReady2();
    protected abstract void showInterstitial();
    protected abstract void requestFloatView();
    protected abstract boolean isRewardedVideoReady2();
    protected abstract void showRewardedVideo();
    protected abstract void requestInterstitial();
    protected abstract void requestRewardedVideo();
    protected abstract void onBannerDestroy();
    protected abstract void onInterstitialDestroy();
    protected abstract void onRewardedVideoDestroy();
    protected abstract void onFloatViewDestroy();

    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onStop()
    {
    }

    @Override
    public void onDestroy()
    {
        // Tears down banner, interstitial, rewarded video and float view, in that order. The other
        // lifecycle methods here do nothing.
        onBannerDestroy();
        onInterstitialDestroy();
        onRewardedVideoDestroy();
        onFloatViewDestroy();
    }

    @Override
    public void onExit()
    {
    }
}
