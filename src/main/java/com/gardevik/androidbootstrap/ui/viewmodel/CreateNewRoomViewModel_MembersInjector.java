/*
 * Fills the room and user repository fields of a CreateNewRoomViewModel that already exists.
 * injectMembers pulls one value from each stored provider and writes it through the static
 * setters. The matching factory calls those same setters directly after it builds an object. The
 * setters assign package-visible fields, so this class has to stay in the view model's package.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewRoomViewModel_MembersInjector implements MembersInjector<CreateNewRoomViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CreateNewRoomViewModel_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CreateNewRoomViewModel> create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateNewRoomViewModel_MembersInjector(roomRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateNewRoomViewModel instance) {
    // The room repository is written before the user repository. A second injectMembers call asks
    // both providers again and replaces both fields.
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Stores the argument exactly as given, null included, and overwrites any earlier value.
   */
  public static void injectRoomRepository(CreateNewRoomViewModel instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectUserRepository(CreateNewRoomViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
