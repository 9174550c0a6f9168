/*
 * Injects ProfileFragment's dependencies. It holds three providers, and injectMembers takes a
 * value from each with get() on every call. It first sets the Android injector that DaggerFragment
 * needs, then the two view-model fields. The static inject methods assign the package-visible
 * fields directly, so they can also be called one at a time.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider;

  private final Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider;

  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainWithDrawerActivityViewModelProvider = mainWithDrawerActivityViewModelProvider;
    this.exploreRoomsViewModelProvider = exploreRoomsViewModelProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    return new ProfileFragment_MembersInjector(androidInjectorProvider, mainWithDrawerActivityViewModelProvider, exploreRoomsViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base-class injector is set before the subclass's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModelProvider.get());
    injectExploreRoomsViewModel(instance, exploreRoomsViewModelProvider.get());
  }

  public static void injectMainWithDrawerActivityViewModel(ProfileFragment instance,
      MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel) {
    instance.mainWithDrawerActivityViewModel = mainWithDrawerActivityViewModel;
  }

  public static void injectExploreRoomsViewModel(ProfileFragment instance,
      ExploreRoomsViewModel exploreRoomsViewModel) {
    instance.exploreRoomsViewModel = exploreRoomsViewModel;
  }
}
