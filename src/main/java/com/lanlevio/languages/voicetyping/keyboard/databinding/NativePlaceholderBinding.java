/*
 * View binding for a layout whose root is a LinearLayout; it holds only that root.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of native_placeholder, the grey blocks shown while a native ad loads.
 */
public final class NativePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NativePlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativePlaceholderBinding bind(@NonNull View rootView) {
    // The root is cast without a check, so a view that is not a LinearLayout throws
    // ClassCastException.
    return new NativePlaceholderBinding((LinearLayout) rootView);
  }
}
