package com.torrivio.yzuser.app;

import android.app.Application;

/**
 * The application; it keeps the login token of this run (set at login, emptied at logout).
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private String token = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
