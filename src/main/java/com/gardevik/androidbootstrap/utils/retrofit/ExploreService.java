/*
 * Retrofit declarations for two explore GETs: users filtered by the country query value, and the
 * country list.
 */
package com.gardevik.androidbootstrap.utils.retrofit;

import com.gardevik.androidbootstrap.data.model.Country;
import com.gardevik.androidbootstrap.data.model.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExploreService {
    @GET("api/explore/users")
    Call<List<User>> getUsers(@Query("country") String country);

    @GET("api/explore/countries")
    Call<List<Country>> getCountries();
}
