package app.notificationsettings;

/** Member injection of NotificationSettingsActivity; the generated component implements it. */
public interface NotificationSettingsActivityInjector {
    void inject();
}
