/*
 * Declares the platform ad operations that AdManager forwards to: setup for each ad kind,
 * interstitial readiness and display with a callback, and the app lifecycle events.
 */
package com.badlogic.gdx.the.ad;

/** 广告适配器接口 */

public interface AdAdapter
{
    /** 初始化 */
    void init();

    // 横幅
    void initBanner();
    void setBannerVisible(boolean visible);

    // 插页
    void initInterstitial();
    boolean isInterstitialReady();
    void showInterstitial(AdCallback callback);

    // 激励视频
    void initRewardedVideo();

    // 悬浮视图
    void initFloatView();

    void onPause();
    void onResume();
    void onStop();
    void onDestroy();
    void onExit();
}
