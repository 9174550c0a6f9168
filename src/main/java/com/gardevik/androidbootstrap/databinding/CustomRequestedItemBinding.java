/*
 * Defines the abstract binding type for custom_requested_item, which exposes five final views: a
 * CircleImageView and four TextViews. The subclass finds these views and passes them to the
 * protected constructor. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which call inflateInternal
 * with this layout's id. bind wraps a view that has already been inflated and casts the result to
 * this type.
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

public abstract class CustomRequestedItemBinding extends ViewDataBinding {
  /**
   * This is the circular image view for the item.
   */
  @NonNull
  public final CircleImageView cvImage;

  @NonNull
  public final TextView tvLeaveRoom;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * This is the last of the four text views. Like the other fields, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final TextView tvViewRoom;

  /**
   * The views arrive in alphabetical field order: cvImage, tvLeaveRoom, tvRoomTitle, tvStatus,
   * tvViewRoom. A subclass must pass them in this order whatever their position in the layout.
   */
  protected CustomRequestedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvImage, TextView tvLeaveRoom, TextView tvRoomTitle, TextView tvStatus,
      TextView tvViewRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.tvLeaveRoom = tvLeaveRoom;
    this.tvRoomTitle = tvRoomTitle;
    this.tvStatus = tvStatus;
    this.tvViewRoom = tvViewRoom;
  }

  @NonNull
  public static CustomRequestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRequestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant below, both using
    // R.layout.custom_requested_item.
    return ViewDataBinding.<CustomRequestedItemBinding>inflateInternal(inflater, R.layout.custom_requested_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRequestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRequestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached.
    return ViewDataBinding.<CustomRequestedItemBinding>inflateInternal(inflater, R.layout.custom_requested_item, null, false, component);
  }

  public static CustomRequestedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRequestedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the custom_requested_item layout id and casts
    // it.
    return (CustomRequestedItemBinding)bind(component, view, R.layout.custom_requested_item);
  }
}
