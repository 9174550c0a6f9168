/*
 * Builds ExploreRoomsViewModel objects for Dagger. get makes the object with its no-argument
 * constructor, then sets the room and user repository fields through
 * ExploreRoomsViewModel_MembersInjector's static setters. Each get call asks both stored providers
 * for a fresh value, so instances share repositories only if the providers return the same
 * objects.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreRoomsViewModel_Factory implements Factory<ExploreRoomsViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ExploreRoomsViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExploreRoomsViewModel get() {
    // The constructor receives no dependencies, so nothing in it can use the repositories, which
    // are assigned on the next two lines.
    ExploreRoomsViewModel instance = newInstance();
    ExploreRoomsViewModel_MembersInjector.injectRoomRepository(instance, roomRepositoryProvider.get());
    ExploreRoomsViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static ExploreRoomsViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ExploreRoomsViewModel_Factory(roomRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds a bare instance with both repository fields unset. The caller must fill them, as get
   * does.
   */
  public static ExploreRoomsViewModel newInstance() {
    return new ExploreRoomsViewModel();
  }
}
