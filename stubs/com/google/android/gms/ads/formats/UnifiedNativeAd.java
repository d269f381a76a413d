// Stand-in for the ads SDK's unified native ad (the SDK is not rebuilt here).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    /** The ad's wrapper, handed to a delegate. */
    public abstract Object getWrapper();
}
