/*
 * Bobs each bar up and down on a sine wave around its origin Y, with a 1500 ms period and each bar
 * a third of a cycle behind the one before it. start must be called first, because it sets running
 * and the clock that update measures from.
 */
package com.lanlevio.languages.speechrecognitionview.animators;

import com.lanlevio.languages.speechrecognitionview.RecognitionBar;

import java.util.List;

public class IdleAnimator implements BarParamsAnimator {
    private final List bars;
    private final int term;
    private final int amplitude;
    private boolean running;
    private long startTime;

    public IdleAnimator(List bars, int amplitude) {
        this.term = 1500;
        this.amplitude = amplitude;
        this.bars = bars;
    }

    /**
     * For example, 375 ms into the period, bar 1 has a phase of 90 + 120 = 210 degrees and a sine
     * of -0.5. With an amplitude of 10 it sits at origin Y minus 5.
     */
    private void animateBar(RecognitionBar bar, long duration, int index) {
        // compute sinus phase based on time and bar index (120° difference between bars)
        float phase = 360.0f * (duration / (float) term) + index * 120.0f;
        // compute y based on sinus amplitude
        int y = (int) (Math.sin(Math.toRadians(phase)) * amplitude) + bar.getOriginY();

        bar.setY(y);
        bar.updateRect();
    }

    @Override
    public void update() {
        if (running) {
            animateBars(this.bars);
        }
    }

    public void animateBars(List bars) {
        long currentTime = System.currentTimeMillis();
        // When the elapsed time passes one period, startTime moves forward by one period to keep
        // phase values small. Sine repeats every period, so the position does not change.
        if ((currentTime - startTime) > term) {
            startTime += term;
        }
        long duration = currentTime - startTime;
        int index = 0;
        // Bars are cast to RecognitionBar and numbered by list order, and that number sets each
        // bar's phase offset.
        for (Object t : bars) {
            RecognitionBar bar = (RecognitionBar) t;
            animateBar(bar, duration, index++);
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
