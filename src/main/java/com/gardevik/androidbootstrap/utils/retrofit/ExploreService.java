package com.gardevik.androidbootstrap.utils.retrofit;

public interface ExploreService {
}
