/*
 * Handles an option dialog's cancel button. It calls onOptionCancel on the handler's
 * optionListener, or dismisses the handler's dialog when there is none.
 */
package com.lanlevio.languages.helper;

import android.content.DialogInterface;

class OptionCancelClickListener implements DialogInterface.OnClickListener {
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (handler.optionListener != null) {
            handler.optionListener.onOptionCancel();
        } else {
            handler.dialog.dismiss();
        }
    }
}
