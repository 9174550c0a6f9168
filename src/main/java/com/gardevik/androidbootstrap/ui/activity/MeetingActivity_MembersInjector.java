/*
 * Fills MeetingActivity's injected fields from three providers captured when the injector is
 * built. Each injectMembers call first gives the base activity its android injector. It then pulls
 * a create-room view model and a messaging view model from their providers and writes them
 * straight into the activity's package-visible fields.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MeetingActivity_MembersInjector implements MembersInjector<MeetingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider;

  private final Provider<MessagingViewModel> messagingViewModelProvider;

  public MeetingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.createNewRoomViewModelProvider = createNewRoomViewModelProvider;
    this.messagingViewModelProvider = messagingViewModelProvider;
  }

  public static MembersInjector<MeetingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    return new MeetingActivity_MembersInjector(androidInjectorProvider, createNewRoomViewModelProvider, messagingViewModelProvider);
  }

  @Override
  public void injectMembers(MeetingActivity instance) {
    // Runs before the activity's own fields so the base class is set up in the same pass. Each get
    // call happens per injection, not once when the injector is built.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCreateNewRoomViewModel(instance, createNewRoomViewModelProvider.get());
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
  }

  /**
   * Writes the field directly, so MeetingActivity must keep createNewRoomViewModel non-private and
   * in this package.
   */
  public static void injectCreateNewRoomViewModel(MeetingActivity instance,
      CreateNewRoomViewModel createNewRoomViewModel) {
    instance.createNewRoomViewModel = createNewRoomViewModel;
  }

  /**
   * Same direct field write, for messagingViewModel.
   */
  public static void injectMessagingViewModel(MeetingActivity instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }
}
