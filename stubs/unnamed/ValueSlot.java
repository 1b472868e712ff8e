// Stand-in for a library's value slot (renamed internal): holds one int.
package unnamed;

public final class ValueSlot {
    public int value;

    public ValueSlot(int value) {
        this.value = value;
    }
}
