/*
 * Final subclass that passes a MessageSource straight to MessageBase's constructor.
 */
package unnamed;

public final class MessageWrapper extends MessageBase {
    public MessageWrapper(MessageSource source) {
        super(source);
    }
}
