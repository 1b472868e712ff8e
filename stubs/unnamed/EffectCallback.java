// Stand-in for the UI toolkit's effect callback: run when its effect is disposed.
package unnamed;

public interface EffectCallback {
    void onDispose();
}
