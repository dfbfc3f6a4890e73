/*
 * Abstract binding for the activity_enable_keyboard layout that exposes seventeen of its views as
 * public final fields, so screen code reads views directly. A subclass locates the views and
 * passes them to the protected constructor. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which goes through the module mapper. No binding variables are
 * declared here, so callers only read the fields.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlevio.languages.voicetyping.keyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityEnableKeyboardBinding extends ViewDataBinding {
  /**
   * Each field in this block is set exactly once, by the constructor, and is marked non-null, so
   * callers can use it without a null check and cannot replace it later.
   */
  @NonNull
  public final Button activityEnableKeyboardBtnPlease;

  @NonNull
  public final RelativeLayout activityEnableKeyboardLytAdcontainer;

  @NonNull
  public final Button activityEnableKeyboardLytBtn;

  @NonNull
  public final ConstraintLayout activityEnableKeyboardLytContent;

  @NonNull
  public final Button activityEnableKeyboardLytFirst;

  @NonNull
  public final FrameLayout activityEnableKeyboardLytFrame;

  @NonNull
  public final ImageView activityEnableKeyboardLytMLogo;

  @NonNull
  public final TextView activityEnableKeyboardLytMTitle;

  @NonNull
  public final ConstraintLayout activityEnableKeyboardLytOne;

  @NonNull
  public final TextView activityEnableKeyboardLytOneInfo;

  @NonNull
  public final Button activityEnableKeyboardLytSecond;

  @NonNull
  public final ConstraintLayout activityEnableKeyboardLytTwo;

  @NonNull
  public final TextView activityEnableKeyboardLytTwoInfo;

  @NonNull
  public final LinearLayout deeplinktestLayoutBanner;

  @NonNull
  public final LinearLayout facebookadsL;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive positionally, so this parameter order must match the argument order in the
   * subclass's call; swapping two parameters of the same type, such as the Buttons, would silently
   * bind the wrong views.
   */
  protected ActivityEnableKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activityEnableKeyboardBtnPlease, RelativeLayout activityEnableKeyboardLytAdcontainer,
      Button activityEnableKeyboardLytBtn, ConstraintLayout activityEnableKeyboardLytContent,
      Button activityEnableKeyboardLytFirst, FrameLayout activityEnableKeyboardLytFrame,
      ImageView activityEnableKeyboardLytMLogo, TextView activityEnableKeyboardLytMTitle,
      ConstraintLayout activityEnableKeyboardLytOne, TextView activityEnableKeyboardLytOneInfo,
      Button activityEnableKeyboardLytSecond, ConstraintLayout activityEnableKeyboardLytTwo,
      TextView activityEnableKeyboardLytTwoInfo, LinearLayout deeplinktestLayoutBanner,
      LinearLayout facebookadsL, ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields that the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEnableKeyboardBtnPlease = activityEnableKeyboardBtnPlease;
    this.activityEnableKeyboardLytAdcontainer = activityEnableKeyboardLytAdcontainer;
    this.activityEnableKeyboardLytBtn = activityEnableKeyboardLytBtn;
    this.activityEnableKeyboardLytContent = activityEnableKeyboardLytContent;
    this.activityEnableKeyboardLytFirst = activityEnableKeyboardLytFirst;
    this.activityEnableKeyboardLytFrame = activityEnableKeyboardLytFrame;
    this.activityEnableKeyboardLytMLogo = activityEnableKeyboardLytMLogo;
    this.activityEnableKeyboardLytMTitle = activityEnableKeyboardLytMTitle;
    this.activityEnableKeyboardLytOne = activityEnableKeyboardLytOne;
    this.activityEnableKeyboardLytOneInfo = activityEnableKeyboardLytOneInfo;
    this.activityEnableKeyboardLytSecond = activityEnableKeyboardLytSecond;
    this.activityEnableKeyboardLytTwo = activityEnableKeyboardLytTwo;
    this.activityEnableKeyboardLytTwoInfo = activityEnableKeyboardLytTwoInfo;
    this.deeplinktestLayoutBanner = deeplinktestLayoutBanner;
    this.facebookadsL = facebookadsL;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component held by DataBindingUtil, which is null unless one has been set.
   */
  @NonNull
  public static ActivityEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the returned root is detached; the caller
   * must add it to a container or pass it to setContentView.
   */
  @NonNull
  public static ActivityEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnableKeyboardBinding>inflateInternal(inflater, R.layout.activity_enable_keyboard, null, false, component);
  }
}
