// Stand-in for h5.r_2 of the UMP consent SDK, not the library: tells a privacy-options dismissed
// listener that no form was shown.
package h5;

public class r_2 implements Runnable {
    public final int kind;
    public final Object listener;

    public r_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((n8.b_2.a) listener).a(new n8.f_2(kind, "No privacy options form is available"));
    }
}
