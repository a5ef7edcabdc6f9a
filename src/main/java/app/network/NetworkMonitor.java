package app.network;

/** Network module of the singleton component; BaseApplication creates it. */
public final class NetworkMonitor {
}
