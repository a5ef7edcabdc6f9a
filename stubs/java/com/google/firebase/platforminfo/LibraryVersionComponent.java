/* Stand-in for Firebase's platform-info component (not part of this build): only its version extractor type. */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a library's version from a value such as the app's Context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
