/*
 * Pairs a Room with flags for whether it was created or joined and a request status, with Lombok
 * generating accessors, equals and toString.
 */
package com.gardevik.androidbootstrap.data.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RoomsByUser implements Serializable {

    public boolean isCreated;
    public boolean isJoined;
    private Room room;
    /**
     * Stays 0 when the no-argument or three-argument constructor with only flags is used, unless
     * the setter changes it.
     */
    private int requestStatus=0;

    public RoomsByUser(Room room, boolean isCreated, boolean isJoined) {
        this.room = room;
        this.isCreated = isCreated;
        this.isJoined = isJoined;
    }

    public RoomsByUser(Room room, boolean isCreated, boolean isJoined, int requestStatus) {
        this.room = room;
        this.isCreated = isCreated;
        this.isJoined = isJoined;
        this.requestStatus = requestStatus;
    }

    /**
     * isCreated is left false here.
     */
    public RoomsByUser(Room room, boolean isJoined, int requestStatus) {
        this.room = room;
        this.isJoined = isJoined;
        this.requestStatus = requestStatus;
    }

}
