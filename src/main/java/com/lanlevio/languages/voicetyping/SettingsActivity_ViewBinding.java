/*
 * Binds the settings activity's view fields to views in its layout and later clears them. The
 * constructor looks up each id in the source view and assigns it with a checked cast, failing if a
 * view is absent or of another type. unbind nulls the same nine fields and may run only once,
 * after which the target reference is dropped.
 */
package com.lanlevio.languages.voicetyping;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as already cleared.
     */
    private SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when that id is missing or
        // has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.dailyNotification_Segment = Utils.findRequiredViewAsType(source, R.id.dailyNotification_Segment, "field 'dailyNotification_Segment'", SegmentedGroup.class);
        target.dailyNotificationOn_Btn = Utils.findRequiredViewAsType(source, R.id.dailyNotificationOn_Btn, "field 'dailyNotificationOn_Btn'", RadioButton.class);
        target.dailyNotificationOff_Btn = Utils.findRequiredViewAsType(source, R.id.dailyNotificationOff_Btn, "field 'dailyNotificationOff_Btn'", RadioButton.class);
        target.mShimmer = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmer'", ShimmerFrameLayout.class);
        target.mMainNativeAd_layout = Utils.findRequiredViewAsType(source, R.id.mMainNativeAd_layout, "field 'mMainNativeAd_layout'", LinearLayout.class);
        target.mLayoutAskForPermission = Utils.findRequiredViewAsType(source, R.id.mLayoutAskForPermission, "field 'mLayoutAskForPermission'", LinearLayout.class);
        target.mButtonAskForPermission = Utils.findRequiredViewAsType(source, R.id.mButtonAskForPermission, "field 'mButtonAskForPermission'", Button.class);
        target.mLayoutNotificationHideOrShow = Utils.findRequiredViewAsType(source, R.id.mLayoutNotificationHideOrShow, "field 'mLayoutNotificationHideOrShow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.dailyNotification_Segment = null;
        target.dailyNotificationOn_Btn = null;
        target.dailyNotificationOff_Btn = null;
        target.mShimmer = null;
        target.mMainNativeAd_layout = null;
        target.mLayoutAskForPermission = null;
        target.mButtonAskForPermission = null;
        target.mLayoutNotificationHideOrShow = null;
    }
}
