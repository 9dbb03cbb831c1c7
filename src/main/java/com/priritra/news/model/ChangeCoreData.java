/*
 * A plain bean of getters and setters with no logic: a category list, a login flag, an access
 * token pair, user data and a toggle flag. Its no-argument constructor runs the field
 * initializers, so under Gson a missing loginstate key stays false.
 */
package com.priritra.news.model;

import java.util.List;

/**
 * The login cache's shape: the same fields as CoreData, kept as JSON through SaveValFile. It is no
 * Application, so Gson reads and writes only these fields.
 */
public class ChangeCoreData {
    /**
     * Capitalized field name, so Gson reads and writes it under the key ClassList.
     */
    private List<NewsClassModel.DataEntity> ClassList;

    public List<NewsClassModel.DataEntity> getClassList() {
        return ClassList;
    }

    public void setClassList(List<NewsClassModel.DataEntity> classList) {
        ClassList = classList;
    }

    public Boolean getLoginstate() {
        return loginstate;
    }

    public void setLoginstate(Boolean loginstate) {
        this.loginstate = loginstate;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public UserData getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserData userinfo) {
        this.userinfo = userinfo;
    }


    /**
     * A primitive, so it is false unless set and can never be null.
     */
    private boolean togbtn;

    /**
     * Boxed and starting at false; it becomes null only if a null is set or read in.
     */
    private Boolean loginstate = false;
    private String accessToken;
    private String accessSecret;
    private UserData userinfo;


    public boolean isTogbtn() {
        return togbtn;
    }

    public void setTogbtn(boolean togbtn) {
        this.togbtn = togbtn;
    }
}
