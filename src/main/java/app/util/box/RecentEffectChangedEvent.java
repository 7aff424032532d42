package app.util.box;

/**
 * Public mutable sender hash; getSenderHash returns the field as it stands.
 */
public class RecentEffectChangedEvent {
    public int senderHash;

    public RecentEffectChangedEvent(int senderHash) {
        this.senderHash = senderHash;
    }

    public int getSenderHash() {
        return senderHash;
    }
}
