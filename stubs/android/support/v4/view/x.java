// Stand-in for the support library's ViewPropertyAnimatorCompat, under the shortened names the
// app calls; wraps the framework's ViewPropertyAnimator.
package android.support.v4.view;

import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class x {
    private final ViewPropertyAnimator animator;

    x(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /** Sets the interpolator. */
    public x d(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    /** Sets the start delay. */
    public x g(long delay) {
        animator.setStartDelay(delay);
        return this;
    }
}
