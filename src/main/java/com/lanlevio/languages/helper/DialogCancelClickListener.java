/*
 * Handles a dialog's cancel button. It forwards to the listener when one is set and otherwise
 * dismisses the dialog of the AppExceptionHandling in handler.
 */
package com.lanlevio.languages.helper;

import android.content.DialogInterface;

import com.lanlevio.languages.listener.DialogClickListener;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
    DialogClickListener listener;
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (listener != null) {
            listener.onDialogCancel();
        } else {
            handler.dialog.dismiss();
        }
    }
}
