/*
 * Stores its own copy of a byte array; edits to the passed or returned arrays leave it unchanged.
 */
package unsigned;

import java.util.Arrays;

public final class UByteArray {
    public final byte[] bytes;


    public UByteArray(byte[] bytes) {
        // Bytes are copied both ways.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public final byte[] getBytes() {
        return Arrays.copyOf(this.bytes, this.bytes.length);
    }
}
