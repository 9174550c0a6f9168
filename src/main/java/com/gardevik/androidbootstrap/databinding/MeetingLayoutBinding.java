/*
 * Declares the data-binding base type for the meeting_layout layout, holding its guideline, image,
 * text, two connect rows and a nested NativeAdShimmerLayoutBinding. Its static inflate and bind
 * overloads delegate to ViewDataBinding with the layout ID, using the default binding component
 * unless one is supplied through the deprecated overloads.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardevik.androidbootstrap.R;

public abstract class MeetingLayoutBinding extends ViewDataBinding {
  /**
   * A binding of its own for the ad section, so its views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final NativeAdShimmerLayoutBinding adParentLayout;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layoutConnectWithVideo;

  @NonNull
  public final LinearLayout layoutConnectWithVoice;

  @NonNull
  public final TextView textView14;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track; the
   * view fields are set once here and stay final.
   */
  protected MeetingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdShimmerLayoutBinding adParentLayout, Guideline guideline14, ImageView imageView7,
      LinearLayout layoutConnectWithVideo, LinearLayout layoutConnectWithVoice,
      TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.guideline14 = guideline14;
    this.imageView7 = imageView7;
    this.layoutConnectWithVideo = layoutConnectWithVideo;
    this.layoutConnectWithVoice = layoutConnectWithVoice;
    this.textView14 = textView14;
  }

  @NonNull
  public static MeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates meeting_layout and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<MeetingLayoutBinding>inflateInternal(inflater, R.layout.meeting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeetingLayoutBinding>inflateInternal(inflater, R.layout.meeting_layout, null, false, component);
  }

  public static MeetingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast to MeetingLayoutBinding depends on the view having
    // been inflated from meeting_layout.
    return (MeetingLayoutBinding)bind(component, view, R.layout.meeting_layout);
  }
}
