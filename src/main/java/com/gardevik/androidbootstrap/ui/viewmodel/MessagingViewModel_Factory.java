/*
 * Builds MessagingViewModel objects for Dagger. This is the only factory in the package whose view
 * model takes a constructor argument. get passes one MessagingRepository into the constructor,
 * then sets messagingRepository, requestsRepository and userRepository through
 * MessagingViewModel_MembersInjector. A MessagingRepository therefore reaches the object twice,
 * from two separate providers. The field ends up holding the same object as the constructor
 * argument only if both providers return the same instance.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.MessagingRepository;
import com.gardevik.androidbootstrap.data.repository.RequestsRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  /**
   * Supplies only the constructor argument. messagingRepositoryProvider, declared next, supplies
   * the field value assigned after construction.
   */
  private final Provider<MessagingRepository> constructorMessagingRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The two MessagingRepository parameters share a type, so swapping them still compiles. Their
   * order here must match create and the roles used in get.
   */
  public MessagingViewModel_Factory(
      Provider<MessagingRepository> constructorMessagingRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.constructorMessagingRepositoryProvider = constructorMessagingRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessagingViewModel get() {
    // The constructor runs with its argument already available, while requestsRepository and
    // userRepository are still unset at that point.
    MessagingViewModel instance = newInstance(constructorMessagingRepositoryProvider.get());
    // This assignment happens after the constructor, so it replaces any value the constructor may
    // have put into messagingRepository.
    MessagingViewModel_MembersInjector.injectMessagingRepository(instance, messagingRepositoryProvider.get());
    MessagingViewModel_MembersInjector.injectRequestsRepository(instance, requestsRepositoryProvider.get());
    MessagingViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static MessagingViewModel_Factory create(
      Provider<MessagingRepository> constructorMessagingRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagingViewModel_Factory(constructorMessagingRepositoryProvider, messagingRepositoryProvider, requestsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the object from the given repository alone; the three injected fields stay unset until
   * a caller assigns them.
   */
  public static MessagingViewModel newInstance(MessagingRepository messagingRepository) {
    return new MessagingViewModel(messagingRepository);
  }
}
