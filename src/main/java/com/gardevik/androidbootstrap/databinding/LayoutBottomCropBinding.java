/*
 * Exposes the views of layout_bottom_crop: six LinearLayout fields, six ImageView fields and one
 * TextView. It is created the same way as the other data binding classes in this package. The
 * inflate overloads run ViewDataBinding.inflateInternal on R.layout.layout_bottom_crop, and bind
 * wraps an existing root. The default component is used when none is supplied. The fields are
 * final and set once, so the references stay fixed for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public abstract class LayoutBottomCropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cropFree;

  @NonNull
  public final LinearLayout cropRatio1;

  @NonNull
  public final LinearLayout cropRatio2;

  @NonNull
  public final LinearLayout cropRatio3;

  @NonNull
  public final LinearLayout cropRatio4;

  @NonNull
  public final LinearLayout cropRatio5;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv169;

  @NonNull
  public final ImageView iv34;

  @NonNull
  public final ImageView iv43;

  @NonNull
  public final ImageView iv916;

  @NonNull
  public final ImageView ivfree;

  @NonNull
  public final TextView textViewUrduText;

  /**
   * The parameter order matches the field order, and each argument is stored unchanged in the
   * field of the same name.
   */
  protected LayoutBottomCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cropFree, LinearLayout cropRatio1, LinearLayout cropRatio2,
      LinearLayout cropRatio3, LinearLayout cropRatio4, LinearLayout cropRatio5, ImageView iv11,
      ImageView iv169, ImageView iv34, ImageView iv43, ImageView iv916, ImageView ivfree,
      TextView textViewUrduText) {
    // The base constructor must complete before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropFree = cropFree;
    this.cropRatio1 = cropRatio1;
    this.cropRatio2 = cropRatio2;
    this.cropRatio3 = cropRatio3;
    this.cropRatio4 = cropRatio4;
    this.cropRatio5 = cropRatio5;
    this.iv11 = iv11;
    this.iv169 = iv169;
    this.iv34 = iv34;
    this.iv43 = iv43;
    this.iv916 = iv916;
    this.ivfree = ivfree;
    this.textViewUrduText = textViewUrduText;
  }

  @NonNull
  public static LayoutBottomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true, and otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<LayoutBottomCropBinding>inflateInternal(inflater, R.layout.layout_bottom_crop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not yet part of any
    // hierarchy.
    return ViewDataBinding.<LayoutBottomCropBinding>inflateInternal(inflater, R.layout.layout_bottom_crop, null, false, component);
  }

  public static LayoutBottomCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the view against R.layout.layout_bottom_crop, and the cast narrows
    // the result. The view must be the root of that layout.
    return (LayoutBottomCropBinding)bind(component, view, R.layout.layout_bottom_crop);
  }
}
