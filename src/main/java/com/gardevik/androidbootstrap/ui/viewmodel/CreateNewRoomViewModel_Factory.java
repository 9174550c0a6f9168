/*
 * Builds CreateNewRoomViewModel objects for Dagger. get first makes the object with its
 * no-argument constructor, then fills its room and user repository fields through the static
 * setters of CreateNewRoomViewModel_MembersInjector. Both providers are kept for the factory's
 * lifetime and are asked again on every get call, so each new view model receives whatever the
 * providers return at that moment.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewRoomViewModel_Factory implements Factory<CreateNewRoomViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CreateNewRoomViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateNewRoomViewModel get() {
    // The fields are set only after construction, so the view model's constructor runs while
    // roomRepository and userRepository are still unset.
    CreateNewRoomViewModel instance = newInstance();
    CreateNewRoomViewModel_MembersInjector.injectRoomRepository(instance, roomRepositoryProvider.get());
    CreateNewRoomViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor; it stores the same two providers and calls neither of
   * them until get runs.
   */
  public static CreateNewRoomViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateNewRoomViewModel_Factory(roomRepositoryProvider, userRepositoryProvider);
  }

  public static CreateNewRoomViewModel newInstance() {
    return new CreateNewRoomViewModel();
  }
}
