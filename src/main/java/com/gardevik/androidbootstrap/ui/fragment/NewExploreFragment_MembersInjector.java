/*
 * Sets NewExploreFragment's three injected view models from providers, after passing the
 * dispatching Android injector to the DaggerFragment base. injectMembers calls get() on every
 * provider each time it runs, in the order main drawer, messaging, explore rooms. The static
 * setters assign the fields directly from this package, so NewExploreFragment must keep
 * mainWithDrawerActivityViewModel, messagingViewModel and exploreRoomsViewModel non-private.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NewExploreFragment_MembersInjector implements MembersInjector<NewExploreFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider;

  private final Provider<MessagingViewModel> messagingViewModelProvider;

  private final Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider;

  /**
   * The four providers are only stored here; none is called until injectMembers, so a provider
   * that cannot supply a value only shows it at injection time.
   */
  public NewExploreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainWithDrawerActivityViewModelProvider = mainWithDrawerActivityViewModelProvider;
    this.messagingViewModelProvider = messagingViewModelProvider;
    this.exploreRoomsViewModelProvider = exploreRoomsViewModelProvider;
  }

  /**
   * Static entry point returning a new injector over the same four providers, in the constructor's
   * parameter order.
   */
  public static MembersInjector<NewExploreFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    return new NewExploreFragment_MembersInjector(androidInjectorProvider, mainWithDrawerActivityViewModelProvider, messagingViewModelProvider, exploreRoomsViewModelProvider);
  }

  @Override
  public void injectMembers(NewExploreFragment instance) {
    // The base injection comes first, so the Android injector is set before any of this fragment's
    // own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModelProvider.get());
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
    injectExploreRoomsViewModel(instance, exploreRoomsViewModelProvider.get());
  }

  /**
   * Each static setter can be called on its own to set one field, without building an injector.
   */
  public static void injectMainWithDrawerActivityViewModel(NewExploreFragment instance,
      MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel) {
    instance.mainWithDrawerActivityViewModel = mainWithDrawerActivityViewModel;
  }

  public static void injectMessagingViewModel(NewExploreFragment instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }

  public static void injectExploreRoomsViewModel(NewExploreFragment instance,
      ExploreRoomsViewModel exploreRoomsViewModel) {
    instance.exploreRoomsViewModel = exploreRoomsViewModel;
  }
}
