/*
 * Binds the drawer layout's views and sends each click on its ten clickable rows to a
 * MainWithDrawerActivity held in mListener. The constructor maps the layout into a 17-slot array,
 * passes the views to the LayoutDrawerBinding superclass, builds ten OnClickListener objects
 * numbered 1 to 10, and calls invalidateAll so the first executeBindings pass attaches them. A
 * click arrives in _internalCallbackOnClick with its number, which picks the activity method to
 * call on whatever listener is set at that moment. mDirtyFlags is shared between the setters and
 * executeBindings and is only read or written under the object's lock.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.androidbootstrap.R;

public class LayoutDrawerBindingImpl extends LayoutDrawerBinding implements com.gardevik.androidbootstrap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout bindings are declared, so mapBindings receives null for them.
        sIncludes = null;
        // Views found by ID rather than by binding tag go to slots 11 to 16 of the bindings array;
        // slots 0 to 10 are left for the views the constructor reads by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawerTop, 11);
        sViewsWithIds.put(R.id.iv_header_logo, 12);
        sViewsWithIds.put(R.id.tv_drawer_header, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tv_delete, 15);
        sViewsWithIds.put(R.id.tv_login, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mCallbackN is built once in the constructor with N as its source number and stays the
     * same object for the life of the binding, so executeBindings can attach it again without
     * creating anything new.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 17-entry array, with the IDs
        // listed in sViewsWithIds landing in slots 11 to 16; the private constructor then picks
        // views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so reordering either the
        // slots or the parameters would hand the wrong view to a field; the leading 0 is the count
        // of observable fields, none here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Tags on the root layout and the ten clickable rows are set to null once the views sit in
        // the array, and setRootTag then marks root as belonging to this binding.
        this.layoutDrawerCreateRoom.setTag(null);
        this.layoutDrawerDelete.setTag(null);
        this.layoutDrawerInbox.setTag(null);
        this.layoutDrawerLogout.setTag(null);
        this.layoutDrawerMoreApps.setTag(null);
        this.layoutDrawerOnline.setTag(null);
        this.layoutDrawerPrivacy.setTag(null);
        this.layoutDrawerRateus.setTag(null);
        this.layoutDrawerShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlRemoveAds.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.gardevik.androidbootstrap.generated.callback.OnClickListener(this, 1);
        // Called last so every listener field is set before the first executeBindings pass reads
        // them; it also replaces the all-ones start value of mDirtyFlags with 0x2, because field
        // initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setListener((com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener) {
        mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutDrawerCreateRoom.setOnClickListener(mCallback2);
            this.layoutDrawerDelete.setOnClickListener(mCallback9);
            this.layoutDrawerInbox.setOnClickListener(mCallback3);
            this.layoutDrawerLogout.setOnClickListener(mCallback10);
            this.layoutDrawerMoreApps.setOnClickListener(mCallback7);
            this.layoutDrawerOnline.setOnClickListener(mCallback4);
            this.layoutDrawerPrivacy.setOnClickListener(mCallback8);
            this.layoutDrawerRateus.setOnClickListener(mCallback6);
            this.layoutDrawerShare.setOnClickListener(mCallback5);
            this.rlRemoveAds.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerAdsFreeClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerCreateRoomClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerInboxClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerOnlineClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerShareAppClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerRateUsClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerMoreAppsClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerPrivacyClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerDeleteClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // Listener != null
                boolean Listenerjava_lang_Object_null = false;
                // Listener
                com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity Listener = mListener;



                Listenerjava_lang_Object_null = (Listener) != (null);
                if (Listenerjava_lang_Object_null) {




                    Listener.onDrawerLogoutClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
