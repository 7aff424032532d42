/*
 * Cuts outgoing data into pieces of min(chunkSize, maxSize) bytes, returning piece number offset,
 * or null past the end.
 */
package dps.frame;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.nordicsemi.android.ble.data.DataSplitter;

public class ChunkProvider implements DataSplitter {
    public int chunkSize = 13;

    @Nullable
    @Override
    public byte[] chunk(@NonNull byte[] dataBuffer, int offset, int maxSize) {
        int size = Math.min(this.chunkSize, maxSize);
        // Example: 26 bytes with size 13 puts piece 1 at 13, and piece 2 at 26 gives size 0 and
        // null.
        int start = offset * size;
        size = Math.min(size, dataBuffer.length - start);
        if (size <= 0) {
            return null;
        }
        byte[] results = new byte[size];
        System.arraycopy(dataBuffer, start, results, 0, size);
        return results;
    }
}
