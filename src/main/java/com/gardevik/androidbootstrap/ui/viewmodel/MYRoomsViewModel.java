/*
 * Empty class with an injectable constructor and no state or methods.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import javax.inject.Inject;

public class MYRoomsViewModel {
    @Inject
    public MYRoomsViewModel() {
    }
}
