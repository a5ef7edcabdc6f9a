package app.locationpicker;

/** Member injection of LocationPickerFragment; the generated component implements it. */
public interface LocationPickerFragmentInjector {
    void inject();
}
