/*
 * Connects MainActivity's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor finds each view by id in source and casts it to the declared
 * field type. findRequiredViewAsType throws if an id is absent or names a view of another type, so
 * the layout must supply every id used here. unbind nulls every field the constructor set, so the
 * activity stops holding the views.
 */
package com.lanlevio.languages.voicetyping;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolBar'", Toolbar.class);
    target.mAdlayout = Utils.findRequiredViewAsType(source, R.id.adLayoutFB, "field 'mAdlayout'", FrameLayout.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.lladLayout, "field 'adsLayout'", LinearLayout.class);
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmer'", ShimmerFrameLayout.class);
    // The field name and the id differ here. The view is cast to RelativeLayout, so the element
    // with this id must be a RelativeLayout or a subclass, or binding fails.
    target.inputRelativeLayout = Utils.findRequiredViewAsType(source, R.id.inputeLinearLayout, "field 'inputRelativeLayout'", RelativeLayout.class);
    target.selectLanguageLinear = Utils.findRequiredViewAsType(source, R.id.selectLanguageLinear, "field 'selectLanguageLinear'", LinearLayout.class);
    // Bound as EditText, so the layout's inputeView must be an EditText or a subclass of it.
    target.inputTextView = Utils.findRequiredViewAsType(source, R.id.inputeView, "field 'inputTextView'", EditText.class);
    target.speakBtn = Utils.findRequiredViewAsType(source, R.id.speakBtn, "field 'speakBtn'", ImageButton.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", ImageButton.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.languageTextView, "field 'languageTextView'", TextView.class);
    // R.id.content is cast to DrawerLayout, so the drawer element must carry this id.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.content, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mVersionName_txtv = Utils.findRequiredViewAsType(source, R.id.mVersionName_txtv, "field 'mVersionName_txtv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the binding drop its own reference first, while the activity's
    // fields are still cleared below.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, a later unbind call throws above instead of clearing twice.
    this.target = null;

    target.mToolBar = null;
    target.mAdlayout = null;
    target.adsLayout = null;
    target.mShimmer = null;
    target.inputRelativeLayout = null;
    target.selectLanguageLinear = null;
    target.inputTextView = null;
    target.speakBtn = null;
    target.clearBtn = null;
    target.languageTextView = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mVersionName_txtv = null;
  }
}
