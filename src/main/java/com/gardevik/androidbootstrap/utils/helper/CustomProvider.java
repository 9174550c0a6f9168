package com.gardevik.androidbootstrap.utils.helper;

import androidx.core.content.FileProvider;

/**
 * The app's FileProvider (authority com.tas.videomeeting.fileprovider, paths in xml/provider_paths):
 * serves the cropped pictures CropActivity writes to the cache directory.
 */
public class CustomProvider extends FileProvider {
}
