/*
 * Concrete binding for activity_enable_keyboard that finds the layout's views once and hands them
 * to the abstract parent. mapBindings walks the view tree into a 20-slot array. Slots 3 to 19 come
 * from sViewsWithIds, and slots 0 to 2 hold a root ConstraintLayout, a LinearLayout and a view
 * wrapped as NativePlaceholderBinding. With no variables to apply, executeBindings only clears the
 * dirty flag.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlevio.languages.voicetyping.keyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ActivityEnableKeyboardBindingImpl extends ActivityEnableKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.toolbar maps to slot 3, so bindings[3] is cast to Toolbar and passed as
        // the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_m_logo, 4);
        sViewsWithIds.put(R.id.facebookadsL, 5);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_adcontainer, 6);
        sViewsWithIds.put(R.id.deeplinktest_layout_banner, 7);
        sViewsWithIds.put(R.id.shimmerViewContainer, 8);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_frame, 9);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_one, 10);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_first, 11);
        sViewsWithIds.put(R.id.activity_enable_keyboard_btn_please, 12);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_content, 13);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_m_title, 14);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_btn, 15);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_one_info, 16);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_two_info, 17);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_two, 18);
        sViewsWithIds.put(R.id.activity_enable_keyboard_lyt_second, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Null when slot 2 is empty after mapping, so any code that uses it must check for null first.
     */
    @Nullable
    private final NativePlaceholderBinding mboundView2;

    public ActivityEnableKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index (19) in sViewsWithIds; an id given
        // a higher index would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEnableKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts: each index must agree with sViewsWithIds, otherwise the result is a
        // ClassCastException or a field holding the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (RelativeLayout) bindings[6]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (Button) bindings[11]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[16]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (ShimmerFrameLayout) bindings[8]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the view's tag now that mapBindings has resolved the view into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = bindings[2] != null ? NativePlaceholderBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; it replaces the all-ones start value from the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields were registered (the count passed to super was 0), so there is nothing
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the same lock that invalidateAll uses; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as -1 (all bits set); field initializers run before the constructor body, so the
     * invalidateAll call during construction narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
