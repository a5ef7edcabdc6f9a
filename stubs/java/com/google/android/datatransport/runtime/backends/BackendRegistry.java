/* Stand-in for Google's datatransport library (not part of this build): the backends by name; null for a name not registered. */
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
