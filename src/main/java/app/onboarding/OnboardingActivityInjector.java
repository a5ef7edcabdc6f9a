package app.onboarding;

/** Member injection of OnboardingActivity; the generated component implements it. */
public interface OnboardingActivityInjector {
    void inject();
}
