/*
 * Declares the data-binding type for the flag_item layout: a ConstraintLayout and an ImageView,
 * exposed as final fields. Construction goes through ViewDataBinding. The static inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind, passing this layout's id. The
 * overloads without a component argument use DataBindingUtil's default component. The deprecated
 * overloads accept the component as an Object.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public abstract class FlagItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRooms;

  @NonNull
  public final ImageView ivRoom;

  /**
   * Receives the component, root and local field count unchanged for ViewDataBinding, and stores
   * the two views so callers can use them without lookups.
   */
  protected FlagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRooms, ImageView ivRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRooms = clRooms;
    this.ivRoom = ivRoom;
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so calling this overload is the same as calling the
    // four-argument one with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot follow the usual
    // LayoutInflater rules: a null root with attachToRoot false yields an unattached tree.
    return ViewDataBinding.<FlagItemBinding>inflateInternal(inflater, R.layout.flag_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent's layout params
    // and must be added by the caller.
    return ViewDataBinding.<FlagItemBinding>inflateInternal(inflater, R.layout.flag_item, null, false, component);
  }

  public static FlagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FlagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the flag_item layout id and casts the result to
    // this type.
    return (FlagItemBinding)bind(component, view, R.layout.flag_item);
  }
}
