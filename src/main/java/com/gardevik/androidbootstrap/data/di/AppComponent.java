/*
 * Declares the singleton-scoped dagger.android component that injects BaseApplication; its builder
 * takes the application as a bound instance before build().
 */
package com.gardevik.androidbootstrap.data.di;

import com.gardevik.androidbootstrap.BaseApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Builder
    interface Builder {
        /**
         * The passed application becomes injectable as BaseApplication.
         */
        @BindsInstance
        Builder applicattion(BaseApplication application);

        AppComponent build();
    }
}
