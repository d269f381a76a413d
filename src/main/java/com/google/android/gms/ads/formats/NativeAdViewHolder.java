/*
 * Keeps a weak link to a container view and forwards a native ad's wrapper to a delegate. Both
 * public setNativeAd overloads cast their ad's wrapper and fall into the private one. That method
 * checks that the view still exists, records this holder in the static map shared by every holder,
 * then calls the delegate.
 */
package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegate;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Links a container view to a delegate and passes a wrapped native ad to it.
 */
public final class NativeAdViewHolder {
    /**
     * Weak keys let a view be collected without being removed here.
     */
    public static WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap();
    private NativeAdViewHolderDelegate delegate;
    /**
     * Weak so a holder does not keep its view alive; a null view passed to the constructor gives a
     * reference whose get is null, and setNativeAd then returns early.
     */
    private WeakReference<View> containerView;

    public NativeAdViewHolder(View containerView, NativeAdViewHolderDelegate delegate) {
        this.containerView = new WeakReference<>(containerView);
        this.delegate = delegate;
    }

    /**
     * Does nothing if the container view has been collected. Only the first holder registered for
     * a view keeps the map entry.
     */
    private final void setNativeAd(IObjectWrapper wrapper) {
        View view = this.containerView != null ? this.containerView.get() : null;
        if (view == null) {
            AdLogger.debug("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!holders.containsKey(view)) {
            holders.put(view, this);
        }
        // A null delegate skips only the forward; the map entry above is already recorded by then.
        if (this.delegate != null) {
            // A remote failure is logged and not rethrown, so callers never see it.
            try {
                this.delegate.setNativeAd(wrapper);
            } catch (RemoteException e) {
                AdLogger.error("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void setNativeAd(NativeAd nativeAd) {
        setNativeAd((IObjectWrapper) nativeAd.getWrapper());
    }

    public final void setNativeAd(UnifiedNativeAd nativeAd) {
        setNativeAd((IObjectWrapper) nativeAd.getWrapper());
    }
}
