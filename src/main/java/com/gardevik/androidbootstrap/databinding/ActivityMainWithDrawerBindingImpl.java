/*
 * Binds a layout whose DrawerLayout root holds a NavigationView that includes layout_drawer as a
 * nested binding, and turns the mapped views into typed fields. mapBindings fills a 12-slot array
 * from the two static tables, and the private constructor casts each slot into the parent's
 * fields. Two dirty bits are kept: 0x1 for the nested drawer binding and 0x2 for the whole layout.
 * invalidateAll, onChangeLayoutNavigationView and executeBindings set and clear these bits under
 * the object lock. Rebinds, pending checks and the lifecycle owner are all passed on to the nested
 * binding.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public class ActivityMainWithDrawerBindingImpl extends ActivityMainWithDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are: 0 for the DrawerLayout root, 1 for the NavigationView, 2 for the
        // included drawer binding, and 3 to 11 for the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 includes layout_drawer, and that layout's binding is stored in slot
        // 2. If this index changes, the casts of bindings[1] and bindings[2] in the constructor
        // must change with it.
        sIncludes.setIncludes(1, 
            new String[] {"layout_drawer"},
            new int[] {2},
            new int[] {R.layout.layout_drawer});
        // Each id maps to the slot where mapBindings stores that view. For example,
        // drawer_menu_button goes to slot 4, and the constructor later casts slot 4 to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 3);
        sViewsWithIds.put(R.id.drawer_menu_button, 4);
        sViewsWithIds.put(R.id.drawer_header_tv, 5);
        sViewsWithIds.put(R.id.drawer_premium_button, 6);
        sViewsWithIds.put(R.id.drawer_search_button, 7);
        sViewsWithIds.put(R.id.drawer_chat_button, 8);
        sViewsWithIds.put(R.id.iv_create_video, 9);
        sViewsWithIds.put(R.id.viewpager_main, 10);
        sViewsWithIds.put(R.id.bottom_navigation, 11);
    }

    public ActivityMainWithDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled 12-slot array, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainWithDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the nested drawer
        // binding, which onFieldChange handles as case 0. The arguments follow the parent
        // constructor's order, not slot order: slot 11 (BottomNavigationView) comes first, and
        // slot 8 (drawer_chat_button) comes second.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.gardevik.androidbootstrap.databinding.LayoutDrawerBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Registers the nested binding as contained in this one, so that its changes can reach
        // this binding's onFieldChange.
        setContainedBinding(this.layoutNavigationView);
        // Clears the tags that mapBindings used to find these two views, since they carry no id
        // entry.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        // Tags the root with this binding so that a later bind call on the same root can find it.
        setRootTag(root);
        // Runs once at construction, which sets flag 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-layout flag 0x2 is set here, because the nested binding is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too means a full rebind also refreshes the drawer
        // content.
        layoutNavigationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so a caller waiting on this binding also
        // waits for the drawer.
        if (layoutNavigationView.hasPendingBindings()) {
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
        // The lifecycle owner is passed down so the nested binding observes under the same owner.
        layoutNavigationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included drawer binding, is watched, so any other id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNavigationView((com.gardevik.androidbootstrap.databinding.LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNavigationView(com.gardevik.androidbootstrap.databinding.LayoutDrawerBinding LayoutNavigationView, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // A fieldId of 0 means all properties changed. The method marks flag 0x1 and
                    // returns true so that a rebind gets requested.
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
            // The flags are read and reset inside the lock, so a change that arrives during the
            // pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the nested binding's
        // pending work.
        executeBindingsOn(layoutNavigationView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNavigationView
        flag 1 (0x2L): null
    flag mapping end*/
}
