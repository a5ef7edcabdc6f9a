/* Stand-in for Google's datatransport library (not part of this build): priorities by their stored number (the enum's order). */
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Priority valueOf(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return values[value];
    }
}
