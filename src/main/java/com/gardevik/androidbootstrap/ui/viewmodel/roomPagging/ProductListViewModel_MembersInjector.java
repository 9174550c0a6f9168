/*
 * Members injector for ProductListViewModel. It holds a Provider of UserRepository; on
 * injectMembers it asks the provider for an instance and writes it into the view model's
 * userRepository field.
 */
package com.gardevik.androidbootstrap.ui.viewmodel.roomPagging;

import com.gardevik.androidbootstrap.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListViewModel_MembersInjector implements MembersInjector<ProductListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProductListViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProductListViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProductListViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductListViewModel instance) {
    // Whether each get() gives a new instance or a shared one depends on the scope of the binding
    // behind the provider.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ProductListViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
