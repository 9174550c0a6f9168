/*
 * Declares the data-binding type for the fragment_new_explore layout. Its nineteen final fields
 * cover buttons, text views, containers, a progress bar, four RecyclerViews and a TabLayout. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view. Every static inflate or bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout's id. The overloads without a component substitute DataBindingUtil's
 * default component, and the deprecated ones accept it as an Object.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gardevik.androidbootstrap.R;

public abstract class FragmentNewExploreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout clExplore;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final RelativeLayout layoutCountry;

  /**
   * Typed only as View, so only the plain View API is available on it without a cast.
   */
  @NonNull
  public final View layoutCountryIndicator;

  @NonNull
  public final TextView layoutCountryText;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutRooms;

  /**
   * Like layoutCountryIndicator, this is held as a plain View rather than a specific widget type.
   */
  @NonNull
  public final View layoutRoomsIndicators;

  @NonNull
  public final TextView layoutRoomsText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of four separate RecyclerViews (rvContent, rvContentCountry, rvCountries, rvExploreRooms).
   * Each needs its own adapter and layout manager from the caller; the binding only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentCountry;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final RecyclerView rvExploreRooms;

  /**
   * Despite its name, this field is a LinearLayout; the Material TabLayout is the
   * tabLayoutCategories field below.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutCategories;

  @NonNull
  public final TextView tvUserCountMsg;

  /**
   * The view parameters follow the same order as the fields, so a caller must pass them in exactly
   * this order; a swap between views of the same type would not be caught.
   */
  protected FragmentNewExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ConstraintLayout clExplore, FrameLayout flNativeAd,
      RelativeLayout layoutCountry, View layoutCountryIndicator, TextView layoutCountryText,
      LinearLayout layoutNoData, LinearLayout layoutNoInternet, RelativeLayout layoutRooms,
      View layoutRoomsIndicators, TextView layoutRoomsText, ProgressBar progressBar,
      RecyclerView rvContent, RecyclerView rvContentCountry, RecyclerView rvCountries,
      RecyclerView rvExploreRooms, LinearLayout tabLayout, TabLayout tabLayoutCategories,
      TextView tvUserCountMsg) {
    // ViewDataBinding's constructor receives the component, root and local field count unchanged,
    // before any view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.clExplore = clExplore;
    this.flNativeAd = flNativeAd;
    this.layoutCountry = layoutCountry;
    this.layoutCountryIndicator = layoutCountryIndicator;
    this.layoutCountryText = layoutCountryText;
    this.layoutNoData = layoutNoData;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutRooms = layoutRooms;
    this.layoutRoomsIndicators = layoutRoomsIndicators;
    this.layoutRoomsText = layoutRoomsText;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.rvContentCountry = rvContentCountry;
    this.rvCountries = rvCountries;
    this.rvExploreRooms = rvExploreRooms;
    this.tabLayout = tabLayout;
    this.tabLayoutCategories = tabLayoutCategories;
    this.tvUserCountMsg = tvUserCountMsg;
  }

  @NonNull
  public static FragmentNewExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with DataBindingUtil.getDefaultComponent()
    // as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_new_explore layout id decides what is inflated. attachToRoot true adds the tree
    // to root, which should then be non-null.
    return ViewDataBinding.<FragmentNewExploreBinding>inflateInternal(inflater, R.layout.fragment_new_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root carries no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentNewExploreBinding>inflateInternal(inflater, R.layout.fragment_new_explore, null, false, component);
  }

  public static FragmentNewExploreBinding bind(@NonNull View view) {
    // Has no @NonNull, unlike the inflate overloads, so the result may need a null check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding's bind, then casts the returned
    // binding to this type.
    return (FragmentNewExploreBinding)bind(component, view, R.layout.fragment_new_explore);
  }
}
