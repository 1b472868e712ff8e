package unnamed;

/**
 * The lock under which StemzRoomDatabase is built once.
 */
public final class StemzDatabaseCompanion {
}
