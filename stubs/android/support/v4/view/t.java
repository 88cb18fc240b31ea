// Stand-in for the support library's ViewCompat, under the shortened names the app calls; each
// setter hands on to the framework's View.
package android.support.v4.view;

import android.view.View;

public class t {

    public static void Q(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void c0(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void d0(View view, float pivotY) {
        view.setPivotY(pivotY);
    }

    public static void f0(View view, float rotation) {
        view.setRotation(rotation);
    }

    public static void g0(View view, float rotationX) {
        view.setRotationX(rotationX);
    }

    public static void h0(View view, float rotationY) {
        view.setRotationY(rotationY);
    }

    public static void i0(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void j0(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void l0(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void m0(View view, float translationY) {
        view.setTranslationY(translationY);
    }

    /** The view's property animator. */
    public static x a(View view) {
        // Makes a new wrapper on each call, whereas ViewCompat.animate keeps one per view.
        return new x(view.animate());
    }
}
