/*
 * Builds the concrete binding for activity_room_detail. It registers each view with an id at a
 * fixed slot index, has mapBindings fill an array with those views from the root view, and passes
 * them to the parent constructor in the parent's order. The nested ad layout is found as a plain
 * view and wrapped with NativeAdShimmerLayoutBinding.bind. There are no variables or observed
 * fields, so the rebind cycle only sets and clears mDirtyFlags, which is guarded by
 * synchronized(this) in every method that uses it.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class ActivityRoomDetailBindingImpl extends ActivityRoomDetailBinding {

    /**
     * Set to null, so no subtree is handled as an included layout. The ad root is taken from slot
     * 1 and wrapped by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 1 through 26, because slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits set means dirty from the start. The constructor's call to invalidateAll replaces
     * this with 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, read from slot 0.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Indexes must stay unique and below the count of 27 given to mapBindings, so a new view
        // needs index 27 and a count of 28.
        sViewsWithIds = new android.util.SparseIntArray();
        
        sViewsWithIds.put(R.id.adParentLayout, 1);
        
        sViewsWithIds.put(R.id.top_bar, 2);
        
        sViewsWithIds.put(R.id.back_icon_main, 3);
        
        sViewsWithIds.put(R.id.iv_delete, 4);
        
        sViewsWithIds.put(R.id.iv_room_door, 5);
        
        sViewsWithIds.put(R.id.imageView4, 6);
        
        sViewsWithIds.put(R.id.card_iv_room, 7);
        
        sViewsWithIds.put(R.id.connectBtn, 8);
        
        sViewsWithIds.put(R.id.layout_share_room, 9);
        
        sViewsWithIds.put(R.id.tv_room_title, 10);
        
        sViewsWithIds.put(R.id.layout_room_category, 11);
        
        sViewsWithIds.put(R.id.iv_category, 12);
        
        sViewsWithIds.put(R.id.tv_title_category, 13);
        
        sViewsWithIds.put(R.id.layout_created, 14);
        
        sViewsWithIds.put(R.id.textView7, 15);
        
        sViewsWithIds.put(R.id.tv_date_created, 16);
        
        sViewsWithIds.put(R.id.layout_status, 17);
        
        sViewsWithIds.put(R.id.textView7b, 18);
        
        sViewsWithIds.put(R.id.tv_status, 19);
        
        sViewsWithIds.put(R.id.layout_members, 20);
        
        sViewsWithIds.put(R.id.textView8, 21);
        
        sViewsWithIds.put(R.id.tv_member, 22);
        
        sViewsWithIds.put(R.id.layout_join_room, 23);
        
        sViewsWithIds.put(R.id.tv_report, 24);
        
        sViewsWithIds.put(R.id.tv_members, 25);
        
        sViewsWithIds.put(R.id.rv_members, 26);
    }


    public ActivityRoomDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A count of 27 is the root at 0 plus slots 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields matches the lack of observables, and onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0
            // the included ad layout is bound from its root view, if present
            , (bindings[1] != null) ? com.gardevik.androidbootstrap.databinding.NativeAdShimmerLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // For example, the flag is 1 after the constructor, so this returns true, and once
        // executeBindings zeroes it this returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
