/*
 * Holds an injected UserRepository and RoomRepository and declares no methods of its own.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.RoomRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;

import javax.inject.Inject;

public class LoginViewModel {
    @Inject
    UserRepository userRepository;
    @Inject
    RoomRepository roomRepository;

    @Inject
    public LoginViewModel() {
    }
}
