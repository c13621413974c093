// Stand-in for f5.n_2 (the ads client) of Play services ads, not the library.
package f5;

public final class n_2 {
}
