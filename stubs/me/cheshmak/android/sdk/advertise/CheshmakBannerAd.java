/*
 * Stand-in for the Cheshmak ads SDK's CheshmakBannerAd: a plain FrameLayout that serves a blank
 * ad and, once shown in a window, reports it loaded to its BannerCallback on the main looper.
 * No network, no ad content.
 */
package me.cheshmak.android.sdk.advertise;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class CheshmakBannerAd extends FrameLayout {
    private BannerCallback callback;

    public CheshmakBannerAd(Context context) {
        super(context);
    }

    public void setCallback(BannerCallback callback) { this.callback = callback; }

    /** The size of the blank banner it shows, "width x height" in pixels. */
    public String getBannerSize() { return getWidth() + "x" + getHeight(); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdLoaded();
            }
        });
    }
}
