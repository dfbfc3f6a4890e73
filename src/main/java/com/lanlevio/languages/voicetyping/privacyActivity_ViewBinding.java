/*
 * Fills privacyActivity's toolbar, WebView and progress bar fields by resource id. unbind clears
 * them and the activity reference, and a repeated unbind throws. Each lookup fails if its view is
 * missing or has another type.
 */
package com.lanlevio.languages.voicetyping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class privacyActivity_ViewBinding implements Unbinder {
  private privacyActivity target;

  @UiThread
  public privacyActivity_ViewBinding(privacyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent from the layout or is not the given class.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    privacyActivity target = this.target;
    // The target was nulled by an earlier unbind, so this call is a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
