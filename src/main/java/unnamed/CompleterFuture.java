/*
 * Describes a pending future through the completer it was made from. When the completer reference
 * has been cleared, the description says the future will fail. Otherwise it shows the completer's
 * tag as "tag=[...]".
 */
package unnamed;

public final class CompleterFuture extends SettableFutureBase
{
    public final TaggedFuture completer;

    public CompleterFuture(final TaggedFuture completer) {
        super();
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        final FutureCompleter futureCompleter = (FutureCompleter)this.completer.completerRef.get();
        if (futureCompleter == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return EncoderFormats.concat("tag=[", String.valueOf(futureCompleter.tag), "]");
    }
}
