/*
 * Holds the DatabaseHolder passed at construction in a final field.
 */
package unnamed;

public final class ValueHolder3 {
    public final DatabaseHolder databaseHolder;

    public ValueHolder3(DatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
    }
}
