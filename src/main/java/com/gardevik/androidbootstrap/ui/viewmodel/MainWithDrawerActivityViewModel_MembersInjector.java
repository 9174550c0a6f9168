/*
 * Sets the user and explore repository fields of an existing MainWithDrawerActivityViewModel.
 * injectMembers fetches one value from each stored provider and passes it to the static setters.
 * MainWithDrawerActivityViewModel_Factory calls the same setters after building an object, so both
 * creation paths end with identical field state. The setters write the fields directly, which
 * depends on them being visible within this package.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.ExploreRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainWithDrawerActivityViewModel_MembersInjector implements MembersInjector<MainWithDrawerActivityViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExploreRepository> exploreRepositoryProvider;

  public MainWithDrawerActivityViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  public static MembersInjector<MainWithDrawerActivityViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExploreRepository> exploreRepositoryProvider) {
    return new MainWithDrawerActivityViewModel_MembersInjector(userRepositoryProvider, exploreRepositoryProvider);
  }

  @Override
  public void injectMembers(MainWithDrawerActivityViewModel instance) {
    // User repository first, then explore repository. Each call requests new values from the
    // providers and overwrites both fields.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectExploreRepository(instance, exploreRepositoryProvider.get());
  }

  /**
   * Assigns the argument unchanged, null included.
   */
  public static void injectUserRepository(MainWithDrawerActivityViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Same plain assignment for the explore repository; nothing else on the instance is touched.
   */
  public static void injectExploreRepository(MainWithDrawerActivityViewModel instance,
      ExploreRepository exploreRepository) {
    instance.exploreRepository = exploreRepository;
  }
}
