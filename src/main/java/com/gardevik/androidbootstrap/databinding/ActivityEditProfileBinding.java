/*
 * Exposes the views of the activity_edit_profile layout as final fields, among them a
 * CountryCodePicker, a ProgressBar and several EditText fields. Static factories either inflate
 * that layout or bind a view already inflated from it. The short factory forms pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated forms accept the component directly.
 * Both end in ViewDataBinding.inflateInternal or bind with R.layout.activity_edit_profile.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from the factories; each field is final and marked non-null.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adParentLayout;

  @NonNull
  public final CircleImageView addImageButton;

  @NonNull
  public final ImageView backIconMain;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView createRoomButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioButton;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvNotSpecified;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final RelativeLayout txtSave;

  @NonNull
  public final EditText userCity;

  @NonNull
  public final EditText userDob;

  @NonNull
  public final TextView userEmailEt;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final EditText userNameEt;

  /**
   * Protected; a subclass supplies the located views and _localFieldCount, which is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adParentLayout, CircleImageView addImageButton, ImageView backIconMain,
      CountryCodePicker ccp, TextView createRoomButton, LinearLayout linearLayout2,
      ProgressBar progressBar, RadioGroup radioButton, RadioButton radioFemale, RadioButton radioMale,
      ConstraintLayout topBar, TextView tvNotSpecified, TextView tvUsername,
      RelativeLayout txtSave, EditText userCity, EditText userDob, TextView userEmailEt,
      CircleImageView userImageView, EditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.addImageButton = addImageButton;
    this.backIconMain = backIconMain;
    this.ccp = ccp;
    this.createRoomButton = createRoomButton;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.radioButton = radioButton;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.topBar = topBar;
    this.tvNotSpecified = tvNotSpecified;
    this.tvUsername = tvUsername;
    this.txtSave = txtSave;
    this.userCity = userCity;
    this.userDob = userDob;
    this.userEmailEt = userEmailEt;
    this.userImageView = userImageView;
    this.userNameEt = userNameEt;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the general bind result is cast to this type,
   * so the view must come from activity_edit_profile.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument bind but with an explicit component in place of the default one.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
