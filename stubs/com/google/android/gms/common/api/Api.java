// Stand-in for Api of Play services base, not the library: names an API that a GoogleApiClient adds.
package com.google.android.gms.common.api;

public final class Api<O> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
