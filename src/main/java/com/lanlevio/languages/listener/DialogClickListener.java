/*
 * Callback for a dialog's confirm, cancel and dismiss outcomes, each without arguments.
 */
package com.lanlevio.languages.listener;

public interface DialogClickListener {
    void onDialogConfirm();

    void onDialogCancel();

    void onDialogDismiss();
}
