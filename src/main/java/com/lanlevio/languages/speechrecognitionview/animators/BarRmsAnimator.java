/*
 * Animates one bar's height from RMS readings. setRms picks a random target as a share of the
 * bar's limit and starts a fast grow phase. Each update then runs either that grow phase or a
 * slower shrink back to the resting height, which is twice the half width. Both phases are timed
 * from startTime, which is reset when growing ends so that shrinking is timed from the peak.
 * Reaching the resting height stops animation until the next setRms.
 */
package com.lanlevio.languages.speechrecognitionview.animators;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lanlevio.languages.speechrecognitionview.RecognitionBar;

import java.util.Random;

public class BarRmsAnimator implements BarParamsAnimator {
    private final RecognitionBar bar;
    /**
     * Start and target heights are kept as fractions of bar.getLimit(). The expanding flag picks
     * grow or shrink, and animating gates update.
     */
    private float targetRatio;
    private float startRatio;
    private boolean expanding;
    private boolean animating;
    private long startTime;

    public BarRmsAnimator(RecognitionBar bar) {
        this.bar = bar;
    }

    private void decelerate(long duration) {
        int originHeight = 2 * bar.getHalfWidth();
        int targetHeight = (int) (targetRatio * bar.getLimit());

        // Shrinks from the target height to the resting height over 500 ms. With a limit of 100, a
        // half width of 5 and a target of 0.2, the interpolator gives 0.75 at 250 ms, so the size
        // is 10 + (int)(0.25 * 10) = 12.
        float interpolatedTime = 1.0f - new DecelerateInterpolator().getInterpolation(duration / 500f);
        int currentSize = originHeight + (int) (interpolatedTime * (targetHeight - originHeight));

        // The shrink phase never makes the bar taller than it currently is.
        if (currentSize > bar.getHeight()) {
            return;
        }

        // At or below the resting height, the bar is snapped to that height and animation stops.
        if (currentSize <= originHeight) {
            resetBar();
            return;
        }
        bar.setHeight(currentSize);
        bar.updateRect();
    }

    private void accelerate(long duration) {
        int originHeight = (int) (startRatio * bar.getLimit());
        int targetHeight = (int) (targetRatio * bar.getLimit());

        // Grows over 130 ms along a squared time curve. Going from 10 to 20, the size at 65 ms is
        // 10 + (int)(0.25 * 10) = 12.
        float interpolatedTime = new AccelerateInterpolator().getInterpolation(duration / 130f);
        int currentSize = originHeight + (int) (interpolatedTime * (targetHeight - originHeight));

        // A computed size below the current height is skipped, so the grow phase only ever raises
        // the bar.
        if (currentSize < bar.getHeight()) {
            return;
        }

        boolean end = false;
        if (currentSize >= targetHeight) {
            currentSize = targetHeight;
            end = true;
        }
        bar.setHeight(currentSize);
        bar.updateRect();

        // Reaching the target switches to the shrink phase and restarts its clock.
        if (end) {
            expanding = false;
            startTime = System.currentTimeMillis();
        }
    }

    private void resetBar() {
        bar.setHeight(2 * bar.getHalfWidth());
        bar.updateRect();
        animating = false;
    }

    private boolean exceedsRatio(float targetRatio) {
        return (float) bar.getHeight() / bar.getLimit() > targetRatio;
    }

    private void animateStep() {
        long duration = System.currentTimeMillis() - startTime;
        if (expanding) {
            accelerate(duration);
        } else {
            decelerate(duration);
        }
    }

    @Override
    public void update() {
        if (animating) {
            animateStep();
        }
    }

    public void setRms(float rms) {
        float randFactor;
        Random rand = new Random();

        // Below 2 the target is 0.2. From 2 to 5.5 it is 0.3 plus a random value in [0, 1), capped
        // at 0.6. Above 5.5 it is 0.7 plus a random value, capped at 1.0. A new Random is made on
        // each call.
        if (rms < 2.0f) {
            randFactor = 0.2f;
        } else if (rms >= 2.0f && rms <= 5.5f) {
            randFactor = 0.3f + rand.nextFloat();
            if (randFactor > 0.6f) {
                randFactor = 0.6f;
            }
        } else {
            randFactor = 0.7f + rand.nextFloat();
            if (randFactor > 1.0f) {
                randFactor = 1.0f;
            }
        }

        if (exceedsRatio(randFactor)) {  // if new height is smaller, don't change
            return;
        }

        // Growth starts from the current height, so a reading that arrives during a shrink
        // continues from wherever the bar is.
        startRatio = (float) bar.getHeight() / bar.getLimit();
        targetRatio = randFactor;
        startTime = System.currentTimeMillis();
        expanding = true;
        animating = true;
    }

    @Override
    public void start() {
        animating = true;
    }

    @Override
    public void stop() {
        animating = false;
    }
}
