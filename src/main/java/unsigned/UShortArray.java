package unsigned;

import valuetypes.InlineValue;

import arrays.ArrayCopier;

public final class UShortArray extends InlineValue {
    public final short[] shorts;

    public UShortArray(short[] shorts) {
        super(true);
        // Both storing and returning go through ArrayCopier.copyShorts instead of passing the
        // reference along.
        this.shorts = ArrayCopier.copyShorts(shorts);
    }

    public final short[] getShorts() {
        return ArrayCopier.copyShorts(this.shorts);
    }
}
