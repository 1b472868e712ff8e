// Stand-in for the UI toolkit's edit command applied to an editing buffer.
package unnamed;

public interface EditOperation {
    void applyTo(EditBuffer buffer);
}
