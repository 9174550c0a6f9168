/*
 * Holds typed references to the views of the fragment_profile layout, so callers reach them as
 * fields instead of looking each one up by id. There are two ways to get an instance. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view hierarchy that already exists. Both key on R.layout.fragment_profile, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Every view field is
 * final, marked @NonNull and assigned exactly once in the protected constructor.
 */
package com.gardevik.androidbootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.androidbootstrap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract with a protected constructor, so code outside the package and its subclasses obtains
 * instances only from the static inflate and bind methods, which cast the base-class result to
 * this type.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView addImageButton;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout layoutFollowers;

  @NonNull
  public final View layoutFollowersIndicator;

  @NonNull
  public final TextView layoutFollowersText;

  @NonNull
  public final RelativeLayout layoutFollowing;

  @NonNull
  public final View layoutFollowingIndicator;

  @NonNull
  public final TextView layoutFollowingText;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutRooms;

  @NonNull
  public final View layoutRoomsIndicator;

  @NonNull
  public final TextView layoutRoomsText;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field is typed RadioGroup, while radioFemale and radioMale are the RadioButton fields.
   */
  @NonNull
  public final RadioGroup radioButton;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvRoomsCount;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final EditText userCity;

  @NonNull
  public final EditText userDob;

  @NonNull
  public final TextView userEmailEt;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final EditText userNameEt;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView addImageButton, FrameLayout flNativeAd, FrameLayout frameLayout,
      RelativeLayout layoutFollowers, View layoutFollowersIndicator, TextView layoutFollowersText,
      RelativeLayout layoutFollowing, View layoutFollowingIndicator, TextView layoutFollowingText,
      LinearLayout layoutNoData, RelativeLayout layoutRooms, View layoutRoomsIndicator,
      TextView layoutRoomsText, LinearLayout layoutStats, LinearLayout linearLayout2,
      ConstraintLayout lyRoot, ProgressBar progressBar, RadioGroup radioButton,
      RadioButton radioFemale, RadioButton radioMale, RecyclerView rvContent,
      LinearLayout tabLayout, TextView tvFollowersCount, TextView tvFollowingCount,
      TextView tvRoomsCount, TextView tvUsername, TextView tvViewAll, EditText userCity,
      EditText userDob, TextView userEmailEt, CircleImageView userImageView, EditText userNameEt) {
    // The base constructor must run first and receives the root view and the local field count.
    // The view references are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.flNativeAd = flNativeAd;
    this.frameLayout = frameLayout;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowersIndicator = layoutFollowersIndicator;
    this.layoutFollowersText = layoutFollowersText;
    this.layoutFollowing = layoutFollowing;
    this.layoutFollowingIndicator = layoutFollowingIndicator;
    this.layoutFollowingText = layoutFollowingText;
    this.layoutNoData = layoutNoData;
    this.layoutRooms = layoutRooms;
    this.layoutRoomsIndicator = layoutRoomsIndicator;
    this.layoutRoomsText = layoutRoomsText;
    this.layoutStats = layoutStats;
    this.linearLayout2 = linearLayout2;
    this.lyRoot = lyRoot;
    this.progressBar = progressBar;
    this.radioButton = radioButton;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvRoomsCount = tvRoomsCount;
    this.tvUsername = tvUsername;
    this.tvViewAll = tvViewAll;
    this.userCity = userCity;
    this.userDob = userDob;
    this.userEmailEt = userEmailEt;
    this.userImageView = userImageView;
    this.userNameEt = userNameEt;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile with root as parent. Following
    // LayoutInflater rules, the new view is added to root only when attachToRoot is true, and
    // otherwise root just supplies layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent, which the caller must add to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean no layout parameters come from a parent, so the
    // root's own layout attributes are not resolved against any container.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by a fragment. The view must be
    // the root of the fragment_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against R.layout.fragment_profile, and the cast narrows its
    // general ViewDataBinding result to this class.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
