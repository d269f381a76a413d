// Stand-in for the ads SDK's native ad view delegate (the SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface hb {
    /** Sets the native ad that the delegate's view shows. */
    void c(IObjectWrapper wrapper) throws RemoteException;
}
