/*
 * Declares the typed views of the my_rooms_list_item_view layout, a round room image and four
 * texts, and the static ways to create them. Each inflate overload ends in inflateInternal with
 * R.layout.my_rooms_list_item_view, and the short forms supply
 * DataBindingUtil.getDefaultComponent(). bind instead wraps a view that is already inflated. A
 * concrete subclass fills the final fields through the protected constructor.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyRoomsListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRoom;

  @NonNull
  public final TextView tvMarkBusy;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvRoomEdit;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Views arrive in alphabetical field order, ivRoom first and tvRoomTitle last. They are stored
   * once in final fields and cannot be replaced afterwards.
   */
  protected MyRoomsListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRoom, TextView tvMarkBusy, TextView tvMembers, TextView tvRoomEdit,
      TextView tvRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoom = ivRoom;
    this.tvMarkBusy = tvMarkBusy;
    this.tvMembers = tvMembers;
    this.tvRoomEdit = tvRoomEdit;
    this.tvRoomTitle = tvRoomTitle;
  }

  @NonNull
  public static MyRoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root layout parameters generated from
    // that parent without adding the root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRoomsListItemViewBinding>inflateInternal(inflater, R.layout.my_rooms_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyRoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRoomsListItemViewBinding>inflateInternal(inflater, R.layout.my_rooms_list_item_view, null, false, component);
  }

  public static MyRoomsListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRoomsListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.my_rooms_list_item_view, so the view must be a root inflated from
    // that layout for the cast to succeed.
    return (MyRoomsListItemViewBinding)bind(component, view, R.layout.my_rooms_list_item_view);
  }
}
