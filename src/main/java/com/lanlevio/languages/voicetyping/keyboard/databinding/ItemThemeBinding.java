/*
 * Abstract binding for the item_theme layout that exposes seven views as public final fields,
 * including the root ConstraintLayout as itemTheme. It has no static inflate method, unlike the
 * two activity bindings. Instances come from ItemThemeBindingImpl, which the mapper builds when
 * the view's tag is "layout/item_theme_0".
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThemeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemThemeTvSelected;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView itemThemeIcon;

  @NonNull
  public final ConstraintLayout itemTheme;

  @NonNull
  public final ConstraintLayout itemThemeLytBottom;

  @NonNull
  public final ImageView itemThemeLytImg;

  @NonNull
  public final TextView itemThemeTvHeading;

  /**
   * The seven views arrive positionally, and the subclass must pass them in this order.
   */
  protected ItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemThemeTvSelected, View vDivider, ImageView itemThemeIcon,
      ConstraintLayout itemTheme, ConstraintLayout itemThemeLytBottom,
      ImageView itemThemeLytImg, TextView itemThemeTvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemThemeTvSelected = itemThemeTvSelected;
    this.vDivider = vDivider;
    this.itemThemeIcon = itemThemeIcon;
    this.itemTheme = itemTheme;
    this.itemThemeLytBottom = itemThemeLytBottom;
    this.itemThemeLytImg = itemThemeLytImg;
    this.itemThemeTvHeading = itemThemeTvHeading;
  }
}
