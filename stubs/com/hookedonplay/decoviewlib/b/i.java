// Stand-in for the DecoView library's series item and its builder, under the shortened names the
// app calls. DecoView moves it and tells its listeners.
package com.hookedonplay.decoviewlib.b;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final int colour;
    public final float min, max, lineWidth;
    public final Interpolator interpolator;
    public final List<d_2> listeners = new ArrayList<>();
    public float position;
    public boolean visible;

    private i(b_2 builder) {
        colour = builder.colour;
        min = builder.min;
        max = builder.max;
        position = builder.initial;
        visible = builder.visible;
        lineWidth = builder.lineWidth;
        interpolator = builder.interpolator;
    }

    /** Adds a listener. */
    public void a(d_2 listener) {
        listeners.add(listener);
    }

    /** Told while the series shows and while it moves. */
    public interface d_2 {
        /** The fraction of the show done. */
        void a(float fraction);

        /** The fraction of the move done and the series' current position. */
        void b(float fraction, float position);
    }

    public static class b_2 {
        private final int colour;
        private float min, max = 100f, initial, lineWidth = 30f;
        private boolean visible = true;
        private Interpolator interpolator;

        public b_2(int colour) {
            this.colour = colour;
        }

        /** The range and the starting position. */
        public b_2 x(float min, float max, float initial) {
            this.min = min;
            this.max = max;
            this.initial = initial;
            return this;
        }

        /** Whether the series shows before a show event. */
        public b_2 u(boolean visible) {
            this.visible = visible;
            return this;
        }

        public b_2 w(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public b_2 v(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public i t() {
            return new i(this);
        }
    }
}
