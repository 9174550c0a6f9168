/*
 * Builds the concrete binding for activity_public_profile. It maps each view with an id to a fixed
 * slot in an array, reads the views back out of the array filled by mapBindings, and hands them to
 * the parent constructor in the parent's parameter order. The layout has no binding variables and
 * no observed fields, so a rebind only clears a dirty flag and never touches a view. The flag
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and each of them
 * reads or writes it only under synchronized(this).
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

/**
 * Must be built with the root view of activity_public_profile, because every view is taken from
 * the slots that mapBindings fills for that tree.
 */
public class ActivityPublicProfileBindingImpl extends ActivityPublicProfileBinding {

    /**
     * Set to null, so mapBindings treats no subtree as an included layout. The ad layout's root is
     * recorded instead as an ordinary view with an id in slot 1 and is wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to indexes in the bindings array. Index 0 is kept for the root, and
     * the ids take 1 through 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, which means dirty. The constructor's call to invalidateAll then
     * narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root ConstraintLayout, which is read from slot 0.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Each index must be unique and below the slot count passed to mapBindings. A new view
        // with an id needs the next free index and a count raised by one.
        sViewsWithIds = new android.util.SparseIntArray();
        
        sViewsWithIds.put(R.id.adParentLayout, 1);
        
        sViewsWithIds.put(R.id.top_bar, 2);
        
        sViewsWithIds.put(R.id.back_icon_main, 3);
        
        sViewsWithIds.put(R.id.premium_icon, 4);
        
        sViewsWithIds.put(R.id.user_imageView, 5);
        
        sViewsWithIds.put(R.id.connectBtn, 6);
        
        sViewsWithIds.put(R.id.layout_report, 7);
        
        sViewsWithIds.put(R.id.tv_username, 8);
        
        sViewsWithIds.put(R.id.layout_stats, 9);
        
        sViewsWithIds.put(R.id.tv_following_count, 10);
        
        sViewsWithIds.put(R.id.tv_followers_count, 11);
        
        sViewsWithIds.put(R.id.tv_rooms_count, 12);
        
        sViewsWithIds.put(R.id.followBtn, 13);
        
        sViewsWithIds.put(R.id.message_icon, 14);
        
        sViewsWithIds.put(R.id.tab_layout, 15);
        
        sViewsWithIds.put(R.id.layout_following, 16);
        
        sViewsWithIds.put(R.id.layout_following_text, 17);
        
        sViewsWithIds.put(R.id.layout_following_indicator, 18);
        
        sViewsWithIds.put(R.id.layout_followers, 19);
        
        sViewsWithIds.put(R.id.layout_followers_text, 20);
        
        sViewsWithIds.put(R.id.layout_followers_indicator, 21);
        
        sViewsWithIds.put(R.id.layout_rooms, 22);
        
        sViewsWithIds.put(R.id.layout_rooms_text, 23);
        
        sViewsWithIds.put(R.id.layout_rooms_indicator, 24);
        
        sViewsWithIds.put(R.id.rv_content, 25);
        
        sViewsWithIds.put(R.id.tv_view_all, 26);
        
        sViewsWithIds.put(R.id.layout_no_data, 27);
        
        sViewsWithIds.put(R.id.progress_bar, 28);
        
        sViewsWithIds.put(R.id.userNameEt, 29);
    }


    public ActivityPublicProfileBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A count of 30 covers slot 0 for the root plus slots 1 to 29 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPublicProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means no observable objects are tracked. This matches
        // onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            // the included ad layout is bound from its root view, if present
            , (bindings[1] != null) ? com.gardevik.androidbootstrap.databinding.NativeAdShimmerLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.EditText) bindings[29]
            );
        // The root is taken from slot 0, which is not among the id slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Called last, after every field is set, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flag value with a single bit. requestRebind then
                // schedules executeBindings.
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
}
