/*
 * Connects LanguageActivity's annotated fields to the ad area, shimmer, search view and recycler
 * view of an inflated layout, and later releases them. Each lookup casts the view found by id to
 * the field's type and throws if it is missing or of another type. The layout must therefore
 * contain all five ids.
 */
package com.lanlevio.languages.voicetyping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.adLayoutFB, "field 'mAdlayout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.lladLayout, "field 'adsLayout'", LinearLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.languageSearchView = Utils.findRequiredViewAsType(source, R.id.languageSearchView, "field 'languageSearchView'", SearchView.class);
    target.langaugeRecyclerView = Utils.findRequiredViewAsType(source, R.id.langaugeRecyclerView, "field 'langaugeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // unbind may run only once; a second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdlayout = null;
    target.adsLayout = null;
    target.mShimmer = null;
    target.languageSearchView = null;
    target.langaugeRecyclerView = null;
  }
}
