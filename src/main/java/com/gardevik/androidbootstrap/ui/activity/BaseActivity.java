/*
 * Common parent for the app's activities, which inherit Dagger Android injection from it.
 */
package com.gardevik.androidbootstrap.ui.activity;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity extends DaggerAppCompatActivity {
}
