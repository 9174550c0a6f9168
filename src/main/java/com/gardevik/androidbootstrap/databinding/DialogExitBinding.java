/*
 * Gives typed access to the dialog_exit layout: two text views, a FrameLayout, and the
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves body, then
 * frame_ad_view, then header, and either returns a binding or throws naming the first id not
 * found. Callers use the fields to fill the texts and the frame's contents.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.androidbootstrap.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Held as a FrameLayout, so callers can add or remove child views inside it.
   */
  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final TextView header;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull FrameLayout frameAdView, @NonNull TextView header) {
    this.rootView = rootView;
    this.body = body;
    this.frameAdView = frameAdView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent is used only for layout params. attachToParent true
    // with a null parent makes the addView below fail.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The lookup order is body, then frame_ad_view, then header. For example, if body and header
    // are both missing, the message names body, because the block is left at the first failure.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.frame_ad_view;
      // If the view with this id is not a FrameLayout, the assignment throws ClassCastException
      // rather than reporting a missing view.
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogExitBinding((LinearLayout) rootView, body, frameAdView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
