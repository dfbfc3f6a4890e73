/*
 * Handles an option dialog's dismiss button. It calls onOptionDismiss on the handler's
 * optionListener, or dismisses the handler's dialog when there is none.
 */
package com.lanlevio.languages.helper;

import android.content.DialogInterface;

class OptionDismissClickListener implements DialogInterface.OnClickListener {
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (handler.optionListener != null) {
            handler.optionListener.onOptionDismiss();
        } else {
            handler.dialog.dismiss();
        }
    }
}
