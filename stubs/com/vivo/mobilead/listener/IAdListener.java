package com.vivo.mobilead.listener;

// Stand-in for the Vivo ad SDK's ad listener: the callbacks an ad reports.

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdClick();

    void onAdClosed();

    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdShow();
}
