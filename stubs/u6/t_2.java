// Stand-in for a Feature (u6.t_2) of Play services wearable, not the library: the one the call needs.
package u6;

public final class t_2 {
    public static final t_2 a = new t_2();
}
