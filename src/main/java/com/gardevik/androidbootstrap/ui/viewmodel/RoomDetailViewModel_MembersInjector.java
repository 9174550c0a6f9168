/*
 * Fills the room and user repository fields of an existing RoomDetailViewModel. injectMembers
 * takes one value from each stored provider and writes it through the static setters.
 * RoomDetailViewModel_Factory also calls those setters directly after construction, so both
 * creation paths set the same two fields in the same order. The setters rely on package access to
 * the view model's fields.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDetailViewModel_MembersInjector implements MembersInjector<RoomDetailViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RoomDetailViewModel_MembersInjector(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RoomDetailViewModel> create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RoomDetailViewModel_MembersInjector(roomRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RoomDetailViewModel instance) {
    // Room first, then user. A repeated call fetches new values and overwrites both fields.
    injectRoomRepository(instance, roomRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain assignment of the given value, null included.
   */
  public static void injectRoomRepository(RoomDetailViewModel instance,
      RoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }

  public static void injectUserRepository(RoomDetailViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
