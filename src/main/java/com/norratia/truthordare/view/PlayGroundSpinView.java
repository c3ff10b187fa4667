package com.norratia.truthordare.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.norratia.truthordare.R;

/**
 * The bottle, centred in the view and pointing up at rest. The user drags it around its centre
 * and lets go; it then turns on, slowing down until it stops.
 */
public class PlayGroundSpinView extends View {

    /**
     * Speed is in degrees per tenth of a second, clockwise positive.
     */
    public interface OnStartRotatingListener {
        void onStart(float speed);
    }

    /**
     * pos is where the tip points, in degrees clockwise from 12 o'clock, in [0, 360).
     */
    public interface OnStopRotatingListener {
        void onStop(float pos, float speed);
    }

    /**
     * Slowing down, in degrees per millisecond per millisecond, and the longest turn.
     */
    private static final float DECELERATION = 0.00015F;
    private static final long MAX_DURATION = 6000;

    private final Drawable bottle;
    private OnStartRotatingListener onStartRotatingListener;
    private OnStopRotatingListener onStopRotatingListener;
    private float angle;
    private float lastTouchAngle;
    private long lastTouchTime;
    private float speed;
    private boolean rotating;

    public PlayGroundSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottle = ContextCompat.getDrawable(context, R.drawable.bottle);
    }

    public void setOnStartRotatingListener(OnStartRotatingListener onStartRotatingListener) {
        this.onStartRotatingListener = onStartRotatingListener;
    }

    public void setOnStopRotatingListener(OnStopRotatingListener onStopRotatingListener) {
        this.onStopRotatingListener = onStopRotatingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Half the board's width, so the names near its rim stay in sight
        int half = Math.min(centerX, centerY) / 2;
        bottle.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        bottle.draw(canvas);
        canvas.restore();
    }

    /**
     * The bottle follows the finger around the centre; on release it turns on with the speed of
     * the last part of the drag. Touches during a turn are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotating) {
            return false;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2F,
                getHeight() / 2F - event.getY()));
        long time = event.getEventTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                speed = 0;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The shorter way round from the last touch, in (-180, 180]
                float delta = touchAngle - lastTouchAngle;
                delta -= 360F * (float) Math.ceil((delta - 180F) / 360F);
                angle += delta;
                if (time > lastTouchTime) {
                    speed = delta * 100F / (time - lastTouchTime);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    spin();
                }
                break;
            default:
                return true;
        }
        lastTouchAngle = touchAngle;
        lastTouchTime = time;
        return true;
    }

    /**
     * Turns on from the current angle at the release speed, slowing down evenly to a stop.
     */
    private void spin() {
        rotating = true;
        final float releaseSpeed = speed;
        if (onStartRotatingListener != null) {
            onStartRotatingListener.onStart(releaseSpeed);
        }
        float perMillisecond = Math.abs(releaseSpeed) / 100F;
        long duration = Math.min(MAX_DURATION, (long) (perMillisecond / DECELERATION));
        // The decelerating curve starts at twice the mean speed, so this keeps the release speed.
        float turn = Math.signum(releaseSpeed) * perMillisecond * duration / 2F;
        final float startAngle = angle;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, turn);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = startAngle + (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle = ((angle % 360F) + 360F) % 360F;
                rotating = false;
                if (onStopRotatingListener != null) {
                    onStopRotatingListener.onStop(angle, releaseSpeed);
                }
            }
        });
        animator.start();
    }
}
