package app.locationpicker;

/** Injects the members of the location picker activity. */
public abstract interface ActivityInjector {

  /** Performs the member injection. */
  public abstract void inject();
}
