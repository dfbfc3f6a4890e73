/*
 * Prepares an AlertDialog builder with an OK button and, when isCancel is true, a Cancel button.
 * Each button forwards to the DialogClickListener if one was given; otherwise it dismisses the
 * dialog held in the dialog field.
 */
package com.lanlevio.languages.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanlevio.languages.listener.DialogClickListener;
import com.lanlevio.languages.listener.OptionDialogClickListener;

public class AppExceptionHandling {
    private final int dialogType = 1;
    private Context context = null;
    private AlertDialog.Builder builder;
    private DialogClickListener listener = null;
    /**
     * Package-private, as is dialog, so the Option click listeners in this package can read both
     * through their handler field.
     */
    OptionDialogClickListener optionListener = null;
    Dialog dialog;

    public AppExceptionHandling(Context context, DialogClickListener dialogClickListener, boolean isCancel) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.listener = dialogClickListener;

        // The listener is checked when the button is clicked, not when the button is added.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onDialogConfirm();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Without isCancel the dialog has only the OK button.
        if (isCancel) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onDialogCancel();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
