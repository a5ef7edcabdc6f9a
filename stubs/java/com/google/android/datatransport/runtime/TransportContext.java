/*
 * Stand-in for Google's datatransport library (not part of this build): where events go, as a
 * backend name, a priority (DEFAULT unless set) and optional extras.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/**
 * Describes where events go: a backend name (build() fails without one), optional extras and a
 * priority that builder() presets to DEFAULT. It has no equals or hashCode, so it compares by
 * identity, unlike the library's value class.
 */
public final class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    private TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder().setPriority(Priority.DEFAULT);
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    public static final class Builder {
        private String backendName;
        private byte[] extras;
        private Priority priority;

        public Builder setBackendName(String backendName) {
            if (backendName == null) throw new NullPointerException("Null backendName");
            this.backendName = backendName;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPriority(Priority priority) {
            if (priority == null) throw new NullPointerException("Null priority");
            this.priority = priority;
            return this;
        }

        public TransportContext build() {
            if (backendName == null) throw new IllegalStateException("Missing required properties: backendName");
            return new TransportContext(backendName, extras, priority);
        }
    }
}
