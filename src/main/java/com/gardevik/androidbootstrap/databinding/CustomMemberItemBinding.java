/*
 * Defines the abstract binding type for custom_member_item, which exposes three final views: a
 * CircleImageView, a TextView and a plain View. The subclass finds these views and passes them to
 * the protected constructor. The inflate overloads without a component pass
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

public abstract class CustomMemberItemBinding extends ViewDataBinding {
  /**
   * This is the circular image view with id card_member_iv.
   */
  @NonNull
  public final CircleImageView cardMemberIv;

  @NonNull
  public final TextView tvMemberName;

  /**
   * This field is typed as plain View, so callers get only the View API, such as background or
   * visibility.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The subclass passes the views in this order. The argument order must stay in step with the
   * subclass's casts of slots 1, 2 and 3.
   */
  protected CustomMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cardMemberIv, TextView tvMemberName, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMemberIv = cardMemberIv;
    this.tvMemberName = tvMemberName;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static CustomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMemberItemBinding>inflateInternal(inflater, R.layout.custom_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view, for example for an adapter to attach
    // later.
    return ViewDataBinding.<CustomMemberItemBinding>inflateInternal(inflater, R.layout.custom_member_item, null, false, component);
  }

  public static CustomMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that belongs to the custom_member_item layout id.
    return (CustomMemberItemBinding)bind(component, view, R.layout.custom_member_item);
  }
}
