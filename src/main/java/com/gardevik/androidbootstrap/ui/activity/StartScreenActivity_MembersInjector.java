/*
 * Sets StartScreenActivity's injectable fields from two providers stored at construction.
 * injectMembers first gives the base activity its dispatching injector, then fetches the
 * preferences object and assigns it, so appPreferences is set before the activity reads it in
 * navigateToMainApp. create builds the same object as the constructor.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.utils.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StartScreenActivity_MembersInjector implements MembersInjector<StartScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public StartScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<StartScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new StartScreenActivity_MembersInjector(androidInjectorProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(StartScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Static and callable on its own; the direct field write requires appPreferences to be visible
   * from this package.
   */
  public static void injectAppPreferences(StartScreenActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
