/*
 * Holds a knock request about a room: the sender and body come from the Message base, and this
 * subclass adds the room's id, name, image, creation date, and its public and active flags, each
 * read and written through plain accessors.
 */
package com.gardevik.androidbootstrap.data.model.messages;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Because equals and hashCode leave out the superclass fields, two knocking messages with the same
 * room details compare equal even when their sender, body, type or connection id differ.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class KnockingMessage extends Message {
    private String roomId, roomName, roomImage;
    private String roomCreationDate;
    private boolean isRoomPublic;
    private boolean isRoomActive;

    public KnockingMessage(String body) {
        super(body);
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomCreationDate() {
        return roomCreationDate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomActive(boolean roomActive) {
        isRoomActive = roomActive;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomCreationDate(String roomCreationDate) {
        this.roomCreationDate = roomCreationDate;
    }

    public void setRoomPublic(boolean roomPublic) {
        isRoomPublic = roomPublic;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public boolean isRoomPublic() {
        return isRoomPublic;
    }

    public boolean isRoomActive() {
        return isRoomActive;
    }
}
