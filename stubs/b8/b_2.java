// Stand-in for b8.b_2 of Play services, not the library: an instance the splash keeps and never reads.
package b8;

public final class b_2 {
}
