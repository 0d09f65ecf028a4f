package org.telegram.dark.model;

/**
 * One change of a user: type 1 photo, 2 phone, 3 username.
 */
public class Change {
    private int uid;
    private int type;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
