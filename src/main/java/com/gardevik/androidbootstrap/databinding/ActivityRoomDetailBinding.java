/*
 * Gives typed references to the views of the activity_room_detail layout, so callers reach each
 * view by field instead of looking it up by id. The inflate overloads create the layout, and the
 * bind overloads wrap a tree that already exists. Both paths pass this layout's resource id to
 * ViewDataBinding, and the short forms use DataBindingUtil's default component. A concrete
 * subclass finds the views and hands them to the protected constructor, which keeps them in public
 * final fields.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because looking up the views and running rebinds belong to a subclass such as
 * ActivityRoomDetailBindingImpl.
 */
public abstract class ActivityRoomDetailBinding extends ViewDataBinding {
  /**
   * A binding for a nested ad layout, not a single view; the ad area's own views are reached
   * through its fields.
   */
  @NonNull
  public final NativeAdShimmerLayoutBinding adParentLayout;

  @NonNull
  public final ImageView backIconMain;

  @NonNull
  public final CircleImageView cardIvRoom;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRoomDoor;

  @NonNull
  public final LinearLayout layoutCreated;

  @NonNull
  public final LinearLayout layoutJoinRoom;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutRoomCategory;

  @NonNull
  public final LinearLayout layoutShareRoom;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView7b;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleCategory;

  /**
   * The first three parameters go to ViewDataBinding, and each of the rest is stored in the field
   * of the same name. Several of them share ImageView, LinearLayout or TextView, so a swapped
   * argument compiles but attaches a view to the wrong field.
   */
  protected ActivityRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdShimmerLayoutBinding adParentLayout, ImageView backIconMain,
      CircleImageView cardIvRoom, TextView connectBtn, ImageView imageView4, ImageView ivCategory,
      ImageView ivDelete, ImageView ivRoomDoor, LinearLayout layoutCreated,
      LinearLayout layoutJoinRoom, LinearLayout layoutMembers, LinearLayout layoutRoomCategory,
      LinearLayout layoutShareRoom, LinearLayout layoutStatus, RecyclerView rvMembers,
      TextView textView7, TextView textView7b, TextView textView8, ConstraintLayout topBar,
      TextView tvDateCreated, TextView tvMember, TextView tvMembers, TextView tvReport,
      TextView tvRoomTitle, TextView tvStatus, TextView tvTitleCategory) {
    // Must come before the assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.backIconMain = backIconMain;
    this.cardIvRoom = cardIvRoom;
    this.connectBtn = connectBtn;
    this.imageView4 = imageView4;
    this.ivCategory = ivCategory;
    this.ivDelete = ivDelete;
    this.ivRoomDoor = ivRoomDoor;
    this.layoutCreated = layoutCreated;
    this.layoutJoinRoom = layoutJoinRoom;
    this.layoutMembers = layoutMembers;
    this.layoutRoomCategory = layoutRoomCategory;
    this.layoutShareRoom = layoutShareRoom;
    this.layoutStatus = layoutStatus;
    this.rvMembers = rvMembers;
    this.textView7 = textView7;
    this.textView7b = textView7b;
    this.textView8 = textView8;
    this.topBar = topBar;
    this.tvDateCreated = tvDateCreated;
    this.tvMember = tvMember;
    this.tvMembers = tvMembers;
    this.tvReport = tvReport;
    this.tvRoomTitle = tvRoomTitle;
    this.tvStatus = tvStatus;
    this.tvTitleCategory = tvTitleCategory;
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and inflates under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_room_detail into root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new view stays detached until the caller places it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, null, false, component);
  }

  public static ActivityRoomDetailBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_room_detail, because the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityRoomDetailBinding)bind(component, view, R.layout.activity_room_detail);
  }
}
