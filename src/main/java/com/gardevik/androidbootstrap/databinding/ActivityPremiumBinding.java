/*
 * Declares typed fields for the premium layout's views, among them three AppCompatButtons, an
 * ImageSlider, a Guideline and several text views, plus the static methods that create an
 * instance. Overloads without a component argument read DataBindingUtil's default component and
 * forward to a deprecated overload that takes one explicitly. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_premium. Because
 * the class is abstract, the object returned by those calls belongs to a concrete subclass, and
 * the bind path casts it back to this type.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.denzcoskun.imageslider.ImageSlider;
import com.gardevik.androidbootstrap.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCloseSubscription;

  @NonNull
  public final AppCompatButton btnSubscribeMonthly;

  @NonNull
  public final AppCompatButton btnSubscribeWeekly;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvFeatures1;

  @NonNull
  public final TextView tvFeatures2;

  @NonNull
  public final TextView tvFeatures3;

  @NonNull
  public final TextView tvFreeTry;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Only stores references, since the views arrive already resolved. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCloseSubscription, AppCompatButton btnSubscribeMonthly,
      AppCompatButton btnSubscribeWeekly, Guideline guideline, ImageSlider imageSlider,
      LinearLayoutCompat layoutContent, TextView tvCancelTime, TextView tvFeatures1,
      TextView tvFeatures2, TextView tvFeatures3, TextView tvFreeTry, TextView tvOnboarding,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseSubscription = btnCloseSubscription;
    this.btnSubscribeMonthly = btnSubscribeMonthly;
    this.btnSubscribeWeekly = btnSubscribeWeekly;
    this.guideline = guideline;
    this.imageSlider = imageSlider;
    this.layoutContent = layoutContent;
    this.tvCancelTime = tvCancelTime;
    this.tvFeatures1 = tvFeatures1;
    this.tvFeatures2 = tvFeatures2;
    this.tvFeatures3 = tvFeatures3;
    this.tvFreeTry = tvFreeTry;
    this.tvOnboarding = tvOnboarding;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is given and attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind produces the binding for the view by this layout id, and the cast
    // treats the result as this layout's binding.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
