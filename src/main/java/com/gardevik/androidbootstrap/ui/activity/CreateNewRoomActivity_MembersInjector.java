/*
 * Fills the injectable fields of a CreateNewRoomActivity: it holds one Provider per dependency,
 * and injectMembers takes a value from each and assigns it, first the Android injector inherited
 * from DaggerAppCompatActivity and then the activity's view model.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreateNewRoomActivity_MembersInjector implements MembersInjector<CreateNewRoomActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider;

  /**
   * Providers are only stored here, and nothing is fetched from them until injectMembers runs, so
   * building the injector never touches the dependencies.
   */
  public CreateNewRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.createNewRoomViewModelProvider = createNewRoomViewModelProvider;
  }

  public static MembersInjector<CreateNewRoomActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider) {
    return new CreateNewRoomActivity_MembersInjector(androidInjectorProvider, createNewRoomViewModelProvider);
  }

  @Override
  public void injectMembers(CreateNewRoomActivity instance) {
    // The superclass field is set before the activity's own field, following the class hierarchy
    // from base to subclass.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCreateNewRoomViewModel(instance, createNewRoomViewModelProvider.get());
  }

  /**
   * Because this class assigns the field directly, the activity's createNewRoomViewModel field
   * must be visible to this package rather than private.
   */
  public static void injectCreateNewRoomViewModel(CreateNewRoomActivity instance,
      CreateNewRoomViewModel createNewRoomViewModel) {
    instance.createNewRoomViewModel = createNewRoomViewModel;
  }
}
