// Stand-in for FormError (n8.f_2) of the UMP consent SDK, not the library: a code and its message in b.
package n8;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
