/*
 * Fills the injected fields of a PublicProfileActivity. It holds one Provider per dependency.
 * injectMembers asks each provider for a value and assigns it: first the Android injector, through
 * the DaggerAppCompatActivity helper, then the three view models. The static inject methods each
 * write one field and need no instance of this class. create is a factory that does the same as
 * the constructor.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MessagingViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PublicProfileActivity_MembersInjector implements MembersInjector<PublicProfileActivity> {
  /**
   * Supplies the dispatching injector for the activity's inherited Dagger field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider;

  private final Provider<MessagingViewModel> messagingViewModelProvider;

  /**
   * The providers are stored as given and only asked for values later, inside injectMembers.
   */
  public PublicProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.mainWithDrawerActivityViewModelProvider = mainWithDrawerActivityViewModelProvider;
    this.messagingViewModelProvider = messagingViewModelProvider;
  }

  public static MembersInjector<PublicProfileActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MessagingViewModel> messagingViewModelProvider) {
    return new PublicProfileActivity_MembersInjector(androidInjectorProvider, loginViewModelProvider, mainWithDrawerActivityViewModelProvider, messagingViewModelProvider);
  }

  @Override
  public void injectMembers(PublicProfileActivity instance) {
    // The inherited base-class field is injected first, then this activity's own fields in
    // declaration order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModelProvider.get());
    injectMessagingViewModel(instance, messagingViewModelProvider.get());
  }

  public static void injectLoginViewModel(PublicProfileActivity instance,
      LoginViewModel loginViewModel) {
    // Writes the field directly, so the activity's field must be visible from this package.
    instance.loginViewModel = loginViewModel;
  }

  public static void injectMainWithDrawerActivityViewModel(PublicProfileActivity instance,
      MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel) {
    instance.mainWithDrawerActivityViewModel = mainWithDrawerActivityViewModel;
  }

  public static void injectMessagingViewModel(PublicProfileActivity instance,
      MessagingViewModel messagingViewModel) {
    instance.messagingViewModel = messagingViewModel;
  }
}
