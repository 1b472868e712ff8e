// Stand-in for the UI toolkit runtime (renamed internals): The slots of an open-addressing hash set: elements and one metadata byte per slot, 8 per word.
package unnamed;

public class HashSlots {
    public Object[] elements;
    public long[] metadata;
}
