/*
 * Fills ViewAllUsersActivity's injectable fields from providers captured when the object is built.
 * injectMembers supplies the base activity's dispatching injector first, then asks the second
 * provider for a MainWithDrawerActivityViewModel and stores it on the activity. Each injection
 * asks both providers once, so whether this activity receives the same view model as another
 * screen depends on the provider's scope, not on this class.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ViewAllUsersActivity_MembersInjector implements MembersInjector<ViewAllUsersActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider;

  public ViewAllUsersActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainWithDrawerActivityViewModelProvider = mainWithDrawerActivityViewModelProvider;
  }

  public static MembersInjector<ViewAllUsersActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider) {
    return new ViewAllUsersActivity_MembersInjector(androidInjectorProvider, mainWithDrawerActivityViewModelProvider);
  }

  @Override
  public void injectMembers(ViewAllUsersActivity instance) {
    // Base-class field first, matching the other injectors in this package, before the subclass's
    // own field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModelProvider.get());
  }

  /**
   * Usable without an injector instance; the direct assignment requires the target field to be
   * visible from this package.
   */
  public static void injectMainWithDrawerActivityViewModel(ViewAllUsersActivity instance,
      MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel) {
    instance.mainWithDrawerActivityViewModel = mainWithDrawerActivityViewModel;
  }
}
