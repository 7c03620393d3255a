package c.e.b.b.a;

/** Stand-in for the ad SDK's ad listener; a() = the ad was closed. */
public abstract class b_2 {
    public void a() {
    }
}
