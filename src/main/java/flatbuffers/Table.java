/*
 * Locates one FlatBuffers table: init finds its vtable, and getVtableEntry reads field offsets
 * from it.
 */
package flatbuffers;

import com.google.flatbuffers.Utf8;
import com.google.flatbuffers.Utf8Safe;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer buffer;
    public int tablePos;
    public int vtablePos;
    public int vtableLength;

    public Table() {
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    public final void init(int tablePosition, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.tablePos = tablePosition;
            // The table starts with a relative offset back to its vtable
            int offset = buffer.getInt(tablePosition);
            vtablePos = tablePosition - offset;
            vtableLength = this.buffer.getShort(vtablePos);
        } else {
            tablePos = 0;
            vtablePos = 0;
            vtableLength = 0;
        }
    }

    public final int getVtableEntry(int index) {
        // Indices at or past the vtable length give 0, the FlatBuffers mark for an absent field;
        // after init with a null buffer the length is 0, so every non-negative index gives 0.
        return index < vtableLength ? buffer.getShort(vtablePos + index) : 0;
    }
}
