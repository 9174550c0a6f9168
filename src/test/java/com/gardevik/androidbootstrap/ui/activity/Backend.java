/*
 * Calls the backend over HTTP with an explicit token through TestBackend.call, not with the app's
 * stored session. user reads a profile as the viewer whose token is passed; room creates a public
 * room, takes the id the server assigns and records it as created by the given email.
 */
package com.gardevik.androidbootstrap.ui.activity;

import com.gardevik.androidbootstrap.TestBackend;
import com.google.gson.JsonObject;

/** Direct calls to the backend replacement as another user would make them. */
final class Backend {
    static JsonObject user(String email, String viewerToken) throws Exception {
        return TestBackend.call(viewerToken, "api/profile/details?userEmail=" + email, null).getAsJsonObject();
    }

    static String room(String token, String email, String name, String category) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("roomName", name);
        r.addProperty("category", category);
        r.addProperty("isPublic", true);
        r.addProperty("active", true);
        // No roomId is sent, so the server's answer supplies it; a non-200 answer makes call
        // return null and this line throw.
        String id = TestBackend.call(token, "api/rooms/create", r).getAsJsonObject().get("roomId").getAsString();
        JsonObject byUser = new JsonObject();
        byUser.addProperty("roomId", id);
        byUser.addProperty("adminEmail", email);
        byUser.addProperty("isCreated", true);
        TestBackend.call(token, "api/profile/addroomsbyuser", byUser);
        return id;
    }

    private Backend() {
    }
}
