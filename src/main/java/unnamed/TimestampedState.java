/*
 * Adds a mutable elapsedTime long to StateRecord and no behavior.
 */
package unnamed;

public final class TimestampedState extends StateRecord {
    public long elapsedTime;
}
