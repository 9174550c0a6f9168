/*
 * Fills the three @Inject fields of NotificationActionReceiver from javax.inject providers. create
 * and the constructor only store the providers. injectMembers calls get() on each provider once
 * per invocation and passes the value to a static setter, which assigns the receiver's
 * package-visible field directly. Because of this, the fields must stay non-private and this class
 * must stay in the receiver's package.
 */
package com.gardevik.androidbootstrap.utils.receivers;

import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<MessagingViewModel> messagingViewModelProvider;

  private final Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationActionReceiver_MembersInjector(
      Provider<MessagingViewModel> messagingViewModelProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messagingViewModelProvider = messagingViewModelProvider;
    this.createNewRoomViewModelProvider = createNewRoomViewModelProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<MessagingViewModel> messagingViewModelProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationActionReceiver_MembersInjector(messagingViewModelProvider, createNewRoomViewModelProvider, userRepositoryProvider);
  }

  // Calls go in the order messaging view model, room view model, repository. Whether repeated
  // calls return the same instances depends on how each provider is scoped.
  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
    injectCreateNewRoomViewModel(instance, createNewRoomViewModelProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // These setters are static so the value can be written without an injector instance. Each one
  // overwrites the field unconditionally, even with null.
  public static void injectMessagingViewModel(NotificationActionReceiver instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }

  public static void injectCreateNewRoomViewModel(NotificationActionReceiver instance,
      CreateNewRoomViewModel createNewRoomViewModel) {
    instance.createNewRoomViewModel = createNewRoomViewModel;
  }

  public static void injectUserRepository(NotificationActionReceiver instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
