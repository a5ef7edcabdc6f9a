/* Stand-in for Google's datatransport library (not part of this build): an event on its way to a backend. */
package com.google.android.datatransport.runtime;

public class EventInternal {
}
