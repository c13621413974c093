// Stand-in for AdListener (y4.c_2) of Play services ads, not the library: b is a failed load, x a click.
package y4;

public abstract class c_2 {
    public void b(j_2 loadAdError) {
    }

    public void x() {
    }
}
