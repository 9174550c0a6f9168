/*
 * Forwards chat messages to MessagingRepository and returns the Call for the caller to run. It
 * posts room requests through the profile service and records a requested room through
 * UserRepository.
 */
package com.gardevik.androidbootstrap.ui.viewmodel;

import com.gardevik.androidbootstrap.data.repository.MessagingRepository;
import com.gardevik.androidbootstrap.data.repository.RequestsRepository;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.utils.retrofit.Common;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagingViewModel {
    @Inject
    MessagingRepository messagingRepository;
    @Inject
    RequestsRepository requestsRepository;
    @Inject
    UserRepository userRepository;

    /**
     * messagingRepository is set twice, first by this constructor and then by field injection,
     * which runs after construction.
     */
    @Inject
    public MessagingViewModel(MessagingRepository messagingRepository) {
        this.messagingRepository = messagingRepository;
    }

    public Call<ResponseBody> sendMessage(JsonObject message) {
        return messagingRepository.sendMessage(message);
    }

    public void submitRequest(JsonObject request) {
        // The call is enqueued and both callbacks are empty, so the caller gets no result or error
        // back.
        Common.getProfileServices().addRoomRequested(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    public void userRequestedRooms(String userEmail, String roomId) {
        userRepository.addRequestRoom(userEmail, roomId);
    }
}
