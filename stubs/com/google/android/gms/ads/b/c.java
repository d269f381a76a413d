// Stand-in for the ads SDK's native ad (the SDK is not rebuilt here).
package com.google.android.gms.ads.b;

public abstract class c {
    /** The ad's wrapper, handed to a delegate. */
    public abstract Object a();
}
