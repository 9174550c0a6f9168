/*
 * Serializable record linking a sender to a room and its admin email under a request key, with
 * Lombok @Data accessors, equals and hashCode.
 */
package com.gardevik.androidbootstrap.data.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class Requests implements Serializable {
    private String adminEmail;
    private String dateOfCreation;
    private String requestKey;
    /**
     * For boolean fields named with "is", Lombok generates isRoomActive() and
     * setRoomActive(boolean).
     */
    private boolean isRoomActive;

    private String roomId;

    private String roomImage;
    private String roomName;
    private boolean isRoomPublic;

    private String senderEmail;
    private String senderId;
    private String senderName;
    private String senderProfilePic;
    private boolean viewDisabled;

    public Requests() {
    }

    /**
     * Sets only these seven fields; the dates, images, sender email and all the flags stay null or
     * false until their setters are called.
     */
    public Requests(String senderId, String senderName, String senderProfilePic, String roomId, String roomName, String adminEmail, String requestKey) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderProfilePic = senderProfilePic;
        this.roomId = roomId;
        this.roomName = roomName;
        this.adminEmail = adminEmail;
        this.requestKey = requestKey;
    }

}
