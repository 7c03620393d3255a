package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Stand-in for FrameworkSQLiteOpenHelperFactory: opens the database through android's SQLiteOpenHelper. */
public class FrameworkSQLiteOpenHelperFactory {
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SupportSQLiteOpenHelper(configuration);
    }
}
