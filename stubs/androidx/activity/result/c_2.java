// Stand-in for FullScreenContentCallback (androidx.activity.result.c_2) of Play services ads, not the
// library: n is shown, g dismissed, k failed to show.
package androidx.activity.result;

public abstract class c_2 {
    public void n() {
    }

    public void g() {
    }

    public void k(y4.a adError) {
    }
}
