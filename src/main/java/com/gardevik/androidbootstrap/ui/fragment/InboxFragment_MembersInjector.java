/*
 * Fills InboxFragment's injected members from three providers. injectMembers first hands the
 * dispatching Android injector to the DaggerFragment base, then sets exploreRoomsViewModel and
 * messagingViewModel. Each call takes a new get() from every provider, so the scoping of those
 * providers decides whether fragments share view model instances. The static setters write the
 * fields directly, so those fields in InboxFragment must stay non-private.
 */
package com.gardevik.androidbootstrap.ui.fragment;

import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider;

  private final Provider<MessagingViewModel> messagingViewModelProvider;

  public InboxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.exploreRoomsViewModelProvider = exploreRoomsViewModelProvider;
    this.messagingViewModelProvider = messagingViewModelProvider;
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling them, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<InboxFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    return new InboxFragment_MembersInjector(androidInjectorProvider, exploreRoomsViewModelProvider, messagingViewModelProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    // The base injection runs first, so the fragment's Android injector is in place before its own
    // fields are set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectExploreRoomsViewModel(instance, exploreRoomsViewModelProvider.get());
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
  }

  /**
   * Static and public, so a single field can be set without an injector instance.
   */
  public static void injectExploreRoomsViewModel(InboxFragment instance,
      ExploreRoomsViewModel exploreRoomsViewModel) {
    instance.exploreRoomsViewModel = exploreRoomsViewModel;
  }

  public static void injectMessagingViewModel(InboxFragment instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }
}
