/*
 * Exposes the views of the activity_crop layout as final fields, including the CropImageView that
 * shows the crop area. Static inflate and bind factories resolve to that layout, using either the
 * default binding component or one passed in explicitly.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;
import com.isseiaoki.simplecropview.CropImageView;

/**
 * Abstract; instances come only from the static factories below.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityCrop;

  @NonNull
  public final FrameLayout adCrop;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivCropDone;

  /**
   * A separate binding object rather than a view, so the views it holds are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutBottomCropBinding layoutBottomCrop;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final View seperator;

  @NonNull
  public final View seperatorAd;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the views and the nested binding handed over by a subclass; nothing is looked up here.
   */
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityCrop, FrameLayout adCrop, CropImageView cropImageView,
      ImageView ivBack, ConstraintLayout ivCropDone, LayoutBottomCropBinding layoutBottomCrop,
      RelativeLayout rlBottomContainer, View seperator, View seperatorAd, ConstraintLayout toolBar,
      TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCrop = activityCrop;
    this.adCrop = adCrop;
    this.cropImageView = cropImageView;
    this.ivBack = ivBack;
    this.ivCropDone = ivCropDone;
    this.layoutBottomCrop = layoutBottomCrop;
    this.rlBottomContainer = rlBottomContainer;
    this.seperator = seperator;
    this.seperatorAd = seperatorAd;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must attach the
   * returned root view.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached until the caller places getRoot().
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_crop and casts the general result to this type.
   */
  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
