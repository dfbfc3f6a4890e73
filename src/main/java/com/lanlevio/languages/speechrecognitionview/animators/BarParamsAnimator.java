package com.lanlevio.languages.speechrecognitionview.animators;

/**
 * Contract for all bar animators: start and stop switch the running state, and update advances one
 * frame.
 */
public interface BarParamsAnimator {
    // Start animating
    void start();

    // Stop animating
    void stop();

    // Next animation step
    void update();
}
