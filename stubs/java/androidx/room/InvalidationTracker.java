package androidx.room;

import java.util.Map;
import java.util.Set;

/** Stand-in for Room's InvalidationTracker; the project only builds it. */
public class InvalidationTracker {
    /**
     * Ignores its arguments; Room's tracker watches these tables.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
