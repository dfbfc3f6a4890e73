/*
 * Spins the bars around a center point, two full turns every 2000 ms. Each bar's position is
 * recomputed from where it stood at construction, stored in origins by index, so errors do not
 * build up across frames. Bars after the first get an extra angle that eases up during the first
 * second and back to zero during the second, so they spread out and regroup each period. start
 * sets the clock, and update does nothing until then.
 */
package com.lanlevio.languages.speechrecognitionview.animators;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lanlevio.languages.speechrecognitionview.RecognitionBar;

import java.util.ArrayList;
import java.util.List;

public class RotatingAnimator implements BarParamsAnimator {
    private final List bars;
    private final List origins;
    private final int term;
    private final int centerX;
    private final int centerY;
    private boolean running;
    private long startTime;

    public RotatingAnimator(List bars, int centerX, int centerY) {
        this.term = 2000;
        this.centerX = centerX;
        this.centerY = centerY;
        this.bars = bars;
        origins = new ArrayList();
        // Origins are taken from the bars at construction, so origins and bars must keep the same
        // order and size.
        for (RecognitionBar bar : (List<RecognitionBar>) bars) {
            origins.add(new Point(bar.getX(), bar.getY()));
        }
    }

    private float getCascadingRotationAngle(long duration, int recognitionBarIndex) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // Uses an ease-in-out curve over the first 1000 ms. The extra angle peaks at 40 degrees
        // times the weight.
        float interpolatedTime = interpolator.getInterpolation(duration / 1000f);
        return 40f * recognitionBarIndex * interpolatedTime;
    }

    private float getRestorationAngle(long duration, int recognitionBarIndex) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // Mirrors the cascade over the second 1000 ms, taking the extra angle from its peak back
        // to zero.
        float interpolatedTime = interpolator.getInterpolation((duration - 1000) / 1000f);
        return 40f * recognitionBarIndex - 40f * recognitionBarIndex * interpolatedTime;
    }

    private void rotateBar(RecognitionBar bar, double angle, Point origin) {
        double angleRad = Math.toRadians(angle);

        // Applies a standard 2D rotation about the center. Because y grows downward on screen,
        // positive angles turn clockwise. Results are truncated to int.
        int x = centerX + (int) (((origin.x - centerX) * Math.cos(angleRad)) - ((origin.y - centerY) * Math.sin(angleRad)));
        int y = centerY + (int) (((origin.x - centerX) * Math.sin(angleRad)) + ((origin.y - centerY) * Math.cos(angleRad)));

        bar.setX(x);
        bar.setY(y);
        bar.updateRect();
    }

    @Override
    public void update() {
        if (!running) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if ((currentTime - startTime) > term) {
            startTime += term;
        }
        long duration = currentTime - startTime;

        int index = 0;
        float animParam = (float) duration / term;
        float angleOffset;

        for (Object b : bars) {
            RecognitionBar bar = (RecognitionBar) b;

            // The weight is bars.size() - index, so the earliest bars after the first get the
            // largest extra angle. With 5 bars at 500 ms, bar 1 gets 720 * 0.25 = 180 plus 40 * 4
            // * 0.5 = 80, for 260 degrees, while bar 0 is at 180.
            if (index > 0 && duration > 1000) {
                angleOffset = getRestorationAngle(duration, bars.size() - index);
                angleOffset += 360 * 2 * animParam;
            } else if (index > 0) {
                angleOffset = getCascadingRotationAngle(duration, bars.size() - index);
                angleOffset += 360 * 2 * animParam;
            } else {
                angleOffset = (360 * 2) * animParam;
            }
            rotateBar(bar, angleOffset, (Point) origins.get(index));
            index++;
        }
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        running = false;
    }
}
