/*
 * Abstract binding for the activity_themes layout that exposes five views as public final fields:
 * an ad container, a no-data layout and its logo, a RecyclerView and a toolbar. A subclass passes
 * the located views to the protected constructor. The static inflate methods build the layout
 * without attaching it to a parent.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.voicetyping.keyboard.R;

public abstract class ActivityThemesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityThemesLytAdcontainer;

  @NonNull
  public final RelativeLayout activityThemesMLytNoData;

  @NonNull
  public final ImageView activityThemesMLytNoDataLogo;

  @NonNull
  public final RecyclerView activityThemesRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive positionally, so the subclass must pass them in exactly this sequence.
   */
  protected ActivityThemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityThemesLytAdcontainer, RelativeLayout activityThemesMLytNoData,
      ImageView activityThemesMLytNoDataLogo, RecyclerView activityThemesRv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityThemesLytAdcontainer = activityThemesLytAdcontainer;
    this.activityThemesMLytNoData = activityThemesMLytNoData;
    this.activityThemesMLytNoDataLogo = activityThemesMLytNoDataLogo;
    this.activityThemesRv = activityThemesRv;
    this.toolbar = toolbar;
  }

  /**
   * Falls back to DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attachToParent is false, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemesBinding>inflateInternal(inflater, R.layout.activity_themes, null, false, component);
  }
}
