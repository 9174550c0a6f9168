/*
 * Builds MainWithDrawerActivityViewModel objects for Dagger, wiring in a user repository and an
 * explore repository. get makes the object with its no-argument constructor, then assigns both
 * fields through MainWithDrawerActivityViewModel_MembersInjector's static setters. Both providers
 * are kept for the factory's lifetime and are consulted again on every get call.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.ExploreRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainWithDrawerActivityViewModel_Factory implements Factory<MainWithDrawerActivityViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public MainWithDrawerActivityViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  @Override
  public MainWithDrawerActivityViewModel get() {
    // Construction comes first and field assignment second, so the constructor sees userRepository
    // and exploreRepository unset.
    MainWithDrawerActivityViewModel instance = newInstance();
    MainWithDrawerActivityViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    MainWithDrawerActivityViewModel_MembersInjector.injectExploreRepository(instance, exploreRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the order user then explore, the same order the constructor expects.
   */
  public static MainWithDrawerActivityViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new MainWithDrawerActivityViewModel_Factory(userRepositoryProvider, exploreRepositoryProvider);
  }

  /**
   * Yields an instance with no repositories set. Use get when the fields must be populated.
   */
  public static MainWithDrawerActivityViewModel newInstance() {
    return new MainWithDrawerActivityViewModel();
  }
}
