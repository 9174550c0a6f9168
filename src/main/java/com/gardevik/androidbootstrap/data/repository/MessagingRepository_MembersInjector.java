/*
 * Assigns MessagingRepository's package-private context field: injectMembers pulls one Context
 * from the provider per call, and the static injectContext lets a component pass a Context
 * directly, replacing whatever the constructor stored.
 */
package com.gardevik.androidbootstrap.data.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingRepository_MembersInjector implements MembersInjector<MessagingRepository> {
  private final Provider<Context> contextProvider;

  public MessagingRepository_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MessagingRepository> create(Provider<Context> contextProvider) {
    return new MessagingRepository_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MessagingRepository instance) {
    // The provider is read anew on each injection.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(MessagingRepository instance, Context context) {
    instance.context = context;
  }
}
