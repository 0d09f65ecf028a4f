/* Stand-in for the Cheshmak ads SDK's BannerCallback: banner events; all do nothing by default. */
package me.cheshmak.android.sdk.advertise;

public abstract class BannerCallback {
    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdFailedToLoad() {}

    public void onAdClicked() {}

    public void onAdLeftApplication() {}

    public void onAdClosed() {}

    public void onAdImpression() {}
}
