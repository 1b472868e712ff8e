// Stand-in for a library's message base (renamed internal): keeps the source it wraps.
package unnamed;

public class MessageBase {
    public final MessageSource source;

    public MessageBase(MessageSource source) {
        this.source = source;
    }
}
