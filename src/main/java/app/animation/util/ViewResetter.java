package app.animation.util;

import android.support.v4.view.t;
import android.support.v4.view.x;
import android.view.View;

/**
 * Utility to reset a view to its default values.
 */
public final class ViewResetter {
  
  /**
   * Resets view properties to their defaults.
   * 
   * @param view
   *          The {@link View} to reset
   */
  public static void resetView(final View view) {
    // Restores alpha, scale, rotation and translation to identity values so a recycled holder
    // shows no leftover animation state.
    t.Q(view, 1f);
    t.j0(view, 1f);
    t.i0(view, 1f);
    t.m0(view, 0f);
    t.l0(view, 0f);
    t.f0(view, 0f);
    t.h0(view, 0f);
    t.g0(view, 0f);
    // The pivot is placed at the view's measured center, so it is only meaningful once the view
    // has been measured.
    t.d0(view, view.getMeasuredHeight() / 2);
    t.c0(view, view.getMeasuredWidth() / 2);
    x viewPropertyAnimatorCompat = t.a(view);
    viewPropertyAnimatorCompat.d(null);
    viewPropertyAnimatorCompat.g(0);
  }
}
