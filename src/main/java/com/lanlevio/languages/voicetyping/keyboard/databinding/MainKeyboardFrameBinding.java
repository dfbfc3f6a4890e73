package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding type that binds no views beyond its root.
 */
public final class MainKeyboardFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public MainKeyboardFrameBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
