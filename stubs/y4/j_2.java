// Stand-in for LoadAdError (y4.j_2) of Play services ads, not the library.
package y4;

public class j_2 extends a {
    public j_2(int code, String message) {
        super(code, message);
    }
}
