package app.provider;

import app.userdata.UserDataManager;

/** Provides the user data manager to the singleton component. */
public final class ProviderSupport {
    private ProviderSupport() {
    }

    public static UserDataManager provideUserDataManager(UserDataModule module) {
        return module.userDataManager;
    }

    /** The module that holds the app's one user data manager. */
    public static final class UserDataModule {
        public final UserDataManager userDataManager = UserDataManager.instance;
    }
}
