package app.helpdesk;

/** Member injection of ChooseTopicActivity; the generated component implements it. */
public interface ChooseTopicActivityInjector {
    void inject();
}
