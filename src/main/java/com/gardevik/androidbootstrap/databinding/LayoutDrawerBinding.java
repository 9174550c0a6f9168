/*
 * Binds the views of layout_drawer and adds one bindable variable, mListener, of type
 * MainWithDrawerActivity. getListener reads the field directly. setListener is abstract, so the
 * concrete binding returned by inflate or bind determines how a new value is stored and pushed to
 * the layout. mListener is not assigned in the constructor, so it holds null until something sets
 * it. Views are reached as final, non-null fields, and instances come only from the static inflate
 * and bind methods, keyed on R.layout.layout_drawer.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.ui.activity.MainWithDrawerActivity;

public abstract class LayoutDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drawerTop;

  @NonNull
  public final ImageView ivHeaderLogo;

  @NonNull
  public final LinearLayout layoutDrawerCreateRoom;

  @NonNull
  public final LinearLayout layoutDrawerDelete;

  @NonNull
  public final LinearLayout layoutDrawerInbox;

  @NonNull
  public final LinearLayout layoutDrawerLogout;

  @NonNull
  public final LinearLayout layoutDrawerMoreApps;

  @NonNull
  public final LinearLayout layoutDrawerOnline;

  @NonNull
  public final LinearLayout layoutDrawerPrivacy;

  @NonNull
  public final LinearLayout layoutDrawerRateus;

  @NonNull
  public final LinearLayout layoutDrawerShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlRemoveAds;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDrawerHeader;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected MainWithDrawerActivity mListener;

  protected LayoutDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout drawerTop, ImageView ivHeaderLogo, LinearLayout layoutDrawerCreateRoom,
      LinearLayout layoutDrawerDelete, LinearLayout layoutDrawerInbox,
      LinearLayout layoutDrawerLogout, LinearLayout layoutDrawerMoreApps,
      LinearLayout layoutDrawerOnline, LinearLayout layoutDrawerPrivacy,
      LinearLayout layoutDrawerRateus, LinearLayout layoutDrawerShare, LinearLayout linearLayout,
      RelativeLayout rlRemoveAds, TextView tvDelete, TextView tvDrawerHeader, TextView tvLogin) {
    // The base class is set up before the sixteen view fields are assigned. The listener is left
    // at its default null.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerTop = drawerTop;
    this.ivHeaderLogo = ivHeaderLogo;
    this.layoutDrawerCreateRoom = layoutDrawerCreateRoom;
    this.layoutDrawerDelete = layoutDrawerDelete;
    this.layoutDrawerInbox = layoutDrawerInbox;
    this.layoutDrawerLogout = layoutDrawerLogout;
    this.layoutDrawerMoreApps = layoutDrawerMoreApps;
    this.layoutDrawerOnline = layoutDrawerOnline;
    this.layoutDrawerPrivacy = layoutDrawerPrivacy;
    this.layoutDrawerRateus = layoutDrawerRateus;
    this.layoutDrawerShare = layoutDrawerShare;
    this.linearLayout = linearLayout;
    this.rlRemoveAds = rlRemoveAds;
    this.tvDelete = tvDelete;
    this.tvDrawerHeader = tvDrawerHeader;
    this.tvLogin = tvLogin;
  }

  /**
   * The implementation lives in the concrete binding class. Passing null is allowed by the
   * annotation.
   */
  public abstract void setListener(@Nullable MainWithDrawerActivity listener);

  @Nullable
  public MainWithDrawerActivity getListener() {
    // Returns null until a listener has been set, so callers should check before use.
    return mListener;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the new view to root only when attachToRoot is true, and otherwise
    // root only provides layout parameters.
    return ViewDataBinding.<LayoutDrawerBinding>inflateInternal(inflater, R.layout.layout_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view. Calling setListener afterwards gives the layout its listener.
    return ViewDataBinding.<LayoutDrawerBinding>inflateInternal(inflater, R.layout.layout_drawer, null, false, component);
  }

  public static LayoutDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_drawer, because the base bind resolves it against that
    // layout id before the cast.
    return (LayoutDrawerBinding)bind(component, view, R.layout.layout_drawer);
  }
}
