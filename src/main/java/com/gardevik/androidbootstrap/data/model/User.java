/*
 * Holds one user's profile, login token, social counts and room and request lists, filled from
 * JSON by Gson and passed whole through Java serialization. Lombok generates accessors, toString,
 * equals and hashCode from the fields, and the hand-written methods set the same fields.
 */
package com.gardevik.androidbootstrap.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality covers every field, including the lists, so two copies with the same _id but different
 * follower lists are unequal.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class User implements Serializable {

    private String token;
    private String message;
    private String userName;
    private String totalusers;
    private String totalpages;
    private String userToken;


    private String userEmail;


    private String firstname;
    private String lastname;

    /**
     * Gson reads and writes this flag under the JSON key "male" instead of the field name.
     */
    @SerializedName("male")
    private boolean isMale;


    private String dateOfBirth;


    private String countryRegion;


    private String profilePicture;


    private boolean isOnline;
    private boolean isFollowed;

    private String _id;
    /**
     * Separate from isOnline; setting one leaves the other unchanged.
     */
    private boolean online;
    private String pictureId;
    private List<RoomsByUser> roomsByUser;
    private List<Requests> requests;
    private List<RoomsByUser> requested;

    private int followingCount;

    private int followersCount;

    private int roomsCount;

    private boolean isReported;

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    // Alias accessors for _id
    public void setId(String id) {
        _id = id;
    }

    /**
     * Reads the same _id field as get_id, so either name returns the value set by setId or set_id.
     */
    public String getId() {
        return _id;
    }

    public User() {
    }

    /**
     * Every field not passed here keeps its default of null, false or 0.
     */
    public User(String userName, String userEmail, boolean isOnline, String userToken) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.isOnline = isOnline;
        this.userToken = userToken;
    }

    public User(String userName, String userEmail, boolean isMale, String dateOfBirth, String countryRegion,
                String profilePicture, boolean isOnline) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.isMale = isMale;
        this.dateOfBirth = dateOfBirth;
        this.countryRegion = countryRegion;
        this.profilePicture = profilePicture;
        this.isOnline = isOnline;
    }

    /**
     * These lists nest whole User objects, so serializing a user also serializes every user they
     * hold.
     */
    private List<User> followingList;
    private List<User> followersList;
    private List<User> roomsList;


    public void setFollowersList(List<User> followersList) {
        this.followersList = followersList;
    }

    public void setFollowingList(List<User> followingList) {
        this.followingList = followingList;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }

    public void setRequested(List<RoomsByUser> requested) {
        this.requested = requested;
    }

    public void setRequests(List<Requests> requests) {
        this.requests = requests;
    }

    public void setRoomsList(List<User> roomsList) {
        this.roomsList = roomsList;
    }
}
