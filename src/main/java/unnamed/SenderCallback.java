package unnamed;

/** Callback of a performance event sender. */
public class SenderCallback {
    public final int kind;
    public final PerformanceEventSender sender;

    public SenderCallback(int kind, PerformanceEventSender sender) {
        this.kind = kind;
        this.sender = sender;
    }
}
