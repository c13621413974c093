// Stand-in for f5.c3_2 of Play services ads, not the library: a loader that loads nothing.
package f5;

public class c3_2 {
    public void load(y4.e_2 request) {
    }
}
