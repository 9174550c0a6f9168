/*
 * A ViewModel that serves room data from two sources: a `ProductListRepository` picked in the
 * constructor, which supplies the paged product-list LiveData, and a REST call that fetches the
 * rooms of the category saved in preferences. The constructor builds the repository and
 * preferences, then asks the application's injector to fill `userRepository`, which `joinOpenRoom`
 * relies on. `getAllRoomsByCategory` hands back its LiveData right away and fills it later from
 * the network callback.
 */
package com.gardevik.androidbootstrap.ui.viewmodel.roomPagging;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.data.model.Room;
import com.gardevik.androidbootstrap.data.repository.UserRepository;
import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.gardevik.androidbootstrap.utils.retrofit.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListViewModel extends ViewModel {
    private ProductListRepository productListRepository;
    /**
     * Null until the injector call at the end of the constructor fills it.
     */
    @Inject
    UserRepository userRepository;
    AppPreferences appPreferences;

    public ProductListViewModel() {
        this.productListRepository = new FirestoreProductListRepositoryCallback();
        appPreferences = new AppPreferences(BaseApplication.getContext());
        BaseApplication.getApp().androidInjector().inject(this);
    }

    /**
     * Lets the constructor pick which implementation backs `getProductListLiveData` without
     * changing callers.
     */
    interface ProductListRepository {
        ProductListLiveData getProductListLiveData();
    }

    public ProductListLiveData getProductListLiveData() {
        return productListRepository.getProductListLiveData();
    }

    public MutableLiveData<Boolean> joinOpenRoom(String roomId) {
        return userRepository.joinOpenRoom(roomId);
    }

    /**
     * Each call makes a new LiveData and a new request. An HTTP error, a network failure or a
     * parse error posts nothing, so observers simply never get a value.
     */
    public LiveData<List<Room>> getAllRoomsByCategory() {
        final MutableLiveData<List<Room>> roomMutableLiveData = new MutableLiveData<>();
        // The category is read from preferences when this method is called, not when the ViewModel
        // is built.
        Common.getRoomService().getAllRooms(appPreferences.getString(AppPreferences.Key.CATEGORY_PAGGING), true).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("_rooms", "========================================");
                Log.d("_rooms", "Get All Rooms ...");
                Log.d("_rooms", "onResponse() {api/rooms/getrooms} with code: " + response.code());
                if (!response.isSuccessful()) {
                    Log.d("_rooms", "not successful ...");
                    return;
                }

                try {
                    // Parsing into a `JSONArray` first makes a body that is not a JSON array fail
                    // with a `JSONException`. The array is then turned back into text for Gson to
                    // map onto `Room[]`.
                    JSONArray array = new JSONArray(response.body().string());
                    List<Room> roomList = new ArrayList<>();
                    Gson gson = new Gson();
                    // `Arrays.asList` gives a fixed-size list backed by the array, which replaces
                    // the `ArrayList` made just above.
                    roomList = Arrays.asList(gson.fromJson(array.toString(), Room[].class));
                    if (roomList.size() > 0) {
                        roomMutableLiveData.postValue(roomList);
                    } else {
                        roomMutableLiveData.postValue(new ArrayList<>());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("_rooms", "========================================");
                Log.d("_rooms", "Get All Rooms ...");
                Log.d("_rooms", "onFailure() {api/rooms/getrooms} with message: " + t.getMessage());
            }
        });
        return roomMutableLiveData;
    }
}
