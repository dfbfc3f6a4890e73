/*
 * Concrete binding for item_theme. mapBindings fills a 7-slot array from the view tree, with slots
 * 1 to 6 taken from sViewsWithIds and slot 0 holding the root. The root goes to the parent as
 * itemTheme instead of a private field, so its tag is cleared through that field. The dirty-flag
 * methods only track whether the initial pass has run.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlevio.languages.voicetyping.keyboard.R;

public class ItemThemeBindingImpl extends ItemThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.v_divider is slot 1 and is cast only to View, so the divider can be any
        // view type.
        sViewsWithIds.put(R.id.v_divider, 1);
        sViewsWithIds.put(R.id.item_theme_lyt_img, 2);
        sViewsWithIds.put(R.id.item_theme_tv_heading, 3);
        sViewsWithIds.put(R.id.item_theme_lyt_bottom, 4);
        sViewsWithIds.put(R.id.item_theme_icon, 5);
        sViewsWithIds.put(R.id.item_theme_tv_selected, 6);
    }

    public ItemThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // itemTheme is bindings[0], the root; its tag can only be cleared after super has assigned
        // the field.
        this.itemTheme.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags makes hasPendingBindings return false; nothing else is applied.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
