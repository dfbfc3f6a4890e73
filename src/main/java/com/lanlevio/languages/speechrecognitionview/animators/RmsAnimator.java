/*
 * Passes each call on to one BarRmsAnimator per bar, so all bars react to the same RMS reading
 * together.
 */
package com.lanlevio.languages.speechrecognitionview.animators;

import com.lanlevio.languages.speechrecognitionview.RecognitionBar;

import java.util.ArrayList;
import java.util.List;

public class RmsAnimator implements BarParamsAnimator {

    private final List animators = new ArrayList();

    /**
     * The per-bar animators are built once, here, in list order. Bars added to the list later are
     * not animated.
     */
    public RmsAnimator(List bars) {

        for (RecognitionBar bar : (List<RecognitionBar>) bars) {
            animators.add(new BarRmsAnimator(bar));
        }
    }

    @Override
    public void update() {
        for (BarRmsAnimator animator : (List<BarRmsAnimator>) animators) {
            animator.update();
        }
    }

    /**
     * Each bar draws its own random target, so one reading gives different heights across the
     * bars.
     */
    public void setRms(float rms) {
        for (BarRmsAnimator animator : (List<BarRmsAnimator>) animators) {
            animator.setRms(rms);
        }
    }

    @Override
    public void start() {
        for (BarRmsAnimator animator : (List<BarRmsAnimator>) animators) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        for (BarRmsAnimator animator : (List<BarRmsAnimator>) animators) {
            animator.stop();
        }
    }
}
