/*
 * Gives typed references to the six views of the activity_view_all_users layout. The inflate
 * overloads create the layout, and the bind overloads wrap an existing root. Both pass
 * R.layout.activity_view_all_users to ViewDataBinding with a component that defaults to
 * DataBindingUtil's. A concrete subclass supplies the views to the protected constructor, which
 * keeps them in public final fields.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;

/**
 * Abstract because finding the views and rebinding are left to a subclass.
 */
public abstract class ActivityViewAllUsersBinding extends ViewDataBinding {
  /**
   * A binding for a nested ad layout rather than one view, so its views are reached through its
   * own fields.
   */
  @NonNull
  public final NativeAdShimmerLayoutBinding adParentLayout;

  @NonNull
  public final ImageView backIconMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllUsers;

  @NonNull
  public final TextView titleActivity;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * The first three parameters go to ViewDataBinding, and the remaining six are stored in order
   * under matching names.
   */
  protected ActivityViewAllUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdShimmerLayoutBinding adParentLayout, ImageView backIconMain, ProgressBar progressBar,
      RecyclerView rvAllUsers, TextView titleActivity, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.backIconMain = backIconMain;
    this.progressBar = progressBar;
    this.rvAllUsers = rvAllUsers;
    this.titleActivity = titleActivity;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityViewAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and inflates under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityViewAllUsersBinding>inflateInternal(inflater, R.layout.activity_view_all_users, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewAllUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAllUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the view stays detached until the caller places it.
    return ViewDataBinding.<ActivityViewAllUsersBinding>inflateInternal(inflater, R.layout.activity_view_all_users, null, false, component);
  }

  public static ActivityViewAllUsersBinding bind(@NonNull View view) {
    // Wraps an existing view and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view should be this layout's
    // root.
    return (ActivityViewAllUsersBinding)bind(component, view, R.layout.activity_view_all_users);
  }
}
