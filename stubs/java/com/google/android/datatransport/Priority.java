/* Stand-in for Google's datatransport library (Firebase's event transport, not part of this build): an event's priority. */
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
