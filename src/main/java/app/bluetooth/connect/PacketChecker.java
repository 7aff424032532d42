/*
 * Abstract checker: merge consults isComplete, and dispatchData calls checkPacket on each packet.
 */
package app.bluetooth.connect;

public abstract class PacketChecker {
    public abstract boolean checkPacket(byte[] buffer);
    public abstract boolean isComplete();
}
