/*
 * Holds typed references to the views of the activity_create_new_room layout and offers static
 * factories that produce an instance. The constructor fills the references once and never
 * reassigns them. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that has already been
 * inflated. The short forms pass DataBindingUtil.getDefaultComponent() as the component, while the
 * deprecated forms take the component explicitly.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come from the static factories rather than from new; every field is final
 * and marked non-null.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityCreateNewRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adParentLayout;

  @NonNull
  public final CircleImageView addImageButton;

  @NonNull
  public final ImageView backIconMain;

  @NonNull
  public final RelativeLayout btnCreateRoom;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final ScrollView createNewRoomLayout;

  @NonNull
  public final TextView createRoomButton;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RadioGroup radioButton;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final EditText roomDescriptionET;

  @NonNull
  public final CircleImageView roomImageView;

  @NonNull
  public final EditText roomNameET;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userNameEt;

  /**
   * Protected, so only subclasses construct it; they pass in views already located in the layout,
   * and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityCreateNewRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adParentLayout, CircleImageView addImageButton, ImageView backIconMain,
      RelativeLayout btnCreateRoom, Spinner categorySpinner, ScrollView createNewRoomLayout,
      TextView createRoomButton, Guideline guideline9, LinearLayout linearLayout2,
      RadioGroup radioButton, RadioButton radioPrivate, RadioButton radioPublic,
      EditText roomDescriptionET, CircleImageView roomImageView, EditText roomNameET,
      ConstraintLayout topBar, TextView tvTitle, TextView userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.addImageButton = addImageButton;
    this.backIconMain = backIconMain;
    this.btnCreateRoom = btnCreateRoom;
    this.categorySpinner = categorySpinner;
    this.createNewRoomLayout = createNewRoomLayout;
    this.createRoomButton = createRoomButton;
    this.guideline9 = guideline9;
    this.linearLayout2 = linearLayout2;
    this.radioButton = radioButton;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.roomDescriptionET = roomDescriptionET;
    this.roomImageView = roomImageView;
    this.roomNameET = roomNameET;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.userNameEt = userNameEt;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityCreateNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateNewRoomBinding>inflateInternal(inflater, R.layout.activity_create_new_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result stays detached until the caller
   * places getRoot() somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityCreateNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateNewRoomBinding>inflateInternal(inflater, R.layout.activity_create_new_room, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the general bind result is cast to this
   * type, so the view must come from activity_create_new_room.
   */
  public static ActivityCreateNewRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNewRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateNewRoomBinding)bind(component, view, R.layout.activity_create_new_room);
  }
}
