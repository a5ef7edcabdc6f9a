package com.app.tgtg;

import app.injection.BaseApplication;
import app.userdata.UserDataManager;

import preferences.AppPreferences;

import startup.StartupController;

/** The application named in the manifest; BaseApplication injects it once in onCreate. */
public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        StartupController.installRxErrorHandler();
        AppPreferences.init(this);
        UserDataManager.instance.context = this;
    }
}
