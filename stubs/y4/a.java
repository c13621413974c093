// Stand-in for AdError (y4.a) of Play services ads, not the library: an error with its message in b.
package y4;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
