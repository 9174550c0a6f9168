/*
 * Defines the abstract binding type for custom_request_item, which exposes a CircleImageView and
 * two TextViews as final fields. The subclass finds these views and passes them to the protected
 * constructor. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which call inflateInternal
 * with this layout's id. bind wraps a view that has already been inflated.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomRequestItemBinding extends ViewDataBinding {
  /**
   * This is the circular image view with id iv_request_sender.
   */
  @NonNull
  public final CircleImageView ivRequestSender;

  /**
   * This is the text view with id tv_accept_request. It sits in slot 3, yet the constructor takes
   * it as its second view argument.
   */
  @NonNull
  public final TextView tvAcceptRequest;

  @NonNull
  public final TextView tvRequestDetail;

  /**
   * The views are taken in alphabetical field order, not layout order, so the subclass must pass
   * slot 3 before slot 2.
   */
  protected CustomRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRequestSender, TextView tvAcceptRequest, TextView tvRequestDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRequestSender = ivRequestSender;
    this.tvAcceptRequest = tvAcceptRequest;
    this.tvRequestDetail = tvRequestDetail;
  }

  @NonNull
  public static CustomRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomRequestItemBinding>inflateInternal(inflater, R.layout.custom_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a view that is not attached to anything.
    return ViewDataBinding.<CustomRequestItemBinding>inflateInternal(inflater, R.layout.custom_request_item, null, false, component);
  }

  public static CustomRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that belongs to the custom_request_item layout id.
    return (CustomRequestItemBinding)bind(component, view, R.layout.custom_request_item);
  }
}
