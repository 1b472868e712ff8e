// Stand-in for the UI toolkit's disposable effect scope (the receiver of an effect's body).
package unnamed;

public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();
}
