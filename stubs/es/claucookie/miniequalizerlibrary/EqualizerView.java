// Small replacement for the mini equalizer library, which is not served: a row of bars that
// grow and shrink while animating.
package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {
    private static final int BARS = 3;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM);
        for (int i = 0; i < BARS; i++) {
            View bar = new View(context);
            // The colour is fixed and the layout's attributes are ignored, while the library's own
            // view reads a foregroundColor attribute.
            bar.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
        }
    }

    /** Each bar rises and falls from the bottom, at its own pace, until stopBars(). */
    public void animateBars() {
        for (int i = 0; i < BARS; i++) {
            ScaleAnimation bounce = new ScaleAnimation(1, 1, 0.2f, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            bounce.setDuration(300 + 130 * i);
            bounce.setRepeatMode(Animation.REVERSE);
            bounce.setRepeatCount(Animation.INFINITE);
            getChildAt(i).startAnimation(bounce);
        }
    }

    public void stopBars() {
        for (int i = 0; i < BARS; i++) {
            getChildAt(i).clearAnimation();
        }
    }
}
