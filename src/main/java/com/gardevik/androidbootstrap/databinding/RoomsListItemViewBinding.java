/*
 * Gives typed access to every view in the rooms_list_item_view layout, one final field per view,
 * so callers can reach them without looking views up by id. The class is abstract and its
 * constructor is protected, so callers get an instance through the static inflate or bind methods
 * instead of constructing one. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal; the bind overloads wrap a view that already exists. Every
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RoomsListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout clRooms;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CircleImageView ivRoom;

  @NonNull
  public final ImageView ivRoomDoor;

  @NonNull
  public final ImageView ivRoomStatus;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView7b;

  @NonNull
  public final TextView textView7bc;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvRoomSocialStatus;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * each view. The view parameters must stay in the same order as the fields they fill, because
   * they are all assigned by position.
   */
  protected RoomsListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ConstraintLayout clRooms, ImageView imageView4,
      CircleImageView ivRoom, ImageView ivRoomDoor, ImageView ivRoomStatus,
      RelativeLayout relativeLayout, TextView textView7, TextView textView7b, TextView textView7bc,
      TextView textView9, TextView tvDateCreated, TextView tvMembers, TextView tvRoomSocialStatus,
      TextView tvRoomTitle, TextView tvStatus, TextView tvViewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.clRooms = clRooms;
    this.imageView4 = imageView4;
    this.ivRoom = ivRoom;
    this.ivRoomDoor = ivRoomDoor;
    this.ivRoomStatus = ivRoomStatus;
    this.relativeLayout = relativeLayout;
    this.textView7 = textView7;
    this.textView7b = textView7b;
    this.textView7bc = textView7bc;
    this.textView9 = textView9;
    this.tvDateCreated = tvDateCreated;
    this.tvMembers = tvMembers;
    this.tvRoomSocialStatus = tvRoomSocialStatus;
    this.tvRoomTitle = tvRoomTitle;
    this.tvStatus = tvStatus;
    this.tvViewDetail = tvViewDetail;
  }

  @NonNull
  public static RoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. When attachToRoot is true the new tree is
    // added to root; when it is false, root only supplies layout parameters.
    return ViewDataBinding.<RoomsListItemViewBinding>inflateInternal(inflater, R.layout.rooms_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomsListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<RoomsListItemViewBinding>inflateInternal(inflater, R.layout.rooms_list_item_view, null, false, component);
  }

  public static RoomsListItemViewBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomsListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the rooms_list_item_view layout id along with the view and casts the result, so the
    // view given here is expected to be the root of that layout.
    return (RoomsListItemViewBinding)bind(component, view, R.layout.rooms_list_item_view);
  }
}
