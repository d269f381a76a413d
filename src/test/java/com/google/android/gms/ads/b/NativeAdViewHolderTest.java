package com.google.android.gms.ads.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.hb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** f hands a native ad's wrapper to the delegate of a container view. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {
    private final View container = new View(RuntimeEnvironment.getApplication());
    private final IObjectWrapper wrapper = ObjectWrapper.wrap("native ad");
    private final c nativeAd = new c() {
        @Override
        public Object a() {
            return wrapper;
        }
    };

    /** A delegate that keeps what it is handed, or fails as a remote call may. */
    static class Delegate implements hb {
        final List<IObjectWrapper> handed = new ArrayList<>();
        RemoteException failure;

        @Override
        public void c(IObjectWrapper handed) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            this.handed.add(handed);
        }
    }

    @Test
    public void handsEitherAdsWrapperToDelegate() {
        Delegate delegate = new Delegate();
        f holder = new f(container, delegate);
        final IObjectWrapper unified = ObjectWrapper.wrap("unified native ad");
        holder.a(nativeAd);
        holder.a(new k() {
            @Override
            public Object k() {
                return unified;
            }
        });
        assertEquals(Arrays.asList(wrapper, unified), delegate.handed);
        assertSame(holder, f.a.get(container));
    }

    @Test
    public void firstHolderKeepsTheMapEntry() {
        f first = new f(container, new Delegate());
        first.a(nativeAd);
        Delegate second = new Delegate();
        new f(container, second).a(nativeAd);
        assertSame(first, f.a.get(container));
        assertEquals(Arrays.asList(wrapper), second.handed);
    }

    @Test
    public void failuresAreLoggedNotThrown() {
        Delegate delegate = new Delegate();
        delegate.failure = new RemoteException("delegate gone");
        new f(container, delegate).a(nativeAd);
        assertLogged("Unable to call setNativeAd on delegate", delegate.failure);

        Delegate unused = new Delegate();
        f withoutView = new f(null, unused);
        withoutView.a(nativeAd);
        assertLogged("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning", null);
        assertTrue(unused.handed.isEmpty());
        assertFalse(f.a.containsValue(withoutView));
    }

    private static void assertLogged(String message, Throwable error) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message) && item.throwable == error) {
                return;
            }
        }
        throw new AssertionError("not logged: " + message);
    }
}
