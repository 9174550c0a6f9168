package com.gardevik.androidbootstrap;

import com.gardevik.androidbootstrap.utils.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend replacement on 127.0.0.1 and points the app's BASE_URL at it. */
public final class TestBackend {
    private static BackendServer server;

    public static BackendServer start() {
        if (server != null) server.stop();
        server = BackendServer.start(0);
        prefs().put(AppPreferences.Key.BASE_URL, server.baseUrl());
        return server;
    }

    /** Creates (or signs in) a profile on the backend and stores the session as LoginActivity does. */
    public static String signIn(String email, String name, String country) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userEmail", email);
        body.addProperty("userName", name);
        body.addProperty("countryRegion", country);
        body.addProperty("userToken", "fcm-" + email);
        String token = call(null, "api/profile/create", body).getAsJsonObject().get("token").getAsString();
        AppPreferences p = prefs();
        p.put(AppPreferences.Key.IS_USER_LOGGED_IN, true);
        p.put(AppPreferences.Key.AUTH_TOKEN, token);
        p.put(AppPreferences.Key.USER_ID, email);
        p.put(AppPreferences.Key.USER_EMAIL, email);
        p.put(AppPreferences.Key.USER_NAME, name);
        p.put(AppPreferences.Key.USER_COUNTRY, country);
        p.put(AppPreferences.Key.FCM_TOKEN_STR, "fcm-" + email);
        return token;
    }

    /** A direct call to the backend as a client holding the token would make it: POST with a body, else GET; null unless 200. */
    public static JsonElement call(String token, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) return null;
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper until the condition holds (Retrofit callbacks post back to it), at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }
}
