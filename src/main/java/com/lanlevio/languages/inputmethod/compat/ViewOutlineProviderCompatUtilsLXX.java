/*
 * Installs an outline provider on a view that tracks the input method's visible top inset, so the
 * outline begins where the visible area begins. Until an inset arrives it uses the background
 * outline. Each change of inset invalidates the outline, so getOutline runs again with the new
 * value.
 */
package com.lanlevio.languages.inputmethod.compat;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ViewOutlineProviderCompatUtilsLXX {

    private ViewOutlineProviderCompatUtilsLXX() {
    }

    static ViewOutlineProviderCompatUtils.InsetsUpdater attach(View view) {
        InsetsOutlineProvider outlineProvider = new InsetsOutlineProvider(view);
        view.setOutlineProvider(outlineProvider);
        return outlineProvider;
    }

    private static class InsetsOutlineProvider extends ViewOutlineProvider implements ViewOutlineProviderCompatUtils.InsetsUpdater {
        /**
         * -1 means no inset has been received yet, which makes getOutline fall back to the
         * background outline.
         */
        private int topInset = -1;

        private final View view;

        public InsetsOutlineProvider(View view) {
            this.view = view;
            this.view.setOutlineProvider(this);
        }

        @Override
        public void applyInsets(InputMethodService.Insets insets) {
            // Invalidates only when the value changes, so repeated reports of the same insets do
            // not rebuild the outline.
            if (this.topInset != insets.visibleTopInsets) {
                this.topInset = insets.visibleTopInsets;
                this.view.invalidateOutline();
            }
        }

        @Override
        public void getOutline(View view, Outline outline) {
            if (topInset == -1) {
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            }
            // For example, left 0, right 1080, bottom 900 and topInset 300 give the rectangle (0,
            // 300, 1080, 900).
            outline.setRect(view.getLeft(), topInset, view.getRight(), view.getBottom());
        }
    }
}
