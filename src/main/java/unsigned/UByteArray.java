package unsigned;

import valuetypes.InlineValue;

import arrays.ArrayCopier;

public final class UByteArray extends InlineValue {
    public final byte[] bytes;


    public UByteArray(byte[] bytes) {
        // UShortArray passes true here. Bytes go through ArrayCopier.copyBytes both ways.
        super(false);
        this.bytes = ArrayCopier.copyBytes(bytes);
    }

    public final byte[] getBytes() {
        return ArrayCopier.copyBytes(this.bytes);
    }
}
