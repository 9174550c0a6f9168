/*
 * Builds LoginViewModel objects for Dagger. get makes the object with its no-argument constructor,
 * then sets the user and room repository fields through LoginViewModel_MembersInjector. Unlike the
 * room-screen factories, the providers here are ordered user first, then room, in the fields, the
 * constructor and create.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  /**
   * The argument order is user then room, so callers passing the two providers positionally must
   * match it. Swapped arguments would not compile because the generic types differ.
   */
  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The object exists before either repository is set. Its constructor therefore cannot rely on
    // them.
    LoginViewModel instance = newInstance();
    LoginViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    LoginViewModel_MembersInjector.injectRoomRepository(instance, roomRepositoryProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, roomRepositoryProvider);
  }

  /**
   * Returns a view model whose userRepository and roomRepository are both still unset.
   */
  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }
}
