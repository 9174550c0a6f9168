/*
 * Dagger members injector for BaseApplication. It keeps one provider per dependency, and on
 * injectMembers it takes an instance from each and assigns it to the application's fields. The
 * first of these is the framework AndroidInjector that DaggerApplication relies on.
 */
package com.gardevik.androidbootstrap;

import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.managers.MessagingManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<MessagingManager> messagingManagerProvider;
    private final Provider<AppPreferences> appPreferenceProvider;

    public BaseApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MessagingManager> messagingManagerProvider, Provider<AppPreferences> appPreferenceProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.messagingManagerProvider = messagingManagerProvider;
        this.appPreferenceProvider = appPreferenceProvider;
    }

    public static MembersInjector<BaseApplication> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MessagingManager> messagingManagerProvider, Provider<AppPreferences> appPreferenceProvider) {
        return new BaseApplication_MembersInjector(androidInjectorProvider, messagingManagerProvider, appPreferenceProvider);
    }

    @Override
    public void injectMembers(BaseApplication baseApplication) {
        // The base-class injector is set first, then the messaging manager and preferences; each
        // Provider.get() decides for itself whether it hands back a shared or a new instance.
        DaggerApplication_MembersInjector.injectAndroidInjector(baseApplication, this.androidInjectorProvider.get());
        injectMessagingManager(baseApplication, this.messagingManagerProvider.get());
        injectAppPreference(baseApplication, this.appPreferenceProvider.get());
    }

    /**
     * Writes the package-private field directly, which requires this class to sit in
     * BaseApplication's package.
     */
    public static void injectMessagingManager(BaseApplication baseApplication, MessagingManager messagingManager) {
        baseApplication.messagingManager = messagingManager;
    }

    /**
     * Same direct assignment for appPreference; being static, it can run without an injector
     * instance.
     */
    public static void injectAppPreference(BaseApplication baseApplication, AppPreferences appPreferences) {
        baseApplication.appPreference = appPreferences;
    }
}
