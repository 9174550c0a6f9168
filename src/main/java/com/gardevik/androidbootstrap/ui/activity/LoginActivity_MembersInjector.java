/*
 * Dagger members injector that fills the injected fields of LoginActivity. injectMembers takes one
 * instance from each provider, in a fixed order: the Android injector (through the parent
 * activity's injector), then the view model, then the preferences. It assigns them directly to the
 * package-private fields. The static helpers let other code set a single field.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.ui.viewmodel.LoginViewModel;
import com.gardevik.androidbootstrap.utils.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings for the provider fields and calls in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, loginViewModelProvider, appPreferencesProvider);
  }

  // Must run before LoginActivity.onCreate reads appPreferences. Each get() call may return a new
  // instance or a shared one, depending on how the provider is bound.
  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectAppPreferences(LoginActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
