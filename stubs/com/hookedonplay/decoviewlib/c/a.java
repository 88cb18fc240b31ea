// Stand-in for the DecoView library's event and its builder, under the shortened names the app
// calls. DecoView runs it.
package com.hookedonplay.decoviewlib.c;

public class a {
    public final c_2 type;
    public final boolean display;
    public final float position;
    /** The series the event acts on; -1 for all (a show event's default). */
    public final int index;
    public final long delay;
    /** -1 when unset: DecoView then takes its default. */
    public final long duration;
    public final d_2 listener;

    private a(b_2 builder) {
        type = builder.type;
        display = builder.display;
        position = builder.position;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
        listener = builder.listener;
    }

    /**
     * Only show and move events exist in this stub; DecoView's event type also has hide, effect
     * and colour-change kinds.
     */
    public enum c_2 {
        EVENT_SHOW, EVENT_MOVE
    }

    /** Told when the event starts (a) and ends (b). */
    public interface d_2 {
        void a(a event);

        void b(a event);
    }

    public static class b_2 {
        private final c_2 type;
        private final boolean display;
        private float position;
        private int index = -1;
        private long delay, duration = -1;
        private d_2 listener;

        /** A show (display true) or hide event. */
        public b_2(c_2 type, boolean display) {
            this.type = type;
            this.display = display;
        }

        /** Moves the series at index r(int) to the position. */
        public b_2(float position) {
            this(c_2.EVENT_MOVE, true);
            this.position = position;
        }

        public b_2 r(int index) {
            this.index = index;
            return this;
        }

        public b_2 p(long delay) {
            this.delay = delay;
            return this;
        }

        public b_2 q(long duration) {
            this.duration = duration;
            return this;
        }

        public b_2 s(d_2 listener) {
            this.listener = listener;
            return this;
        }

        public a o() {
            return new a(this);
        }
    }
}
