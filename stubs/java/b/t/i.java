package b.t;

import android.database.Cursor;

/**
 * Stand-in for Room's RoomOpenHelper: the open helper's callback. It creates the tables on first
 * open, refuses a database whose room_master_table identity hash matches neither expected hash,
 * and refuses a version change that no migration covers.
 */
public class i {
    public final int version;
    private final b.t.a_2 configuration;
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public i(b.t.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.version = delegate.version;
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(b.v.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    public void onUpgrade(b.v.a.b_2 db, int oldVersion, int newVersion) {
        if (configuration.requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        delegate.b(db);
        delegate.a(db);
    }

    public void onOpen(b.v.a.b_2 db) {
        String hash = null;
        try (Cursor cursor = db.a("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (cursor.moveToFirst()) {
                hash = cursor.getString(0);
            }
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                    + " you've changed schema but forgot to update the version number.");
        }
    }

    /** The generated schema code: a creates, b drops, c runs after creation, d before a migration, e validates. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(b.v.a.b_2 db);

        public abstract void b(b.v.a.b_2 db);

        public abstract void c(b.v.a.b_2 db);

        public abstract void d(b.v.a.b_2 db);

        public abstract b_2 e(b.v.a.b_2 db);
    }

    /** The result of a schema validation; nothing reads it while the schema stays at version 1. */
    public static class b_2 {
        public b_2(boolean isValid, String expectedFoundMsg) {
        }
    }
}
