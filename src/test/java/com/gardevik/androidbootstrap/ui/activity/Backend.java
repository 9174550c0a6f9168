package com.gardevik.androidbootstrap.ui.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Direct calls to the backend replacement as another user would make them. */
final class Backend {
    static BackendServer server;

    static JsonElement call(String token, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    static JsonObject user(String email, String viewerToken) throws Exception {
        return call(viewerToken, "api/profile/details?userEmail=" + email, null).getAsJsonObject();
    }

    static String room(String token, String email, String name, String category) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("roomName", name);
        r.addProperty("category", category);
        r.addProperty("isPublic", true);
        r.addProperty("active", true);
        String id = call(token, "api/rooms/create", r).getAsJsonObject().get("roomId").getAsString();
        JsonObject byUser = new JsonObject();
        byUser.addProperty("roomId", id);
        byUser.addProperty("adminEmail", email);
        byUser.addProperty("isCreated", true);
        call(token, "api/profile/addroomsbyuser", byUser);
        return id;
    }

    private Backend() {
    }
}
