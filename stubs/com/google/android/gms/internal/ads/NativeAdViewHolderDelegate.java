// Stand-in for the ads SDK's native ad view delegate (the SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdViewHolderDelegate {
    /** Sets the native ad that the delegate's view shows. */
    void setNativeAd(IObjectWrapper wrapper) throws RemoteException;
}
