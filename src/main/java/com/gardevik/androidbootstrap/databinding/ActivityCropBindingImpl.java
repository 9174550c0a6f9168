/*
 * Binds the crop screen's views, including an included bottom-crop layout whose own binding it
 * observes and drives. The constructor registers that child binding as local field 0, so a change
 * reported by the child sets dirty bit 0x1 through onFieldChange, while invalidateAll sets 0x2 and
 * also invalidates the child. hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the child, so parent and included layout refresh together.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class ActivityCropBindingImpl extends ActivityCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized like the bindings array; the view in slot 1 holds
        // layout_bottom_crop, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_crop"},
            new int[] {2},
            new int[] {R.layout.layout_bottom_crop});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_cropDone, 6);
        sViewsWithIds.put(R.id.seperator, 7);
        sViewsWithIds.put(R.id.crop_image_view, 8);
        sViewsWithIds.put(R.id.seperatorAd, 9);
        sViewsWithIds.put(R.id.ad_crop, 10);
    }

    public ActivityCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the include container and its binding at 1 and 2, and the
        // eight ids listed above at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count reserved for the included binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.isseiaoki.simplecropview.CropImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.gardevik.androidbootstrap.databinding.LayoutBottomCropBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Without this registration the child's changes would never reach onFieldChange or mark
        // this binding dirty.
        setContainedBinding(this.layoutBottomCrop);
        this.activityCrop.setTag(null);
        this.rlBottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag from the mapping below; the child is invalidated
                // separately since its dirty state lives in its own binding.
                mDirtyFlags = 0x2L;
        }
        layoutBottomCrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (layoutBottomCrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomCrop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomCrop((com.gardevik.androidbootstrap.databinding.LayoutBottomCropBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomCrop(com.gardevik.androidbootstrap.databinding.LayoutBottomCropBinding LayoutBottomCrop, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to zero under the lock before the child runs, so a change arriving
            // during execution sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBottomCrop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomCrop
        flag 1 (0x2L): null
    flag mapping end*/
}
