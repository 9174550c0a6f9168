/*
 * Dagger members injector for EditRoomActivity. It keeps providers for the Android injector and
 * for CreateNewRoomViewModel, and injectMembers sets both on a given activity. create and the
 * constructor only store the providers.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.CreateNewRoomViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EditRoomActivity_MembersInjector implements MembersInjector<EditRoomActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider;

  public EditRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.createNewRoomViewModelProvider = createNewRoomViewModelProvider;
  }

  public static MembersInjector<EditRoomActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CreateNewRoomViewModel> createNewRoomViewModelProvider) {
    return new EditRoomActivity_MembersInjector(androidInjectorProvider, createNewRoomViewModelProvider);
  }

  @Override
  public void injectMembers(EditRoomActivity instance) {
    // Sets the base-class Android injector before the view model field, taking one value from each
    // provider per call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCreateNewRoomViewModel(instance, createNewRoomViewModelProvider.get());
  }

  /**
   * Assigns the field directly; this works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectCreateNewRoomViewModel(EditRoomActivity instance,
      CreateNewRoomViewModel createNewRoomViewModel) {
    instance.createNewRoomViewModel = createNewRoomViewModel;
  }
}
