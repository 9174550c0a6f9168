/*
 * Connects a profile-style screen's thirty-one identified views to the FragmentProfileBinding
 * fields. These include a round avatar and add-image button, count texts, editable name, date and
 * city inputs, a radio group with two buttons, three tab panels with indicators, a list, and empty
 * and progress states. A single mapBindings pass fills a thirty-two-slot array from the ID table.
 * The private constructor casts each slot in superclass field order, after which the root is
 * tagged with this binding and a rebind is scheduled. There are no variables or observable fields,
 * so rebinding never changes a view.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thirty-one IDs take slots 1 to 31, which is why mapBindings is asked for 32 slots.
        // Adding a view ID needs both a new entry here and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_native_ad, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.user_imageView, 3);
        sViewsWithIds.put(R.id.add_image_button, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.layout_stats, 6);
        sViewsWithIds.put(R.id.tv_following_count, 7);
        sViewsWithIds.put(R.id.tv_followers_count, 8);
        sViewsWithIds.put(R.id.tv_rooms_count, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.userNameEt, 11);
        sViewsWithIds.put(R.id.userEmailEt, 12);
        sViewsWithIds.put(R.id.userDob, 13);
        sViewsWithIds.put(R.id.userCity, 14);
        sViewsWithIds.put(R.id.radioButton, 15);
        sViewsWithIds.put(R.id.radioMale, 16);
        sViewsWithIds.put(R.id.radioFemale, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.layout_following, 19);
        sViewsWithIds.put(R.id.layout_following_text, 20);
        sViewsWithIds.put(R.id.layout_following_indicator, 21);
        sViewsWithIds.put(R.id.layout_followers, 22);
        sViewsWithIds.put(R.id.layout_followers_text, 23);
        sViewsWithIds.put(R.id.layout_followers_indicator, 24);
        sViewsWithIds.put(R.id.layout_rooms, 25);
        sViewsWithIds.put(R.id.layout_rooms_text, 26);
        sViewsWithIds.put(R.id.layout_rooms_indicator, 27);
        sViewsWithIds.put(R.id.rv_content, 28);
        sViewsWithIds.put(R.id.tv_view_all, 29);
        sViewsWithIds.put(R.id.layout_no_data, 30);
        sViewsWithIds.put(R.id.progress_bar, 31);
    }

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast looks up its slot in the table, because arguments follow superclass field
        // order. add_image_button at slot 4 is the first argument. bindings[0], the root
        // ConstraintLayout, sits between bindings[10] (linearLayout2) and bindings[31]
        // (progress_bar). Slot 15, registered under R.id.radioButton, is cast to RadioGroup, and
        // slots 16 and 17 are cast to RadioButton.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.EditText) bindings[11]
            );
        // This class keeps no mboundView0, so the tag clearing done on a root field elsewhere is
        // done here on lyRoot.
        this.lyRoot.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only bit 0 set, replacing the all-ones starting value of
        // mDirtyFlags.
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
        // Locking on this pairs with the locks in invalidateAll and executeBindings, so a flag
        // written from another thread is seen by this check.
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
        // With no expressions to evaluate, clearing the flag under the lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
