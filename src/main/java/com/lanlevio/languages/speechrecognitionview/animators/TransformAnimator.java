/*
 * Moves the bars from their origins onto five points evenly spaced on a circle over 300 ms. start
 * records the time and computes the points, and each update interpolates linearly. Once the full
 * time has passed, the last update places the bars on their points and calls stop, which notifies
 * the listener.
 */
package com.lanlevio.languages.speechrecognitionview.animators;

import android.graphics.Point;

import com.lanlevio.languages.speechrecognitionview.RecognitionBar;

import java.util.ArrayList;
import java.util.List;

public class TransformAnimator implements BarParamsAnimator {
    private final List bars;
    private final int term = 300;
    private final List targetPoints = new ArrayList();
    private final int centerX;
    private final int centerY;
    private final int radius;
    private OnInterpolationFinishedListener listener;
    private boolean running;
    private long startTime;

    public TransformAnimator(List bars, int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.bars = bars;
        this.radius = radius;
    }

    private void computeTargets() {
        Point targetPoint = new Point();
        targetPoint.x = centerX;
        targetPoint.y = centerY - radius;
        // The first point sits straight above the center, and each next one is 72 degrees further
        // round. With center (100, 100) and radius 50, point 1 is (147, 85).
        for (int i = 0; i < 5; i++) {
            Point newPoint = new Point(targetPoint);
            double angle = i * (360 / 5f);
            rotatePoint(angle, newPoint);
            targetPoints.add(newPoint);
        }
    }

    private void rotatePoint(double angle, Point point) {
        double angleRad = Math.toRadians(angle);

        int x = centerX + (int) (((point.x - centerX) * Math.cos(angleRad)) - ((point.y - centerY) * Math.sin(angleRad)));
        int y = centerY + (int) (((point.x - centerX) * Math.sin(angleRad)) + ((point.y - centerY) * Math.cos(angleRad)));

        point.x = x;
        point.y = y;
    }

    @Override
    public void update() {
        if (!running) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - startTime;
        // Clamping makes the last frame land exactly on the targets and lets the equality check
        // below end the animation.
        if (duration > term) {
            duration = term;
        }

        // Bars are matched to points by index, so each bar needs a point computed at its index,
        // and five points are added per start. At 150 ms a bar is half way, so a bar moving from
        // origin X 0 toward 147 is at 73.
        for (int i = 0; i < bars.size(); i++) {
            RecognitionBar bar = (RecognitionBar) bars.get(i);
            int newX = bar.getOriginX() + (int) ((((Point) targetPoints.get(i)).x - bar.getOriginX()) * (duration / (float) term));
            int newY = bar.getOriginY() + (int) ((((Point) targetPoints.get(i)).y - bar.getOriginY()) * (duration / (float) term));
            bar.setX(newX);
            bar.setY(newY);
            bar.updateRect();
        }
        if (duration == term) {
            stop();
        }
    }

    public void setListener(OnInterpolationFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        computeTargets();
    }

    @Override
    public void stop() {
        // The listener fires on every stop call, whether stop comes from update finishing or from
        // outside.
        running = false;
        if (listener != null) {
            listener.onInterpolationFinished();
        }
    }

    public interface OnInterpolationFinishedListener {
        void onInterpolationFinished();
    }
}
