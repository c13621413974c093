// Stand-in for UpdateMode of the in-app update wrapper library, not the library.
package update;

public enum UpdateMode {
    IMMEDIATE,
    FLEXIBLE
}
