/*
 * Robolectric tests that drive NativeAdViewHolder with a recording delegate. They check three
 * outcomes: both ad types reach the delegate in call order, the first holder keeps the static map
 * entry for a view, and failures go to the log instead of out of setNativeAd. Logs are read back
 * through ShadowLog.
 */
package com.google.android.gms.ads.formats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** NativeAdViewHolder hands a native ad's wrapper to the delegate of a container view. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh View, and entries
     * that other tests left in the static holders map never share its key.
     */
    private final View container = new View(RuntimeEnvironment.getApplication());
    private final IObjectWrapper wrapper = ObjectWrapper.wrap("native ad");
    private final NativeAd nativeAd = new NativeAd() {
        @Override
        public Object getWrapper() {
            return wrapper;
        }
    };

    /** A delegate that keeps what it is handed, or fails as a remote call may. */
    static class Delegate implements NativeAdViewHolderDelegate {
        final List<IObjectWrapper> handed = new ArrayList<>();
        /**
         * Null by default, so calls are recorded; when set, every call throws it before recording
         * anything.
         */
        RemoteException failure;

        @Override
        public void setNativeAd(IObjectWrapper handed) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            this.handed.add(handed);
        }
    }

    @Test
    public void handsEitherAdsWrapperToDelegate() {
        Delegate delegate = new Delegate();
        NativeAdViewHolder holder = new NativeAdViewHolder(container, delegate);
        final IObjectWrapper unified = ObjectWrapper.wrap("unified native ad");
        holder.setNativeAd(nativeAd);
        holder.setNativeAd(new UnifiedNativeAd() {
            @Override
            public Object getWrapper() {
                return unified;
            }
        });
        assertEquals(Arrays.asList(wrapper, unified), delegate.handed);
        assertSame(holder, NativeAdViewHolder.holders.get(container));
    }

    @Test
    public void firstHolderKeepsTheMapEntry() {
        NativeAdViewHolder first = new NativeAdViewHolder(container, new Delegate());
        first.setNativeAd(nativeAd);
        Delegate second = new Delegate();
        // The second holder still forwards to its own delegate even though it does not get the map
        // entry.
        new NativeAdViewHolder(container, second).setNativeAd(nativeAd);
        assertSame(first, NativeAdViewHolder.holders.get(container));
        assertEquals(Arrays.asList(wrapper), second.handed);
    }

    @Test
    public void failuresAreLoggedNotThrown() {
        Delegate delegate = new Delegate();
        delegate.failure = new RemoteException("delegate gone");
        new NativeAdViewHolder(container, delegate).setNativeAd(nativeAd);
        assertLogged("Unable to call setNativeAd on delegate", delegate.failure);

        Delegate unused = new Delegate();
        // With a null view the weak reference yields null, so the call must stop before reaching
        // either the map or the delegate.
        NativeAdViewHolder withoutView = new NativeAdViewHolder(null, unused);
        withoutView.setNativeAd(nativeAd);
        assertLogged("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning", null);
        assertTrue(unused.handed.isEmpty());
        // Checked by value because there is no view to look the entry up by.
        assertFalse(NativeAdViewHolder.holders.containsValue(withoutView));
    }

    private static void assertLogged(String message, Throwable error) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The throwable is compared by identity; null matches the early-return message, which
            // is logged without an exception.
            if (item.msg.equals(message) && item.throwable == error) {
                return;
            }
        }
        throw new AssertionError("not logged: " + message);
    }
}
