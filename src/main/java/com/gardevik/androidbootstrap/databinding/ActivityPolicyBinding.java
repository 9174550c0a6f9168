/*
 * Holds typed references to the policy screen's views under a ConstraintLayout root: two
 * checkboxes, six text views, a LinearLayout, an ImageView and four nested ConstraintLayouts.
 * inflate creates the tree detached, adds it to the parent on request, and passes it to bind. bind
 * searches for fourteen child ids one after another, keeping the current id in one local so a
 * failure can report it. It builds the binding only after every lookup succeeds, so either all
 * fields are set or an exception is thrown.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.gardevik.androidbootstrap.R;

public final class ActivityPolicyBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * btnStart is typed as a ConstraintLayout, so callers handle a layout container here, not a
 * Button.
 */
@NonNull
public final ConstraintLayout btnStart;

@NonNull
public final CheckBox checkBox1;

@NonNull
public final CheckBox checkBox2;

@NonNull
public final ConstraintLayout contTerms;

@NonNull
public final ImageView ivIcon;

@NonNull
public final LinearLayout links;

@NonNull
public final ConstraintLayout term1;

@NonNull
public final ConstraintLayout term2;

@NonNull
public final TextView tvDesc;

@NonNull
public final TextView tvPrivacyLink;

@NonNull
public final TextView tvTerm;

@NonNull
public final TextView tvTerm2;

@NonNull
public final TextView tvTermsConditions;

@NonNull
public final TextView tvTermsLink;

private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout btnStart, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
    @NonNull ConstraintLayout contTerms, @NonNull ImageView ivIcon, @NonNull LinearLayout links,
    @NonNull ConstraintLayout term1, @NonNull ConstraintLayout term2, @NonNull TextView tvDesc,
    @NonNull TextView tvPrivacyLink, @NonNull TextView tvTerm, @NonNull TextView tvTerm2,
    @NonNull TextView tvTermsConditions, @NonNull TextView tvTermsLink) {
  this.rootView = rootView;
  this.btnStart = btnStart;
  this.checkBox1 = checkBox1;
  this.checkBox2 = checkBox2;
  this.contTerms = contTerms;
  this.ivIcon = ivIcon;
  this.links = links;
  this.term1 = term1;
  this.term2 = term2;
  this.tvDesc = tvDesc;
  this.tvPrivacyLink = tvPrivacyLink;
  this.tvTerm = tvTerm;
  this.tvTerm2 = tvTerm2;
  this.tvTermsConditions = tvTermsConditions;
  this.tvTermsLink = tvTermsLink;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
@CanIgnoreReturnValue
public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, root layout attributes that depend on parent layout params are not applied at
  // inflation.
  return inflate(inflater, null, false);
}

@NonNull
@CanIgnoreReturnValue
public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the layout's own root instead of the parent, which is what
  // bind expects. attachToParent true requires a non-null parent, since addView is called on it.
  View root = inflater.inflate(R.layout.activity_policy, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPolicyBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first required view that is missing.
  int id;
  // Each step sets id before its lookup, so on break the variable holds the failing id. For
  // example, if checkBox2 is absent, btnStart and checkBox1 resolve, the block exits at
  // R.id.checkBox2, and the message names that resource.
  missingId: {
    id = R.id.btnStart;
    ConstraintLayout btnStart = ViewBindings.findChildViewById(rootView, id);
    if (btnStart == null) {
      break missingId;
    }

    id = R.id.checkBox1;
    CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
    if (checkBox1 == null) {
      break missingId;
    }

    id = R.id.checkBox2;
    CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
    if (checkBox2 == null) {
      break missingId;
    }

    id = R.id.contTerms;
    ConstraintLayout contTerms = ViewBindings.findChildViewById(rootView, id);
    if (contTerms == null) {
      break missingId;
    }

    id = R.id.ivIcon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      break missingId;
    }

    id = R.id.links;
    LinearLayout links = ViewBindings.findChildViewById(rootView, id);
    if (links == null) {
      break missingId;
    }

    id = R.id.term1;
    ConstraintLayout term1 = ViewBindings.findChildViewById(rootView, id);
    if (term1 == null) {
      break missingId;
    }

    id = R.id.term2;
    ConstraintLayout term2 = ViewBindings.findChildViewById(rootView, id);
    if (term2 == null) {
      break missingId;
    }

    id = R.id.tvDesc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      break missingId;
    }

    id = R.id.tvPrivacyLink;
    TextView tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
    if (tvPrivacyLink == null) {
      break missingId;
    }

    id = R.id.tvTerm;
    TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
    if (tvTerm == null) {
      break missingId;
    }

    id = R.id.tvTerm2;
    TextView tvTerm2 = ViewBindings.findChildViewById(rootView, id);
    if (tvTerm2 == null) {
      break missingId;
    }

    // This is the only snake_case id. The field tvTermsConditions maps to tv_terms_conditions, so
    // search the layout by the id form.
    id = R.id.tv_terms_conditions;
    TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
    if (tvTermsConditions == null) {
      break missingId;
    }

    id = R.id.tvTermsLink;
    TextView tvTermsLink = ViewBindings.findChildViewById(rootView, id);
    if (tvTermsLink == null) {
      break missingId;
    }

    // Reached only when all fourteen lookups returned non-null; the cast requires the root to be a
    // ConstraintLayout.
    return new ActivityPolicyBinding((ConstraintLayout) rootView, btnStart, checkBox1, checkBox2,
        contTerms, ivIcon, links, term1, term2, tvDesc, tvPrivacyLink, tvTerm, tvTerm2,
        tvTermsConditions, tvTermsLink);
  }
  // getResourceName returns the package-qualified name of the id, so the message identifies the
  // exact view in the layout.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
