/*
 * Concrete binding for activity_themes. mapBindings fills a 6-slot array in which slots 1 to 5
 * come from sViewsWithIds and slot 0 is the root ConstraintLayout, which is kept in a private
 * field. The constructor casts each slot into the parent's fields, clears the root's tag,
 * registers the binding on the root and marks it dirty. executeBindings then only clears the flag.
 */
package com.lanlevio.languages.voicetyping.keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.voicetyping.keyboard.R;

public class ActivityThemesBindingImpl extends ActivityThemesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.activity_themes_rv is slot 5, so bindings[5] becomes the RecyclerView
        // field; the indices here must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_themes_m_lyt_no_data_logo, 2);
        sViewsWithIds.put(R.id.activity_themes_m_lyt_no_data, 3);
        sViewsWithIds.put(R.id.activity_themes_lyt_adcontainer, 4);
        sViewsWithIds.put(R.id.activity_themes_rv, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityThemesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityThemesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock, then has the base class schedule a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flags.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
