package com.caldazo.walkr.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds its content, the first child, which slides up into place and can be dragged down and
 * away. Once the content has left, OnAnimListener.onAnimEnd is called.
 */
public class WalkrSwipeLayout extends FrameLayout {

    private static final int SLIDE_DURATION = 300;

    private OnAnimListener onAnimListener;
    private ScrollStateGetter scrollStateGetter;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public WalkrSwipeLayout(Context context) {
        this(context, null);
    }

    public WalkrSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnAnimListener(OnAnimListener onAnimListener) {
        this.onAnimListener = onAnimListener;
    }

    public void setScrollStateGetter(ScrollStateGetter scrollStateGetter) {
        this.scrollStateGetter = scrollStateGetter;
    }

    private View getContent() {
        return getChildAt(0);
    }

    /**
     * Slides the content up from below the screen. It may run before the first layout, so the
     * screen height is used as the start.
     */
    public void startAnim() {
        float start = getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator.ofFloat(getContent(), View.TRANSLATION_Y, start, 0).setDuration(SLIDE_DURATION).start();
    }

    /**
     * Slides the content down out of this layout over durationMs, then calls onAnimEnd.
     */
    public void close(int durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getContent(), View.TRANSLATION_Y, getHeight());
        animator.setDuration(durationMs);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimListener != null) {
                    onAnimListener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Takes over a downward drag unless the content can still scroll up.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean canScroll = scrollStateGetter != null && scrollStateGetter.canScroll(getContent());
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !canScroll) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * The content follows the finger downward; released past a quarter of the height it leaves,
     * otherwise it slides back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                content.setTranslationY(Math.max(0, ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content.getTranslationY() > getHeight() / 4f) {
                    close(SLIDE_DURATION);
                } else {
                    ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0).setDuration(SLIDE_DURATION).start();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface OnAnimListener {

        /**
         * Called once the content has slid out.
         */
        void onAnimEnd();
    }

    public interface ScrollStateGetter {

        /**
         * True while view can still scroll up, so a downward drag scrolls it instead.
         */
        boolean canScroll(View view);
    }
}
