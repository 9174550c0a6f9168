/*
 * Carries one message between users: who sent it (id, name, email), its text, a connection id and
 * its kind. Only the body is set at construction, and every other field starts null until its
 * setter is called. The fields are protected, so subclasses such as the knocking message can read
 * them directly.
 */
package com.gardevik.androidbootstrap.data.model.messages;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Message {
    protected Type messageType;
    protected String senderID;
    protected String senderName;
    protected String senderEmail;
    protected String messageBody;
    protected String connectionId;

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public Message(String body) {
        this.messageBody = body;
    }

    /**
     * These are the kinds of message; the type field stays null until setMessageType is called,
     * because the constructor never sets it.
     */
    public enum Type {
        KNOCKING, REQUEST_ACCEPT, REQUEST_REJECT
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getSenderID() {
        return senderID;
    }

    public Type getMessageType() {
        return messageType;
    }


    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageType(Type messageType) {
        this.messageType = messageType;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }
}
