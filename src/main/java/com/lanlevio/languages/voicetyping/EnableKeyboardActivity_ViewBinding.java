/*
 * Connects EnableKeyboardActivity's annotated view fields to the views of an inflated layout and
 * later releases them. The constructor looks up each id in source and casts the view to the
 * field's type. findRequiredViewAsType throws if a view is missing or is of another type. unbind
 * nulls the same fields so the activity no longer holds the views.
 */
package com.lanlevio.languages.voicetyping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class EnableKeyboardActivity_ViewBinding implements Unbinder {
  private EnableKeyboardActivity target;

  @UiThread
  public EnableKeyboardActivity_ViewBinding(EnableKeyboardActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolBar'", Toolbar.class);
    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.adLayoutFB, "field 'mAdlayout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.lladLayout, "field 'adsLayout'", LinearLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.mPurchaseKeyBoardBtn = Utils.findRequiredViewAsType(source, R.id.enableKeyboardBtn, "field 'mPurchaseKeyBoardBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    EnableKeyboardActivity target = this.target;
    // unbind may run only once; a second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAdlayout = null;
    target.adsLayout = null;
    target.mShimmer = null;
    target.mPurchaseKeyBoardBtn = null;
  }
}
