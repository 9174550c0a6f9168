/*
 * Supplies MainWithDrawerActivity with its dependencies by copying values from four providers into
 * the activity's fields. The providers are fixed when the injector is built, either directly or
 * through create. Every injectMembers call asks each provider for a value with get and assigns it,
 * so one injector can fill many activity instances. The base class's android injector is set
 * first, then the three view models, each through a static helper that writes one package-visible
 * field.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.ExploreRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MYRoomsViewModel;
import com.gardevik.androidbootstrap.ui.viewmodel.MainWithDrawerActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainWithDrawerActivity_MembersInjector implements MembersInjector<MainWithDrawerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider;

  private final Provider<MYRoomsViewModel> myRoomsViewModelProvider;

  private final Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider;

  public MainWithDrawerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MYRoomsViewModel> myRoomsViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainWithDrawerActivityViewModelProvider = mainWithDrawerActivityViewModelProvider;
    this.myRoomsViewModelProvider = myRoomsViewModelProvider;
    this.exploreRoomsViewModelProvider = exploreRoomsViewModelProvider;
  }

  /**
   * Static factory that returns the injector as its MembersInjector interface and adds nothing
   * beyond the constructor.
   */
  public static MembersInjector<MainWithDrawerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainWithDrawerActivityViewModel> mainWithDrawerActivityViewModelProvider,
      Provider<MYRoomsViewModel> myRoomsViewModelProvider,
      Provider<ExploreRoomsViewModel> exploreRoomsViewModelProvider) {
    return new MainWithDrawerActivity_MembersInjector(androidInjectorProvider, mainWithDrawerActivityViewModelProvider, myRoomsViewModelProvider, exploreRoomsViewModelProvider);
  }

  @Override
  public void injectMembers(MainWithDrawerActivity instance) {
    // The android injector field belongs to the base activity class, so that class's own injector
    // helper sets it before this class's fields are filled.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMainWithDrawerActivityViewModel(instance, mainWithDrawerActivityViewModelProvider.get());
    injectMyRoomsViewModel(instance, myRoomsViewModelProvider.get());
    injectExploreRoomsViewModel(instance, exploreRoomsViewModelProvider.get());
  }

  /**
   * Static so one field can be set without an injector instance. It writes straight into the
   * activity, so the activity must keep this field non-private and in this package.
   */
  public static void injectMainWithDrawerActivityViewModel(MainWithDrawerActivity instance,
      MainWithDrawerActivityViewModel mainWithDrawerActivityViewModel) {
    instance.mainWithDrawerActivityViewModel = mainWithDrawerActivityViewModel;
  }

  public static void injectMyRoomsViewModel(MainWithDrawerActivity instance,
      MYRoomsViewModel myRoomsViewModel) {
    instance.myRoomsViewModel = myRoomsViewModel;
  }

  public static void injectExploreRoomsViewModel(MainWithDrawerActivity instance,
      ExploreRoomsViewModel exploreRoomsViewModel) {
    instance.exploreRoomsViewModel = exploreRoomsViewModel;
  }
}
