/*
 * Sets up app-wide state at process start, after the base class has run. The Rx error handler and
 * preferences come first, then the user-data manager gets this application as its context. It also
 * records whether Play services are usable and sets what a logout does.
 */
package com.app.tgtg;

import android.content.Intent;

import app.injection.BaseApplication;
import app.userdata.UserDataManager;

import com.app.tgtg.activities.login.LoginActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Unit;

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
        // Stores true only for ConnectionResult.SUCCESS; any other status stores false.
        AppPreferences.appsettings.edit().putBoolean("_googlePlayAvailable",
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS).apply();
        // A session the server refuses ends on the login landing.
        UserDataManager.instance.logoutCallback = () -> {
            // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
            // drops the screens of the ended session.
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The callback is a Kotlin function type, so the Java lambda must return Unit.
            return Unit.INSTANCE;
        };
    }
}
