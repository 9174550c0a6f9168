/*
 * Builds a MessagingRepository for Dagger in two steps. Each get() call constructs a new instance
 * with the context from the first provider, then passes it the context from the second provider
 * through the members injector. The order matters because member injection needs an instance that
 * already exists. newInstance on its own skips the second step.
 */
package com.gardevik.androidbootstrap.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingRepository_Factory implements Factory<MessagingRepository> {
  private final Provider<Context> instanceContextProvider;

  private final Provider<Context> injectedContextProvider;

  public MessagingRepository_Factory(Provider<Context> instanceContextProvider,
      Provider<Context> injectedContextProvider) {
    this.instanceContextProvider = instanceContextProvider;
    this.injectedContextProvider = injectedContextProvider;
  }

  @Override
  public MessagingRepository get() {
    MessagingRepository instance = newInstance(instanceContextProvider.get());
    MessagingRepository_MembersInjector.injectContext(instance, injectedContextProvider.get());
    return instance;
  }

  public static MessagingRepository_Factory create(Provider<Context> instanceContextProvider,
      Provider<Context> injectedContextProvider) {
    return new MessagingRepository_Factory(instanceContextProvider, injectedContextProvider);
  }

  public static MessagingRepository newInstance(Context instanceContext) {
    return new MessagingRepository(instanceContext);
  }
}
