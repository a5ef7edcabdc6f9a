package app.receivers;

/** Member injection of Receiver; the generated component implements it. */
public interface ReceiverInjector {
    void inject();
}
