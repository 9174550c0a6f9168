/*
 * Holds one Boolean in LiveData that setBooleanValue updates; setValue must run on the main
 * thread.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> booleanValue = new MutableLiveData<>();

    public void setBooleanValue(boolean value) {
        booleanValue.setValue(value);
    }
}
