/*
 * Forwards the selected item index to the handler's optionListener through onOptionSelected. With
 * no listener, the click is ignored.
 */
package com.lanlevio.languages.helper;

import android.content.DialogInterface;

class OptionItemSelectListener implements DialogInterface.OnClickListener {
    AppExceptionHandling handler;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (handler.optionListener != null) {
            handler.optionListener.onOptionSelected(i);
        }
    }
}
