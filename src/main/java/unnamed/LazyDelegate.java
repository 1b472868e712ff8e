/*
 * Supplies one lazily computed value for a single decode key and rejects every other role of its
 * base class. canHandle and getValueFor both compare the request with provider.key by reference. A
 * match returns provider.lazyValue.getValue().
 */
package unnamed;

public final class LazyDelegate extends AppUtils2 {
    public LocalProvider provider;

    @Override
    public boolean canHandle(DecodeRequest field) {
        // Identity, not equals(): an equal but distinct request object is not handled.
        return field == this.provider.key;
    }

    @Override
    public Object getValueFor(DecodeRequest field) {
        if(field != this.provider.key) {
            // A mismatched key is reported through Assertions.fail before the value is read.
            Assertions.fail("Check failed.");
        }
        return this.provider.lazyValue.getValue();
    }

    // The other hooks belong to AppUtils2's decoding roles, which this key-value provider has not.
    @Override
    public EngineHandle obtainEngine() {
        throw new UnsupportedOperationException("LazyDelegate provides a value, it has no engine");
    }

    @Override
    public Integer getStatusCode() {
        throw new UnsupportedOperationException("LazyDelegate provides a value, it has no status");
    }

    @Override
    public DecodeResult decodeBuffer(DecodeInput request, java.nio.ByteBuffer buffer) {
        throw new UnsupportedOperationException("LazyDelegate provides a value, it decodes nothing");
    }

    @Override
    public void onFailure(Throwable throwable) {
        throw new UnsupportedOperationException("LazyDelegate provides a value, it runs no work", throwable);
    }

    @Override
    public void onEvent(UserScope userScope) {
        throw new UnsupportedOperationException("LazyDelegate provides a value, it handles no event");
    }
}
