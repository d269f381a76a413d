package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.hb;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Links a container view to a delegate and passes a wrapped native ad to it.
 */
public final class f {
    /**
     * Weak keys let a view be collected without being removed here.
     */
    public static WeakHashMap<View, f> a = new WeakHashMap();
    private hb b;
    private WeakReference<View> c;

    public f(View containerView, hb delegate) {
        this.c = new WeakReference<>(containerView);
        this.b = delegate;
    }

    /**
     * Does nothing if the container view has been collected. Only the first holder registered for
     * a view keeps the map entry.
     */
    private final void a(IObjectWrapper wrapper) {
        WeakReference<View> weakReference = this.c;
        View view = weakReference != null ? weakReference.get() : null;
        if (view == null) {
            Bl.d("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!a.containsKey(view)) {
            a.put(view, this);
        }
        hb delegate = this.b;
        if (delegate != null) {
            // A remote failure is logged and not rethrown, so callers never see it.
            try {
                delegate.c(wrapper);
            } catch (RemoteException e) {
                Bl.b("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void a(c nativeAd) {
        a((IObjectWrapper) nativeAd.a());
    }

    public final void a(k nativeAd) {
        a((IObjectWrapper) nativeAd.k());
    }
}
