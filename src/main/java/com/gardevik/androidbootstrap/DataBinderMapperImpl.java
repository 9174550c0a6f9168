/*
 * Maps Android layout resource ids to the AndroidX Data Binding classes that bind them, and maps
 * the tag strings on root views back to those resource ids. A binding request with a layout id is
 * first turned into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. That index picks one
 * switch case, which checks the root view's tag before building the matching binding class.
 * getLayoutId works in the other direction through a string-keyed map, and convertBrIdToString
 * turns a binding variable id into its name. All tables are static and filled once in static
 * initializers, so the mapper itself keeps no per-instance state.
 */
package com.gardevik.androidbootstrap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices for each bindable layout run from 1 to 24. They serve only as keys for the
   * switch in getDataBinder, and keeping every one above zero lets 0 mean the layout is not known
   * here.
   */
  private static final int LAYOUT_ACTIVITYCREATENEWROOM = 1;

  private static final int LAYOUT_ACTIVITYCROP = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAINWITHDRAWER = 5;

  private static final int LAYOUT_ACTIVITYPREMIUM = 6;

  private static final int LAYOUT_ACTIVITYPUBLICPROFILE = 7;

  private static final int LAYOUT_ACTIVITYROOMDETAIL = 8;

  private static final int LAYOUT_ACTIVITYVIEWALLUSERS = 9;

  private static final int LAYOUT_APPBARMAIN = 10;

  private static final int LAYOUT_CONTENTMAINWITHDRAWER = 11;

  private static final int LAYOUT_CUSTOMMEMBERITEM = 12;

  /**
   * The request and requested items hold 14 and 13, the reverse of their declaration order. The
   * lookup table and the switch refer to both by name, so only the pairing matters, not the
   * numeric order.
   */
  private static final int LAYOUT_CUSTOMREQUESTEDITEM = 14;

  private static final int LAYOUT_CUSTOMREQUESTITEM = 13;

  private static final int LAYOUT_FLAGITEM = 15;

  private static final int LAYOUT_FRAGMENTINBOX = 16;

  private static final int LAYOUT_FRAGMENTNEWEXPLORE = 17;

  private static final int LAYOUT_FRAGMENTPROFILE = 18;

  private static final int LAYOUT_HOMESCREENLAYOUT = 19;

  private static final int LAYOUT_LAYOUTBOTTOMCROP = 20;

  private static final int LAYOUT_LAYOUTDRAWER = 21;

  private static final int LAYOUT_MEETINGLAYOUT = 22;

  private static final int LAYOUT_MYROOMSLISTITEMVIEW = 23;

  private static final int LAYOUT_ROOMSLISTITEMVIEW = 24;

  /**
   * Maps an R.layout resource id to its internal index and is sized for the 24 entries below.
   * SparseIntArray.get returns 0 for a key that was never put, which getDataBinder treats as a
   * miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once when the class loads, so every getDataBinder call sees the full table. Each
    // layout needs an entry here, a constant, a switch case and a tag entry in
    // InnerLayoutIdLookup. A layout missing from any of these stays unresolved wherever that piece
    // is consulted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_room, LAYOUT_ACTIVITYCREATENEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_with_drawer, LAYOUT_ACTIVITYMAINWITHDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_profile, LAYOUT_ACTIVITYPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_detail, LAYOUT_ACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_users, LAYOUT_ACTIVITYVIEWALLUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_with_drawer, LAYOUT_CONTENTMAINWITHDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_member_item, LAYOUT_CUSTOMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_request_item, LAYOUT_CUSTOMREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_requested_item, LAYOUT_CUSTOMREQUESTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flag_item, LAYOUT_FLAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_explore, LAYOUT_FRAGMENTNEWEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen_layout, LAYOUT_HOMESCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_crop, LAYOUT_LAYOUTBOTTOMCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_layout, LAYOUT_MEETINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_rooms_list_item_view, LAYOUT_MYROOMSLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rooms_list_item_view, LAYOUT_ROOMSLISTITEMVIEW);
  }

  /**
   * Builds the binding object for a single root view. For example, R.layout.flag_item looks up to
   * 15, and the switch reaches LAYOUT_FLAGITEM. A view tagged "layout/flag_item_0" then gets a new
   * FlagItemBindingImpl, while the same view with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table comes back as 0, which skips straight to the null return
    // without reading the tag.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout/<name>_0 string checked below. It is compared with
      // String.equals, so a tag object of another type never matches.
      final Object tag = view.getTag();
      // For a known layout, a root without a tag cannot be checked, so the call fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same one stored for that layout in
      // InnerLayoutIdLookup. It either returns a fresh binding or throws, and no case falls
      // through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATENEWROOM: {
          if ("layout/activity_create_new_room_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityCreateNewRoomBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, so a view
          // inflated from a different layout reports which tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_create_new_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINWITHDRAWER: {
          if ("layout/activity_main_with_drawer_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityMainWithDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_with_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICPROFILE: {
          if ("layout/activity_public_profile_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityPublicProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMDETAIL: {
          if ("layout/activity_room_detail_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLUSERS: {
          if ("layout/activity_view_all_users_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ActivityViewAllUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_all_users is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAINWITHDRAWER: {
          if ("layout/content_main_with_drawer_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.ContentMainWithDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_with_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMEMBERITEM: {
          if ("layout/custom_member_item_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.CustomMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREQUESTITEM: {
          if ("layout/custom_request_item_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.CustomRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREQUESTEDITEM: {
          if ("layout/custom_requested_item_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.CustomRequestedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_requested_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLAGITEM: {
          if ("layout/flag_item_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.FlagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWEXPLORE: {
          if ("layout/fragment_new_explore_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.FragmentNewExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENLAYOUT: {
          if ("layout/home_screen_layout_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.HomeScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMCROP: {
          if ("layout/layout_bottom_crop_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.LayoutBottomCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if ("layout/layout_drawer_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.LayoutDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGLAYOUT: {
          if ("layout/meeting_layout_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.MeetingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYROOMSLISTITEMVIEW: {
          if ("layout/my_rooms_list_item_view_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.MyRoomsListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_rooms_list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMSLISTITEMVIEW: {
          if ("layout/rooms_list_item_view_0".equals(tag)) {
            return new com.gardevik.androidbootstrap.databinding.RoomsListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rooms_list_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in the table, since all 24 indices have a case
    // and every case returns or throws.
    return null;
  }

  /**
   * Variant for a layout with several root views, in which only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id lookup as the single-view method, with 0 again meaning an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag on a known layout throws, and later array entries
      // are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout id was found.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. For example,
   * "layout/activity_login_0" yields R.layout.activity_login, and any string not in the map yields
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the shared not-found result for a null tag and an unknown tag alike.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys here loads InnerLayoutIdLookup and runs its static block, so the
    // string map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw a NullPointerException, so a null result is turned into
    // 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 0 gives "_all", 1 gives "listener", and any other
   * id gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Its single entry is the base-adapters
   * mapper from the data binding library, and a new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the id-to-name table is built on first use of sKeys rather than when
   * DataBinderMapperImpl loads. Its capacity of 2 matches its two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. Like InnerBrLookup, it is
   * initialised on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching switch
      // case in getDataBinder accepts. A tag that resolves here therefore also passes that case's
      // check.
      sKeys.put("layout/activity_create_new_room_0", com.gardevik.androidbootstrap.R.layout.activity_create_new_room);
      sKeys.put("layout/activity_crop_0", com.gardevik.androidbootstrap.R.layout.activity_crop);
      sKeys.put("layout/activity_edit_profile_0", com.gardevik.androidbootstrap.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_login_0", com.gardevik.androidbootstrap.R.layout.activity_login);
      sKeys.put("layout/activity_main_with_drawer_0", com.gardevik.androidbootstrap.R.layout.activity_main_with_drawer);
      sKeys.put("layout/activity_premium_0", com.gardevik.androidbootstrap.R.layout.activity_premium);
      sKeys.put("layout/activity_public_profile_0", com.gardevik.androidbootstrap.R.layout.activity_public_profile);
      sKeys.put("layout/activity_room_detail_0", com.gardevik.androidbootstrap.R.layout.activity_room_detail);
      sKeys.put("layout/activity_view_all_users_0", com.gardevik.androidbootstrap.R.layout.activity_view_all_users);
      sKeys.put("layout/app_bar_main_0", com.gardevik.androidbootstrap.R.layout.app_bar_main);
      sKeys.put("layout/content_main_with_drawer_0", com.gardevik.androidbootstrap.R.layout.content_main_with_drawer);
      sKeys.put("layout/custom_member_item_0", com.gardevik.androidbootstrap.R.layout.custom_member_item);
      sKeys.put("layout/custom_request_item_0", com.gardevik.androidbootstrap.R.layout.custom_request_item);
      sKeys.put("layout/custom_requested_item_0", com.gardevik.androidbootstrap.R.layout.custom_requested_item);
      sKeys.put("layout/flag_item_0", com.gardevik.androidbootstrap.R.layout.flag_item);
      sKeys.put("layout/fragment_inbox_0", com.gardevik.androidbootstrap.R.layout.fragment_inbox);
      sKeys.put("layout/fragment_new_explore_0", com.gardevik.androidbootstrap.R.layout.fragment_new_explore);
      sKeys.put("layout/fragment_profile_0", com.gardevik.androidbootstrap.R.layout.fragment_profile);
      sKeys.put("layout/home_screen_layout_0", com.gardevik.androidbootstrap.R.layout.home_screen_layout);
      sKeys.put("layout/layout_bottom_crop_0", com.gardevik.androidbootstrap.R.layout.layout_bottom_crop);
      sKeys.put("layout/layout_drawer_0", com.gardevik.androidbootstrap.R.layout.layout_drawer);
      sKeys.put("layout/meeting_layout_0", com.gardevik.androidbootstrap.R.layout.meeting_layout);
      sKeys.put("layout/my_rooms_list_item_view_0", com.gardevik.androidbootstrap.R.layout.my_rooms_list_item_view);
      sKeys.put("layout/rooms_list_item_view_0", com.gardevik.androidbootstrap.R.layout.rooms_list_item_view);
    }
  }
}
