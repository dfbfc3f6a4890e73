package com.lanlevio.languages.voicetyping.keyboard.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty view binding type.
 */
public final class BackpressDialogBinding implements ViewBinding {
}
