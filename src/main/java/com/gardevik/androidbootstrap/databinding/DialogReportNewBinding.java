/*
 * Gives typed access to the dialog_report_new layout, whose root is a RelativeLayout holding six
 * bound children: a LinearLayout, two AppCompatTextViews, an EditText, an
 * AppCompatAutoCompleteTextView and a nested RelativeLayout. inflate creates the tree and hands
 * its root to bind. bind resolves all six ids in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first id missing in
 * that order.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.androidbootstrap.R;

public final class DialogReportNewBinding implements ViewBinding {
  /**
   * Distinct from the relativeLayout field below: this is the layout's root, which is returned by
   * getRoot, while that field is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cbLayout;

  @NonNull
  public final AppCompatTextView cdReportBtn;

  @NonNull
  public final EditText edtReason;

  /**
   * Bound as an AppCompatAutoCompleteTextView, so a view under header_text of any other type fails
   * at lookup with ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView headerText;

  @NonNull
  public final AppCompatTextView ivCancelBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  private DialogReportNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cbLayout, @NonNull AppCompatTextView cdReportBtn,
      @NonNull EditText edtReason, @NonNull AppCompatAutoCompleteTextView headerText,
      @NonNull AppCompatTextView ivCancelBtn, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.cbLayout = cbLayout;
    this.cdReportBtn = cdReportBtn;
    this.edtReason = edtReason;
    this.headerText = headerText;
    this.ivCancelBtn = ivCancelBtn;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching happens only through addView. A
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The ids mix naming styles (cb_layout, edtReason, relativeLayout), and each must match the
    // layout exactly as written. The first id that resolves to nothing ends the block with id
    // still set to it.
    missingId: {
      id = R.id.cb_layout;
      LinearLayout cbLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.cd_report_btn;
      AppCompatTextView cdReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (cdReportBtn == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatAutoCompleteTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iv_cancel_btn;
      AppCompatTextView ivCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // Found by id among the root's children, so this returns a child view and never the root
      // RelativeLayout itself.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogReportNewBinding((RelativeLayout) rootView, cbLayout, cdReportBtn, edtReason,
          headerText, ivCancelBtn, relativeLayout);
    }
    // Turns the integer id into its package:type/entry name, so the message names, for example,
    // edtReason rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
