package c.e.b.b.a;

/** Stand-in for the ad SDK's ad request (a = its internal form) and its builder a_2. */
public class d_2 {
    public final c_3 a = new c_3();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }

    public static class c_3 {
    }
}
