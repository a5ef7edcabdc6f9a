/* Stand-in for Google's datatransport library (not part of this build): told whether an event was scheduled (null) or why not. */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
