package unsigned;

import java.util.Arrays;

public final class UShortArray {
    public final short[] shorts;

    public UShortArray(short[] shorts) {
        // Both storing and returning copy the array instead of passing the
        // reference along.
        this.shorts = Arrays.copyOf(shorts, shorts.length);
    }

    public final short[] getShorts() {
        return Arrays.copyOf(this.shorts, this.shorts.length);
    }
}
