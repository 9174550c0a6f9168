/*
 * Declares typed fields for the views of the main layout with a drawer, including a nested binding
 * for the navigation drawer content, plus the static entry points that produce an instance. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated counterpart. That counterpart calls into
 * ViewDataBinding with R.layout.activity_main_with_drawer. Because the class is abstract,
 * instances come back from ViewDataBinding's inflate and bind paths rather than from direct
 * construction.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.gardevik.androidbootstrap.R;

@SuppressWarnings("unchecked")
public abstract class ActivityMainWithDrawerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView drawerChatButton;

  @NonNull
  public final TextView drawerHeaderTv;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button drawerMenuButton;

  @NonNull
  public final ImageView drawerPremiumButton;

  @NonNull
  public final ImageView drawerSearchButton;

  @NonNull
  public final TextView ivCreateVideo;

  @NonNull
  public final LayoutDrawerBinding layoutNavigationView;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then stores
   * each view reference. This constructor performs no lookup, so every view must already be
   * resolved from the root by the caller.
   */
  protected ActivityMainWithDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ImageView drawerChatButton, TextView drawerHeaderTv,
      DrawerLayout drawerLayout, Button drawerMenuButton, ImageView drawerPremiumButton,
      ImageView drawerSearchButton, TextView ivCreateVideo,
      LayoutDrawerBinding layoutNavigationView, ConstraintLayout layoutToolbar,
      NavigationView navigationView, ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerChatButton = drawerChatButton;
    this.drawerHeaderTv = drawerHeaderTv;
    this.drawerLayout = drawerLayout;
    this.drawerMenuButton = drawerMenuButton;
    this.drawerPremiumButton = drawerPremiumButton;
    this.drawerSearchButton = drawerSearchButton;
    this.ivCreateVideo = ivCreateVideo;
    this.layoutNavigationView = layoutNavigationView;
    this.layoutToolbar = layoutToolbar;
    this.navigationView = navigationView;
    this.viewpagerMain = viewpagerMain;
  }

  @NonNull
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against an optional parent; attachToRoot decides whether the inflated view is added
    // to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainWithDrawerBinding>inflateInternal(inflater, R.layout.activity_main_with_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached and has no layout
    // params from a parent.
    return ViewDataBinding.<ActivityMainWithDrawerBinding>inflateInternal(inflater, R.layout.activity_main_with_drawer, null, false, component);
  }

  @NonNull
  public static ActivityMainWithDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWithDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result, which is looked up by this layout id, to this
    // class.
    return (ActivityMainWithDrawerBinding)bind(component, view, R.layout.activity_main_with_drawer);
  }
}
