/*
 * Builds RoomDetailViewModel objects for Dagger. get creates the object with its no-argument
 * constructor, then assigns its room and user repository fields through
 * RoomDetailViewModel_MembersInjector's static setters. The two providers are held for the
 * factory's lifetime and are asked for values again on each get call.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDetailViewModel_Factory implements Factory<RoomDetailViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RoomDetailViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RoomDetailViewModel get() {
    // Fields are assigned only after this line, so the constructor cannot use either repository.
    RoomDetailViewModel instance = newInstance();
    RoomDetailViewModel_MembersInjector.injectRoomRepository(instance, roomRepositoryProvider.get());
    RoomDetailViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; nothing is fetched until get runs.
   */
  public static RoomDetailViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RoomDetailViewModel_Factory(roomRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Returns an instance with both repository fields unset.
   */
  public static RoomDetailViewModel newInstance() {
    return new RoomDetailViewModel();
  }
}
