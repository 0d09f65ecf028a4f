/*
 * Holds one user's stored profile fields and seven integer flags, with a getter and a setter for
 * each, as read from and written to the users table. Field names match the table's column names;
 * getUserNameUp and setUserNameUp read and write usernameup.
 */
package org.telegram.dark.model;

/**
 * A stored snapshot of a user, with the monitoring flags (1 on, 0 off).
 */
public class User {
    /**
     * The user id and the table's primary key, which allows one snapshot per user.
     */
    private int uid;
    /**
     * Text fields stay null until set, and getItem sets a field to null when its column is empty.
     */
    private String phone;
    private String fname;
    private String lname;
    private String username;
    private String pic;
    private String status;
    /**
     * Each flag holds 1 for on or 0 for off; a new object starts every flag at 0, matching the
     * table's defaults.
     */
    private int isspecific;
    private int isonetime;
    private int statusup;
    private int seenup;
    private int phoneup;
    private int usernameup;
    private int picup;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getLname() { return lname; }
    public void setLname(String lname) { this.lname = lname; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int getIsspecific() { return isspecific; }
    public void setIsspecific(int isspecific) { this.isspecific = isspecific; }
    public int getIsonetime() { return isonetime; }
    public void setIsonetime(int isonetime) { this.isonetime = isonetime; }
    public int getStatusup() { return statusup; }
    public void setStatusup(int statusup) { this.statusup = statusup; }
    public int getSeenup() { return seenup; }
    public void setSeenup(int seenup) { this.seenup = seenup; }
    public int getPhoneup() { return phoneup; }
    public void setPhoneup(int phoneup) { this.phoneup = phoneup; }
    public int getUserNameUp() { return usernameup; }
    public void setUserNameUp(int usernameup) { this.usernameup = usernameup; }
    public int getPicup() { return picup; }
    public void setPicup(int picup) { this.picup = picup; }
}
