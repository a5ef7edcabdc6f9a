package app.helpdesk;

/** Member injection of AnswerActivity; the generated component implements it. */
public interface AnswerActivityInjector {
    void inject();
}
