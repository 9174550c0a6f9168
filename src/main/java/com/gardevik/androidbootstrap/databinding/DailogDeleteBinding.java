/*
 * Gives typed access to the dailog_delete layout. It binds the same four ids and types as
 * DailogCancelBinding, but from a different layout. inflate creates the view tree and passes its
 * root to bind. bind checks each id in order and either returns a binding holding the LinearLayout
 * root and the four text views, or throws naming the first id it could not resolve. Nothing is
 * shared between instances; each binding only holds the views it found.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.androidbootstrap.R;

public final class DailogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnLeave;

  @NonNull
  public final TextView dialogBtnStay;

  @NonNull
  public final TextView discText;

  @NonNull
  public final TextView headerText;

  private DailogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogBtnLeave,
      @NonNull TextView dialogBtnStay, @NonNull TextView discText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.dialogBtnLeave = dialogBtnLeave;
    this.dialogBtnStay = dialogBtnStay;
    this.discText = discText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is deferred to addView. A
    // null parent is therefore acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.dailog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The labeled block acts as a single failure exit: any missing view breaks out with id still
    // pointing at it. For example, if only disc_text is absent, the first two lookups pass and the
    // exception names disc_text.
    missingId: {
      id = R.id.dialog_btn_leave;
      TextView dialogBtnLeave = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeave == null) {
        break missingId;
      }

      id = R.id.dialog_btn_stay;
      TextView dialogBtnStay = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnStay == null) {
        break missingId;
      }

      id = R.id.disc_text;
      TextView discText = ViewBindings.findChildViewById(rootView, id);
      if (discText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new DailogDeleteBinding((LinearLayout) rootView, dialogBtnLeave, dialogBtnStay,
          discText, headerText);
    }
    // The name is looked up through the root's resources, so the message shows the full
    // package:type/entry id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
