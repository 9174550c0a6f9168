/*
 * Declares the typed view fields of the fragment_inbox layout and the static entry points that
 * produce them. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then reach inflateInternal with
 * R.layout.fragment_inbox. bind wraps an already inflated view in the same way. The concrete
 * FragmentInboxBindingImpl supplies the actual views through the protected constructor.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevik.androidbootstrap.R;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters come in alphabetical order of the field names, and FragmentInboxBindingImpl passes
   * its cast slots in exactly that order. _localFieldCount is the number of observable fields the
   * subclass tracks, which is 0 for this layout.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNativeAd, LinearLayout layoutNoData, LinearLayout layoutNoInternet,
      ProgressBar progressBar, RecyclerView rvNotifications, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNativeAd = flNativeAd;
    this.layoutNoData = layoutNoData;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached, and its layout parameters are not
    // generated from any parent.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through R.layout.fragment_inbox, so the view passed in must be a root
    // inflated from that layout for the cast to hold.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
