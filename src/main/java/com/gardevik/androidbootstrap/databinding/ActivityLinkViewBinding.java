/*
 * Wraps the inflated link-view layout, a close ImageButton and a WebView under a ConstraintLayout
 * root, as typed fields. Both inflate overloads inflate the layout detached, optionally add it to
 * a parent, and then pass it to bind, which finds each child by id and fails fast if one is
 * absent.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.gardevik.androidbootstrap.R;

public final class ActivityLinkViewBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageButton btnClose;

@NonNull
public final WebView webView;

private ActivityLinkViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
    @NonNull WebView webView) {
  this.rootView = rootView;
  this.btnClose = btnClose;
  this.webView = webView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
@CanIgnoreReturnValue
public static ActivityLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root gets no layout params from a parent and is never attached.
  return inflate(inflater, null, false);
}

@NonNull
@CanIgnoreReturnValue
public static ActivityLinkViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the layout's own root rather than the parent. If
  // attachToParent is true, parent must be non-null because addView is called on it.
  View root = inflater.inflate(R.layout.activity_link_view, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLinkViewBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.btnClose;
    ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) {
      break missingId;
    }

    id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    // The cast requires the root view to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityLinkViewBinding((ConstraintLayout) rootView, btnClose, webView);
  }
  // id still holds the id of the lookup that failed, so the message names the first missing view,
  // checking btnClose before webView.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
