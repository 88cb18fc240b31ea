/*
 * Checks that ViewResetter.resetView returns a view to its untransformed state. Every transform
 * property and both pivots are first set off their defaults, and the view's animator is given an
 * interpolator and a start delay. After the reset, each of these must be back at its default.
 */
package app.animation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewResetterTest {

    @Test
    public void resetViewClearsEveryAnimatedProperty() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Measuring at exactly 100 by 60 gives the view a size, so the reset pivot can be checked
        // against its centre: 100/2 = 50 and 60/2 = 30.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.setAlpha(0.5f);
        view.setScaleX(2f);
        view.setScaleY(3f);
        view.setTranslationX(4f);
        view.setTranslationY(5f);
        view.setRotation(6f);
        view.setRotationX(7f);
        view.setRotationY(8f);
        view.setPivotX(1f);
        view.setPivotY(2f);
        view.animate().setInterpolator(new LinearInterpolator()).setStartDelay(500);

        ViewResetter.resetView(view);

        float[] expected = {1f, 1f, 1f, 0f, 0f, 0f, 0f, 0f, 50f, 30f};
        float[] actual = {view.getAlpha(), view.getScaleX(), view.getScaleY(), view.getTranslationX(),
                view.getTranslationY(), view.getRotation(), view.getRotationX(), view.getRotationY(),
                view.getPivotX(), view.getPivotY()};
        for (int k = 0; k < expected.length; k++) {
            // The message names the index into expected, so a failure points at one property; the
            // zero delta demands exact values.
            assertEquals("property " + k, expected[k], actual[k], 0f);
        }
        assertNull(view.animate().getInterpolator());
        assertEquals(0, view.animate().getStartDelay());
    }
}
