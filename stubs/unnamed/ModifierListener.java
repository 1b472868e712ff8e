// Stand-in for the UI toolkit's modifier-local consumer: told when the values it reads change.
package unnamed;

public interface ModifierListener {
    void onModifierLocalsUpdated(Object scope);
}
