/*
 * Fills the room and user repository fields of an existing ExploreRoomsViewModel. injectMembers
 * takes one value from each stored provider and hands it to the static setters.
 * ExploreRoomsViewModel_Factory uses the same setters after construction, so both paths leave the
 * object in the same state. The setters assign the fields directly, which needs package access to
 * ExploreRoomsViewModel.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreRoomsViewModel_MembersInjector implements MembersInjector<ExploreRoomsViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ExploreRoomsViewModel_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ExploreRoomsViewModel> create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ExploreRoomsViewModel_MembersInjector(roomRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ExploreRoomsViewModel instance) {
    // Each call pulls new values from both providers in a fixed order, room then user, and
    // overwrites whatever the fields held before.
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain assignment with no checks. A null argument leaves the field null.
   */
  public static void injectRoomRepository(ExploreRoomsViewModel instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectUserRepository(ExploreRoomsViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
