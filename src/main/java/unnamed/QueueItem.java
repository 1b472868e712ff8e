/*
 * Carries one mutable owner reference that is untyped and null until set.
 */
package unnamed;

public class QueueItem {
    public Object owner;
}
