/*
 * Passes the clicked item index to the handler's optionListener through onOptionSelected. With no
 * listener, the click does nothing.
 */
package com.lanlevio.languages.helper;

import android.content.DialogInterface;

class OptionItemClickListener implements DialogInterface.OnClickListener {
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (handler.optionListener != null) {
            handler.optionListener.onOptionSelected(i);
        }
    }
}
