/*
 * Plain data holder for a room, its settings and member list, that Gson can fill from JSON and
 * Java serialization can carry, with Lombok generating getters, setters, equals, hashCode and
 * toString. Each constructor sets a different subset of fields, and the rest keep Java defaults
 * (null or false).
 */
package com.gardevik.androidbootstrap.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's no-argument constructor lets a deserializer build an empty instance before filling
 * fields, since declaring the explicit constructors below removes Java's default one.
 */
@Data
@NoArgsConstructor
public class Room implements Serializable {


    private String roomId;
    private String adminEmail;
    private String category;
    private String roomName;
    private String description;
    private String pictureLink;
    private String roomAdminToken;
    private boolean isPublic;
    private boolean isOpen;
    private String dateOfCreation;
    private String pictureId;
    /**
     * Serializing a Room serializes this list too, which works because RoomUser is Serializable;
     * no constructor sets it, so it stays null until set.
     */
    private ArrayList<RoomUser> roomUsers;
    /**
     * Gson reads and writes this field under the JSON key active, while the other fields use their
     * Java names as keys.
     */
    @SerializedName("active")
    private boolean isActive;

    /**
     * Leaves adminEmail, roomAdminToken and roomUsers null and isActive false.
     */
    public Room(String roomId, String category, boolean isPublic, String roomName, String description, String picture) {
        this.roomId = roomId;
        this.category = category;
        this.isPublic = isPublic;
        this.roomName = roomName;
        this.description = description;
        this.pictureLink = picture;
    }

    public Room(String adminEmail, String roomId, String category, boolean isPublic, String roomName, String description, String pictureLink, boolean isActive, String roomAdminToken) {
        this.adminEmail = adminEmail;
        this.roomId = roomId;
        this.category = category;
        this.isPublic = isPublic;
        this.roomName = roomName;
        this.description = description;
        this.pictureLink = pictureLink;
        this.isActive = isActive;
        this.roomAdminToken = roomAdminToken;
    }

    /**
     * Like the nine-argument constructor but without adminEmail and roomAdminToken, which stay
     * null.
     */
    public Room(String roomId, String category, boolean isPublic, String roomName, String description, String pictureLink, boolean isActive) {
        this.roomId = roomId;
        this.category = category;
        this.isPublic = isPublic;
        this.roomName = roomName;
        this.description = description;
        this.pictureLink = pictureLink;
        this.isActive = isActive;
    }

}
