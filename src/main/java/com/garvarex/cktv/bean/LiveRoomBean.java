/*
 * Holds the room parsed from a RoomChange message. LiveFragment shows RoomName as its title and
 * passes PushUrl and PushImg to the player. The fields have no serialized-name mapping, so the
 * JSON keys must match their capitalized names.
 */
package com.garvarex.cktv.bean;

/**
 * Room pushed by RoomChange# on the live socket.
 */
public class LiveRoomBean {
    private int ID;
    private String Name;
    private String Description;
    private String HeadImg;
    private String RoomName;
    private String PushUrl;
    private String PushImg;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getPushUrl() {
        return PushUrl;
    }

    public String getPushImg() {
        return PushImg;
    }
}
