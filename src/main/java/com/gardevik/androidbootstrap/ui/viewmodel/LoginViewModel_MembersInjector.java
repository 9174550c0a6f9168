/*
 * Fills the user and room repository fields of an existing LoginViewModel. injectMembers asks each
 * stored provider for one value and writes it through the static setters. LoginViewModel_Factory
 * also calls those setters right after construction. The setters assign package-visible fields, so
 * they only work from inside the view model's package.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  public LoginViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new LoginViewModel_MembersInjector(userRepositoryProvider, roomRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Order is user then room. Calling injectMembers again fetches fresh values and replaces both
    // fields.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRoomRepository(instance, roomRepositoryProvider.get());
  }

  /**
   * The value is assigned as given; a null becomes the field's value with no error raised here.
   */
  public static void injectUserRepository(LoginViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRoomRepository(LoginViewModel instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }
}
