/*
 * Getters only. AppBaseApplication rebuilds it from the cached user_infor JSON with Gson, so the
 * field names must match that JSON's keys. created_at, login_time and vip_end stay as text, not
 * parsed dates.
 */
package com.quavozo.appbase.bean;

/** The signed-in user as the server sends it. */
public class UserInfor {
    private int id;
    private String token;
    /**
     * An int, so a missing level reads as 0.
     */
    private int vip_level;
    private String created_at;
    private String login_time;
    private String nickname;
    private String user_no;
    private String vip_end;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_no() {
        return user_no;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getAvatar() {
        return avatar;
    }
}
