// Stand-in for the DecoView arc-chart library's view: it times its events on the main looper,
// moves its series with a ValueAnimator, tells their listeners, and draws a plain arc a series.
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.b.i;
import com.hookedonplay.decoviewlib.c.a;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    /** The duration of an event that sets none. */
    static final long DEFAULT_DURATION = 3000;
    private final List<i> series = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Adds a series and returns its index. */
    public int c(i item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    /** Runs the event after its delay, counted from now. */
    public void b(final a event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start(event);
            }
        }, event.delay);
    }

    private void start(final a event) {
        if (event.listener != null) {
            event.listener.a(event);
        }
        final List<i> targets = event.index < 0 ? new ArrayList<>(series) : List.of(series.get(event.index));
        final boolean show = event.type == a.c_2.EVENT_SHOW;
        final ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            for (i item : targets) {
                item.visible = event.display;
            }
        } else {
            animator = ValueAnimator.ofFloat(targets.get(0).position, event.position);
            if (targets.get(0).interpolator != null) {
                animator.setInterpolator(targets.get(0).interpolator);
            }
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                for (i item : targets) {
                    if (!show) {
                        item.position = (Float) animation.getAnimatedValue();
                    }
                    for (i.d_2 listener : item.listeners) {
                        if (show) {
                            listener.a(fraction);
                        } else {
                            listener.b(fraction, item.position);
                        }
                    }
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (event.listener != null) {
                    event.listener.b(event);
                }
            }
        });
        animator.setDuration(event.duration < 0 ? DEFAULT_DURATION : event.duration);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (i item : series) {
            if (item.visible) {
                float inset = item.lineWidth / 2;
                bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
                paint.setColor(item.colour);
                paint.setStrokeWidth(item.lineWidth);
                canvas.drawArc(bounds, -90, 360 * (item.position - item.min) / (item.max - item.min), false, paint);
            }
        }
    }
}
