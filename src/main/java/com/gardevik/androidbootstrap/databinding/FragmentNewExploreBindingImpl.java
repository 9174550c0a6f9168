/*
 * Maps a screen of twenty views into the FragmentNewExploreBinding fields. These are two tab rows
 * with text and indicator views, a category TabLayout, four RecyclerViews, empty, offline and
 * progress states, and an ad frame. mapBindings walks the tree once into a twenty-slot array keyed
 * by the static table, and the private constructor casts and forwards the slots. The constructor
 * ends by tagging the root with this binding and requesting the first rebind. The layout has no
 * variables, so each rebind only clears the dirty flag.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class FragmentNewExploreBindingImpl extends FragmentNewExploreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table fills slots 1 to 19, leaving slot 0 for the root, which is kept as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.layout_rooms, 2);
        sViewsWithIds.put(R.id.layout_rooms_text, 3);
        sViewsWithIds.put(R.id.layout_rooms_indicators, 4);
        sViewsWithIds.put(R.id.layout_country, 5);
        sViewsWithIds.put(R.id.layout_country_text, 6);
        sViewsWithIds.put(R.id.layout_country_indicator, 7);
        sViewsWithIds.put(R.id.fl_native_ad, 8);
        sViewsWithIds.put(R.id.cl_explore, 9);
        sViewsWithIds.put(R.id.tabLayoutCategories, 10);
        sViewsWithIds.put(R.id.tv_user_count_msg, 11);
        sViewsWithIds.put(R.id.rv_explore_rooms, 12);
        sViewsWithIds.put(R.id.rv_content, 13);
        sViewsWithIds.put(R.id.rv_countries, 14);
        sViewsWithIds.put(R.id.rv_content_country, 15);
        sViewsWithIds.put(R.id.layout_no_data, 16);
        sViewsWithIds.put(R.id.layout_no_internet, 17);
        sViewsWithIds.put(R.id.btn_retry, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNewExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass field order, so slots are read out of sequence.
        // bindings[18] (btn_retry) is the only Button and comes first. The two indicator views at
        // slots 4 and 7 are cast only to View, so any view class is accepted there.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's plain tag. setRootTag then records this binding on the root under
        // a separate keyed tag, which DataBindingUtil.getBinding can read back.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the flag set makes hasPendingBindings return true until the first
        // scheduled executeBindings clears it.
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
