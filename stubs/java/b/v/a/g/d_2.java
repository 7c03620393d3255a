package b.v.a.g;

/** Stand-in for FrameworkSQLiteOpenHelperFactory: opens the database through android's SQLiteOpenHelper. */
public class d_2 {
    public b.v.a.c_2 a(b.v.a.c_2.b_2 configuration) {
        return new b.v.a.c_2(configuration);
    }
}
