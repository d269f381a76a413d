// Stand-in for the ads SDK's native ad (the SDK is not rebuilt here).
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    /** The ad's wrapper, handed to a delegate. */
    public abstract Object getWrapper();
}
