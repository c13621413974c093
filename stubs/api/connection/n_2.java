// Stand-in for TaskApiCall (api.connection.n_2) of Play services base, not the library: a remote call with
// its features and method key, made by the builder that a() returns.
package api.connection;

public final class n_2 {
    public final v3.b_2 call;
    public final u6.t_2[] features;
    public final int methodKey;

    private n_2(Builder builder) {
        this.call = builder.a;
        this.features = builder.c;
        this.methodKey = builder.d;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public v3.b_2 a;
        public u6.t_2[] c;
        public int d;

        public n_2 a() {
            return new n_2(this);
        }
    }
}
