/*
 * A null or empty id reports failure and gives null; otherwise the first call builds one text view
 * and reports ready, then show, and later calls reuse it until destroy detaches it.
 */
package com.vivo.mobilead.banner;

// Stand-in for the Vivo ad SDK's banner: a local "AD" label instead of a served ad.

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Activity activity;
    private final String positionId;
    private final IAdListener listener;
    private boolean showClose;
    private int refreshSeconds;
    private TextView adView;

    public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public View getAdView() {
        if (positionId == null || positionId.isEmpty()) {
            if (listener != null) {
                listener.onAdFailed(new VivoAdError(-1, "empty position id"));
            }
            return null;
        }
        if (adView == null) {
            adView = new TextView(activity);
            adView.setText("AD");
            adView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (listener != null) {
                listener.onAdReady();
                listener.onAdShow();
            }
        }
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
