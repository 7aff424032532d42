/*
 * Growable byte buffer that works as an OutputStream and has a cursor for reading bytes back one
 * at a time. Writes append at count and grow the array when it runs out. read(byte[],int,int)
 * copies from a given offset without moving the cursor, while read() advances mark and returns the
 * byte there. reset empties the buffer and rewinds the cursor, and discard drops bytes from the
 * front.
 */
package app.helper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class ByteBufferStream extends OutputStream {

    /**
     * The buffer where data is stored.
     */
    public byte buf[];

    /**
     * The number of valid bytes in the buffer.
     */
    public int count; // 实际最后一个可用字节

    /**
     * Index of the byte last returned by read(); -1 means the next read() returns buf[0].
     */
    public int mark = -1; // 用于读缓冲区的标记

    public ByteBufferStream() {
        this(32);
    }

    public ByteBufferStream(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: "
                    + size);
        }
        buf = new byte[size];
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(count + 1);
        buf[count] = (byte) oneByte;
        count += 1;
    }

    @Override
    public synchronized void write(byte b[], int off, int len) {
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) - b.length > 0)) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(count + len);
        System.arraycopy(b, off, buf, count, len);
        count += len;
    }

    @Override
    public void close() throws IOException {

    }

    /**
     * 重设标记位为-1
     */
    public synchronized void resetMark() {
        mark = -1;
    }

    public synchronized int size() {
        return count;
    }

    public final void ensureCapacity(int minCapacity) {
        // overflow-conscious code
        if (minCapacity - buf.length > 0)
            grow(minCapacity);
    }

    public final void grow(int minCapacity) {
        // overflow-conscious code
        int oldCapacity = buf.length;
        // Doubles the capacity and falls back to the requested size when doubling is not enough: a
        // 32-byte buffer needing 33 grows to 64, and one needing 100 grows to 100.
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0)
            newCapacity = minCapacity;
        // Subtracting instead of comparing keeps these checks correct when doubling overflows to a
        // negative int.
        if (newCapacity - MAX_ARRAY_SIZE > 0)
            newCapacity = hugeCapacity(minCapacity);
        buf = Arrays.copyOf(buf, newCapacity);
    }

    private static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    public static int hugeCapacity(int minCapacity) {
        if (minCapacity < 0) // overflow
            throw new OutOfMemoryError();
        return (minCapacity > MAX_ARRAY_SIZE) ?
                Integer.MAX_VALUE :
                MAX_ARRAY_SIZE;
    }


    public synchronized int read(byte[] dst, int off, int len) {
        if (off < 0 || off >= count || dst == null || dst.length == 0 || len <= 0) {
            return 0;
        }

        // off indexes this buffer, while dst is always filled from index 0: with count 10, off 4
        // and len 8, six bytes buf[4..9] land in dst[0..5].
        len = Math.min(len, count - off);
        len = Math.min(len, dst.length);

        int nread = 0;
        if (len > 0) {
            System.arraycopy(buf, off, dst, 0, len);
            nread = len;
        }

        return nread;
    }

    public synchronized byte read() {
        mark += 1;

        // The clamp makes repeated calls past the end keep returning the last byte instead of
        // reading beyond count.
        if (mark < 0) {
            mark = 0;
        } else if (mark >= count) {
            mark = count - 1;
        }

        return buf[mark];
    }


    @Override
    public synchronized String toString() {
        return new String(buf, 0, count);
    }

    public synchronized void reset() {
        count = 0;

        resetMark();
    }


    public synchronized int setMark(int pos) {
        if (pos < 0) {
            pos = 0;
        } else if (pos > count) {
            pos = count;
        }

        // Stored one below pos so that the next read() returns buf[pos]; pos is first clamped to
        // 0..count.
        mark = pos - 1;

        return mark;
    }

    public synchronized int getMark() {
        return mark;
    }

    public synchronized void discard(int n) { // 丢弃压栈n个字节
        if (n >= 0 && n <= count) {
            if (count > 0) {
                // Shifts the kept bytes to the front: with count 10, discard(3) moves buf[3..9] to
                // buf[0..6] and leaves count 7; an n outside 0..count is ignored.
                System.arraycopy(buf, n, buf, 0, count - n);
                count -= n;
            }
        }
    }
}
