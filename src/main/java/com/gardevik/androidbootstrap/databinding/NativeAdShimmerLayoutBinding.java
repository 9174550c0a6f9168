/*
 * Wraps the native-ad placeholder layout. inflate builds the native_ad_shimmer_layout tree and
 * hands its root to bind. bind looks up the ad frame and the shimmer frame by ID and keeps them,
 * with the root, in final fields. Callers put the ad into adFrame and use shimmerFrame as the
 * loading effect, as ViewAllUsersActivity does when it passes both to AdsManager.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardevik.androidbootstrap.R;

public final class NativeAdShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  private NativeAdShimmerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so that bind runs the same
    // way in both cases. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.native_ad_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // When a lookup fails, id still holds that view's ID, so the exception names the first view
    // that is missing. For example, if adFrame is found but shimmerFrame is not, the message names
    // shimmerFrame.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.shimmerFrame;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new NativeAdShimmerLayoutBinding((FrameLayout) rootView, adFrame, shimmerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
