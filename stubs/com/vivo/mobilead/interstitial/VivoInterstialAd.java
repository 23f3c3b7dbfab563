package com.vivo.mobilead.interstitial;

// Stand-in for the Vivo ad SDK's interstitial: ready at once when it has an id; shown and closed at once.

import android.app.Activity;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstialAd {
    private final String positionId;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        if (positionId == null || positionId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(-1, "empty position id"));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        listener.onAdShow();
        listener.onAdClosed();
    }
}
