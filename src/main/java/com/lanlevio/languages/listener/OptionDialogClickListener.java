/*
 * Callback for choosing an option by integer code, cancelling or dismissing.
 */
package com.lanlevio.languages.listener;

public interface OptionDialogClickListener {
    void onOptionSelected(int event);

    void onOptionCancel();

    void onOptionDismiss();
}
