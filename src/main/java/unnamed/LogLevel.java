/*
 * Log severities from VERBOSE (0) to ERROR (4), each carrying its numeric level, with $ENTRIES
 * exposing them as Kotlin EnumEntries.
 */
package unnamed;

public enum LogLevel {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4);

    private static final kotlin.enums.EnumEntries<LogLevel> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
