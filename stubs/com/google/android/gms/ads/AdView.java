// Stand-in for the ads SDK's banner view (the SDK is not rebuilt here): it shows nothing, and a
// load reports d() when requests are filled, else a(int).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        d_2.answer(() -> d_2.report(listener));
    }
}
