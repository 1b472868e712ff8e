/*
 * A database with one accessor, songs, whose untyped result callers must cast.
 */
package unnamed;

public interface AppDatabase {
    Object songs();
}
