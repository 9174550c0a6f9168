/*
 * Holds one public static array of ten profane words, which callers can also modify.
 */
package com.gardevik.androidbootstrap.utils;

public class Constants {

    public static String[] swearWords = {
            "fuck", "shit", "bitch", "bastard", "asshole", "dick", "pussy", "cunt", "whore", "slut"
    };
}
