/*
 * Fills the injectable fields of a RoomDetailActivity from three providers captured at
 * construction, with create as a static factory for the same object. injectMembers first hands a
 * dispatching injector to the base activity's own injection step, then fetches each view model and
 * assigns it to the activity. Each call asks every provider for a value once, so whether two
 * activities share a view model depends on how the providers are scoped.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.RoomDetailViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RoomDetailActivity_MembersInjector implements MembersInjector<RoomDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RoomDetailViewModel> roomDetailViewModelProvider;

  private final Provider<MessagingViewModel> messagingViewModelProvider;

  public RoomDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RoomDetailViewModel> roomDetailViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.roomDetailViewModelProvider = roomDetailViewModelProvider;
    this.messagingViewModelProvider = messagingViewModelProvider;
  }

  public static MembersInjector<RoomDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RoomDetailViewModel> roomDetailViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    return new RoomDetailActivity_MembersInjector(androidInjectorProvider, roomDetailViewModelProvider, messagingViewModelProvider);
  }

  /**
   * The base class's injector field is filled before this class's own fields, mirroring the class
   * hierarchy, so the activity's fields are all set by the time injectMembers returns.
   */
  @Override
  public void injectMembers(RoomDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRoomDetailViewModel(instance, roomDetailViewModelProvider.get());
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector; it writes the field
   * directly, which requires the field to be visible from this package.
   */
  public static void injectRoomDetailViewModel(RoomDetailActivity instance,
      RoomDetailViewModel roomDetailViewModel) {
    instance.roomDetailViewModel = roomDetailViewModel;
  }

  public static void injectMessagingViewModel(RoomDetailActivity instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }
}
