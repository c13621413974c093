// Stand-in for f5.s3_2 of Play services ads, not the library: carries the ad listener.
package f5;

public final class s3_2 {
    public final y4.c_2 listener;

    public s3_2(y4.c_2 listener) {
        this.listener = listener;
    }
}
