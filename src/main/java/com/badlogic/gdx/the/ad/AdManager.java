/*
 * Holds one enum instance that picks a platform ad adapter by reflection when first used and falls
 * back to an adapter that does nothing. The adapter is exposed through one controller per ad kind
 * plus lifecycle methods that forward straight to it. init() must run before interstitials are
 * shown: it initializes the adapter, then each ad kind, and starts the interstitial timer.
 * Interstitials are throttled by adding up the time between show calls and showing only when the
 * adapter is ready and the sum exceeds the interval. Closing a throttled ad resets the sum to
 * zero.
 */
package com.badlogic.gdx.the.ad;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Method;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.thegame.core.config.common.AdConfig;
import com.thegame.core.config.common.DebugConfig;

import java.util.Date;

public enum AdManager
{
    /**
     * The constructor runs on first access to AdManager and reads Gdx.app, so the libGDX
     * application must already exist by then.
     */
    INSTANCE;

    /**
     * Set once in the constructor and never null, because createAdapter puts a NullAdapter in
     * place of any failure.
     */
    final private AdAdapter delegate;

    /**
     * On iOS it builds the adapter with its no-arg constructor; on Android it takes whatever the
     * static getDelegate returns. Any other platform, a ReflectionException, or a null from
     * getDelegate ends in a NullAdapter.
     */
    private static AdAdapter createAdapter()
    {
        AdAdapter inst = null;

        try
        {
            if(Application.ApplicationType.iOS == Gdx.app.getType())
            {
                Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.ios.AdAdapterIOS");
                inst = (AdAdapter) ClassReflection.newInstance(clazz);
            }
            else if(Application.ApplicationType.Android == Gdx.app.getType())
            {
                Class clazz = ClassReflection.forName("com.badlogic.gdx.the.ad.android.AdAdapterAndroid");
                Method method = ClassReflection.getMethod(clazz, "getDelegate");
                // The null target is used because getDelegate is static. It returns null when no
                // vendor adapter class loads, and the fallback below covers that case.
                inst = (AdAdapter) method.invoke(null);
            }
        }
        catch(ReflectionException e)
        {
            e.printStackTrace();
            inst = null;
        }


        return null != inst ? inst : new NullAdapter();
    }

    /**
     * Does nothing; the adapter is created on first access to the enum, not here.
     */
    public void onCreate(){}
    public void onPause() {delegate.onPause();}
    public void onResume() {delegate.onResume();}
    public void onStop() {delegate.onStop();}
    public void onDestroy() {delegate.onDestroy();}
    public void onExit() {delegate.onExit();}

