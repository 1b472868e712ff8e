package unnamed;

/**
 * Serves the value of exactly one key, compared by identity.
 */
public final class LazyDelegate extends AppUtils2 {
    public LocalProvider provider;

    @Override
    public boolean canHandle(LocalKey field) {
        return field == this.provider.key;
    }

    @Override
    public Object getValueFor(LocalKey field) {
        // Asking for any other key fails the check. The value is then read through the lazy
        // holder.
        if(field != this.provider.key) {
            Assertions.fail("Check failed.");
        }
        return this.provider.lazyValue.getValue();
    }
}
