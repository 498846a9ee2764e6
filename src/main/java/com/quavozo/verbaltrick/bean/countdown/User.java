/*
 * Pairs a UserInfor with an int type, for which three named static values are defined. Both fields
 * are set in the constructor and can be replaced through setters.
 */
package com.quavozo.verbaltrick.bean.countdown;

import com.quavozo.appbase.bean.UserInfor;

public class User {

    public static int USER_NULL = 0;
    public static int USER_INFOR = 1;
    public static int TEMPORARY_USER_INFOR = 2;

    /**
     * The constructor stores type as given and does not check it against USER_NULL, USER_INFOR or
     * TEMPORARY_USER_INFOR.
     */
    public int type;
    public UserInfor userInfor;

    public User(int type, UserInfor userInfor) {
        this.type = type;
        this.userInfor = userInfor;
    }

    public int getType() {
        return type;
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }
}
