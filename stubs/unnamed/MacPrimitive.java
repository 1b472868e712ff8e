// Stand-in for the crypto library's MAC wrapper (renamed internals): a provider's MAC beside the fallback.
package unnamed;

public final class MacPrimitive implements MacEngine {
    public final int kind;
    public final MacEngine fallback;
    public final MacFunction provider;

    public MacPrimitive(int kind, MacEngine fallback, MacFunction provider) {
        this.kind = kind;
        this.fallback = fallback;
        this.provider = provider;
    }
}
