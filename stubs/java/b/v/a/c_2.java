package b.v.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.v.a.g.a_2;

/** Stand-in for SupportSQLiteOpenHelper, over android's SQLiteOpenHelper, telling Room's callback of each step. */
public class c_2 extends SQLiteOpenHelper {
    private final b.t.i callback;

    public c_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.callback = configuration.callback;
    }

    /** The writable database. */
    public a_2 a() {
        return new a_2(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new a_2(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new a_2(db));
    }

    /** The helper's configuration: context, database name and callback. */
    public static class b_2 {
        public final Context context;
        public final String name;
        public final b.t.i callback;

        public b_2(Context context, String name, b.t.i callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