    /**
     * The adapter's own init runs before the per-kind setup. The interstitial interval starts
     * counting from this call.
     */
    public void init()
    {
        delegate.init();
        banner.initBanner2();
        interstitial.init2();
        rewardedVideo.initRewardedVideo2();
        floatView.initFloatView2();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // 横幅
    public BannerController banner = new BannerController();
    public class BannerController
    {
        public void initBanner2()
        {
            delegate.initBanner();
        }

        public void setBannerVisible2(boolean visible)
        {
            delegate.setBannerVisible(visible);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // 插页
    public InterstitialController interstitial = new InterstitialController();
    public class InterstitialController
    {
        /**
         * Wall-clock time of the last update to elapsedMillis. It is first set in init2, so a
         * showOrSkip(callback, false) before init2 adds the whole epoch time and passes the
         * interval check.
         */
        private long lastTime;
        /**
         * Time added up since init2 or since the last throttled interstitial closed. Only the
         * wrapping callback's onClosed resets it.
         */
        private long elapsedMillis = 0;
        /**
         * The minimum gap between throttled interstitials: 20 s by default, and init2 can only
         * lower it.
         */
        private long intervalMillis = 20 * 1000;

        /**
         * In debug the interval becomes 1 ms and elapsed is pre-filled with 20000, so the first
         * check passes at once. Otherwise a configured interval in seconds replaces the default
         * only if it is positive and shorter. For example, 10 gives 10000, which is below 20000
         * and is used; 30 gives 30000 and is ignored; 0 is ignored.
         */
        public void init2()
        {
            delegate.initInterstitial();

            lastTime = new Date().getTime();

            if(DebugConfig.debug)
            {
                intervalMillis = 1;
                elapsedMillis = 20 * 1000;
            }
            else if(AdConfig.INSTANCE.getInterval() > 0 && AdConfig.INSTANCE.getInterval() * 1000 < intervalMillis)
            {
                intervalMillis = AdConfig.INSTANCE.getInterval() * 1000;
            }
        }

        public void show(AdCallback callback)
        {
            showOrSkip(callback, false);
        }

        /**
         * When isSkip is true the timer is bypassed. The caller's callback goes to the adapter
         * unwrapped, so closing that ad does not reset elapsedMillis. When isSkip is false, this
         * call adds time and applies the interval.
         */
        public void showOrSkip(final AdCallback callback, boolean isSkip)
        {
            if(isSkip)
            {
                // Not ready means no ad is shown, and onClosed is reported right away so the
                // caller can carry on.
                if(isReady())
                {
                    delegate.showInterstitial(callback);
                }
                else
                {
                    if(null != callback)
                        callback.onClosed();
                }
            }
            else
            {
                // Adds the time since the previous call. Example: init2 at t=0, then a call at 15
                // s gives 15000, which is not above 20000, so onClosed fires. A later call at 25 s
                // gives 25000, which is above 20000, so the ad is shown.
                long currentTime = new Date().getTime();
                elapsedMillis += currentTime - lastTime;
                lastTime = new Date().getTime();

                // Both conditions are needed: a ready ad is still held back until the interval has
                // passed.
                if(isReady() && elapsedMillis > intervalMillis)
                {
                    // Wraps the caller's callback so that closing resets the timer. Every other
                    // event passes through unchanged, and each one skips a null caller callback.
                    delegate.showInterstitial(new AdCallback()
                    {
                        @Override
                        public void onReady()
                        {
                            if(null != callback)
                                callback.onReady();
                        }

                        @Override
                        public void onShow()
                        {
                            if(null != callback)
                                callback.onShow();
                        }

                        @Override
                        public void onClicked()
                        {
                            if(null != callback)
                                callback.onClicked();
                        }

                        @Override
                        public void onClosed()
                        {
                            // The count restarts only when an ad actually closes, so a shown ad
                            // that fails or never closes leaves elapsedMillis growing.
                            elapsedMillis = 0;
                            if(null != callback)
                                callback.onClosed();
                        }

                        @Override
                        public void onError()
                        {
                            if(null != callback)
                                callback.onError();
                        }

                        @Override
                        public void onReward()
                        {
                            if(null != callback)
                                callback.onReward();
                        }
                    });
                }
                else
                {
                    // Either not ready or too soon. The caller still gets onClosed, as if an ad
                    // had been dismissed.
                    if(null != callback)
                        callback.onClosed();
                }
            }
        }

        /**
         * Reports only the adapter's readiness and does not look at the timer.
         */
        public boolean isReady()
        {
            return delegate.isInterstitialReady();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // 激励视频
    public RewardedVideoController rewardedVideo = new RewardedVideoController();
    public class RewardedVideoController
    {
        public void initRewardedVideo2()
        {
            delegate.initRewardedVideo();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // 浮动视图
    public FloatViewController floatView = new FloatViewController();
    public class FloatViewController
    {
        public void initFloatView2()
        {
            delegate.initFloatView();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    private AdManager()
    {
        // The controller fields are already set by their initializers. They read delegate only
        // when their methods are called, so assigning it here is in time.
        delegate = createAdapter();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    // 空的广告器
    private static final class NullAdapter implements AdAdapter
    {

        @Override
        public void init()
        {

        }

        @Override
        public void initBanner() { }

        @Override
        public void setBannerVisible(boolean visible) { }

        @Override
        public void initInterstitial() { }

        /**
         * Always false. With this adapter, both paths in InterstitialController give a non-null
         * caller onClosed and never show anything.
         */
        @Override
        public boolean isInterstitialReady() { return false; }

        @Override
        public void showInterstitial(AdCallback callback) { }

        @Override
        public void initRewardedVideo() { }

        @Override
        public void initFloatView() { }

        @Override
        public void onPause(){ }

        @Override
        public void onResume(){ }

        @Override
        public void onStop(){ }

        @Override
        public void onDestroy(){ }

        @Override
        public void onExit() { }
    }
}
