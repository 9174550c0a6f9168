package com.gardevik.androidbootstrap;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.tas.videomeeting";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 29;
    public static final String VERSION_NAME = "1.2.9";
}
