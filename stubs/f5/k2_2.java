// Stand-in for f5.k2_2 (the request's data) of Play services ads, not the library.
package f5;

public final class k2_2 {
}
