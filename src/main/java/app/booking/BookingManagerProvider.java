package app.booking;

/** Entry point of the fragment component for booking; it declares no members. */
public interface BookingManagerProvider {
}
