/* Stand-in for Google's datatransport library (not part of this build): a backend, which may add to an event before it is stored. */
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
