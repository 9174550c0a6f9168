/*
 * Wraps the onboarding layout under a ConstraintLayout root: a ViewPager, a SpringDotsIndicator, a
 * Guideline and two text views. inflate builds the view tree detached, optionally adds it to a
 * parent, and hands it to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent. Once construction succeeds, every field is final and non-null.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.gardevik.androidbootstrap.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView buttonNext;

@NonNull
public final SpringDotsIndicator dot1;

@NonNull
public final Guideline guideline26;

@NonNull
public final ViewPager pagerIntro;

@NonNull
public final TextView skipBtn;

private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView buttonNext, @NonNull SpringDotsIndicator dot1, @NonNull Guideline guideline26,
    @NonNull ViewPager pagerIntro, @NonNull TextView skipBtn) {
  this.rootView = rootView;
  this.buttonNext = buttonNext;
  this.dot1 = dot1;
  this.guideline26 = guideline26;
  this.pagerIntro = pagerIntro;
  this.skipBtn = skipBtn;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
@CanIgnoreReturnValue
public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root is created without layout params from a parent and left
  // unattached.
  return inflate(inflater, null, false);
}

@NonNull
@CanIgnoreReturnValue
public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
  if (attachToParent) {
    // Adding the view here, instead of inflating with attach true, keeps root as the inflated
    // layout itself, which bind needs. A null parent with attachToParent true throws.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first required view that is missing.
  int id;
  missingId: {
    // Lookups run in the order button_next, dot1, guideline26, pager_intro, skip_btn. For example,
    // if dot1 is missing, id is left at R.id.dot1 and the thrown message names it.
    id = R.id.button_next;
    TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
    if (buttonNext == null) {
      break missingId;
    }

    id = R.id.dot1;
    SpringDotsIndicator dot1 = ViewBindings.findChildViewById(rootView, id);
    if (dot1 == null) {
      break missingId;
    }

    id = R.id.guideline26;
    Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
    if (guideline26 == null) {
      break missingId;
    }

    id = R.id.pager_intro;
    ViewPager pagerIntro = ViewBindings.findChildViewById(rootView, id);
    if (pagerIntro == null) {
      break missingId;
    }

    id = R.id.skip_btn;
    TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
    if (skipBtn == null) {
      break missingId;
    }

    // Casts rootView to ConstraintLayout, so binding a tree whose root is another type throws
    // ClassCastException.
    return new ActivityOnBoardingBinding((ConstraintLayout) rootView, buttonNext, dot1, guideline26,
        pagerIntro, skipBtn);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
