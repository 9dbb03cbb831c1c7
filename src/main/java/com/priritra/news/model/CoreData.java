/*
 * Holds process-wide state in memory as the Application object: category list, login flag, access
 * token pair, user data and a toggle flag. SpecialChildFragment reaches it by casting the
 * application context, which works only when the manifest names this class as the application.
 * None of these values survive the process.
 */
package com.priritra.news.model;

import android.app.Application;

import java.util.List;

public class CoreData extends Application {
    /**
     * Null until setClassList is called; SpecialChildFragment.barId scans it by catname to find a
     * catid.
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


    private boolean togbtn;

    /**
     * Boxed and false by default; a null set here makes getLoginstate return null.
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
