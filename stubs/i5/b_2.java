// Stand-in for InterstitialAdLoadCallback (i5.b_2) of Play services ads, not the library.
package i5;

public abstract class b_2 {
    public void m(Object interstitialAd) {
    }

    public void h(y4.j_2 loadAdError) {
    }
}
