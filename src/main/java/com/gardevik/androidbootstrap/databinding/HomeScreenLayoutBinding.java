/*
 * Gives typed access to the bottom navigation bar, the FrameLayout container and the ViewPager of
 * the home_screen_layout layout. Instances come only from two places. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a root that is already
 * inflated. When no component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gardevik.androidbootstrap.R;

public abstract class HomeScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager viewpagerMain;

  protected HomeScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container, ViewPager viewpagerMain) {
    // The base class is initialised before the three final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.viewpagerMain = viewpagerMain;
  }

  @NonNull
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only if attachToRoot is true, and otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<HomeScreenLayoutBinding>inflateInternal(inflater, R.layout.home_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view with no parent. The caller decides where it goes.
    return ViewDataBinding.<HomeScreenLayoutBinding>inflateInternal(inflater, R.layout.home_screen_layout, null, false, component);
  }

  public static HomeScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of home_screen_layout, because the base bind resolves it
    // against that layout id before the cast.
    return (HomeScreenLayoutBinding)bind(component, view, R.layout.home_screen_layout);
  }
}
