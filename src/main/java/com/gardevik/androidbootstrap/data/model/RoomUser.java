/*
 * Data holder for one room member, with Lombok accessors and a JSON mapping through Gson; Room
 * keeps a list of these in roomUsers.
 */
package com.gardevik.androidbootstrap.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RoomUser implements Serializable {

    private String userEmail;
    private String userName;
    private String userToken;
    private boolean isAdmin;
    private boolean isOnline;
    /**
     * Public unlike the other fields, so callers can read it directly as well as through the
     * generated getter.
     */
    public String profilePicLink;
    /**
     * Mapped to the JSON key male; no constructor sets it, so it is false unless filled.
     */
    @SerializedName("male")
    private boolean isMale;

    public RoomUser(String userEmail, String userName, boolean isAdmin, boolean isOnline, String profilePicLink) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.isAdmin = isAdmin;
        this.isOnline = isOnline;
        this.profilePicLink = profilePicLink;
    }

    /**
     * Leaves isAdmin and isOnline false and userToken null.
     */
    public RoomUser(String userEmail, String userName, String profilePicLink) {
        this.userEmail = userEmail;
        this.userName = userName;
        this.profilePicLink = profilePicLink;
    }
}
