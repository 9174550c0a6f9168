/*
 * Gives typed access to a crop-ratio picker through a fourteen-slot array filled by mapBindings.
 * The picker is made of a title text, six option containers (LinearLayout) and six ImageViews. The
 * private constructor forwards the slots to LayoutBottomCropBinding and keeps the root
 * LinearLayout as mboundView0. It then tags the root with this binding and schedules a rebind that
 * only resets the dirty flag.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class LayoutBottomCropBindingImpl extends LayoutBottomCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each container takes an even slot and its image the next odd one, running from crop_free
        // and ivfree at 2 and 3 up to crop_ratio5 and iv_16_9 at 12 and 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView_urdu_text, 1);
        sViewsWithIds.put(R.id.crop_free, 2);
        sViewsWithIds.put(R.id.ivfree, 3);
        sViewsWithIds.put(R.id.crop_ratio1, 4);
        sViewsWithIds.put(R.id.iv_1_1, 5);
        sViewsWithIds.put(R.id.crop_ratio2, 6);
        sViewsWithIds.put(R.id.iv_3_4, 7);
        sViewsWithIds.put(R.id.crop_ratio3, 8);
        sViewsWithIds.put(R.id.iv_4_3, 9);
        sViewsWithIds.put(R.id.crop_ratio4, 10);
        sViewsWithIds.put(R.id.iv_9_16, 11);
        sViewsWithIds.put(R.id.crop_ratio5, 12);
        sViewsWithIds.put(R.id.iv_16_9, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBottomCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutBottomCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six containers are passed first, in slot order 2 to 12. The images follow the
        // superclass field order instead, so iv_16_9 (bindings[13]) is second and ivfree
        // (bindings[3]) is sixth among them. The text at slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
