/*
 * Hands callers an InsetsUpdater that shapes a view's outline from input-method insets, built by
 * the Lollipop helper class.
 */
package com.lanlevio.languages.inputmethod.compat;

import android.inputmethodservice.InputMethodService;
import android.view.View;

public class ViewOutlineProviderCompatUtils {
    public interface InsetsUpdater {
        void applyInsets(InputMethodService.Insets insets);
    }

    private static final InsetsUpdater NO_OP_UPDATER = new InsetsUpdater() {
        @Override
        public void applyInsets(InputMethodService.Insets insets) {
        }
    };

    private ViewOutlineProviderCompatUtils() {
    }

    /**
     * Replaces the view's current outline provider as a side effect.
     */
    public static InsetsUpdater createUpdater(View view) {
        return ViewOutlineProviderCompatUtilsLXX.attach(view);
    }
}
