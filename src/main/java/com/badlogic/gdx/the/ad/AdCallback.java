/*
 * Callback methods for ad events, from ready through reward or error.
 */
package com.badlogic.gdx.the.ad;

/** 广告回调 */
public interface AdCallback
{
    void onReady();
    void onShow();
    void onClicked();
    void onClosed();
    void onReward();
    void onError();
}
