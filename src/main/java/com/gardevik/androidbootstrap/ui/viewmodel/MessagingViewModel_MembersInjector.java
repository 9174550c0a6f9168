/*
 * Fills the messaging, requests and user repository fields of an existing MessagingViewModel. It
 * does not handle the constructor argument, which MessagingViewModel_Factory supplies separately.
 * injectMembers pulls one value from each of the three stored providers and writes them through
 * the static setters. The factory also uses these setters after construction. All three setters
 * assign package-visible fields directly.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.MessagingRepository;
import com.gardevik.androidbootstrap.data.repository.RequestsRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingViewModel_MembersInjector implements MembersInjector<MessagingViewModel> {
  /**
   * This provider serves the field only. The constructor's MessagingRepository comes from a
   * separate provider held by MessagingViewModel_Factory.
   */
  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Three providers of three different types, so a wrong argument order fails to compile.
   */
  public MessagingViewModel_MembersInjector(
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MessagingViewModel> create(
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagingViewModel_MembersInjector(messagingRepositoryProvider, requestsRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MessagingViewModel instance) {
    // Order is messaging, then requests, then user. Each call fetches fresh values and overwrites
    // all three fields, including any messagingRepository the constructor stored.
    injectMessagingRepository(instance, messagingRepositoryProvider.get());
    injectRequestsRepository(instance, requestsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the value as given, null included, replacing whatever the field held.
   */
  public static void injectMessagingRepository(MessagingViewModel instance,
      MessagingRepository messagingRepository) {
    instance.messagingRepository = messagingRepository;
  }

  /**
   * Same plain assignment for requestsRepository; no other field changes.
   */
  public static void injectRequestsRepository(MessagingViewModel instance,
      RequestsRepository requestsRepository) {
    instance.requestsRepository = requestsRepository;
  }

  /**
   * Same plain assignment for userRepository.
   */
  public static void injectUserRepository(MessagingViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
