/* Stand-in for the AdMob SDK's AdListener: callbacks an AdView reports to; all do nothing by default. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
