/*
 * Defines the abstract binding type for content_main_with_drawer, which exposes a single
 * FrameLayout field. The subclass passes that view into the constructor, which stores it once. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * @Deprecated overloads, which call inflateInternal with this layout's id. bind attaches a binding
 * to a view that is already inflated.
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

import com.gardevik.androidbootstrap.R;

public abstract class ContentMainWithDrawerBinding extends ViewDataBinding {
  /**
   * The field holds the view with id frame_container. It is final, so it stays fixed for the life
   * of the binding.
   */
  @NonNull
  public final FrameLayout frameContainer;

  protected ContentMainWithDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass takes this view from slot 1 of its mapped array.
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static ContentMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainWithDrawerBinding>inflateInternal(inflater, R.layout.content_main_with_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<ContentMainWithDrawerBinding>inflateInternal(inflater, R.layout.content_main_with_drawer, null, false, component);
  }

  public static ContentMainWithDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainWithDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that belongs to the content_main_with_drawer layout id.
    return (ContentMainWithDrawerBinding)bind(component, view, R.layout.content_main_with_drawer);
  }
}
