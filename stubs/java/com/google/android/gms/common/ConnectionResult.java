/* Stand-in for Google Play services' ConnectionResult (Play services are not part of this build). */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
