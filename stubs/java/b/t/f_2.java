package b.t;

import java.util.Map;
import java.util.Set;

/** Stand-in for Room's InvalidationTracker; the project only builds it. */
public class f_2 {
    public f_2(h database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
