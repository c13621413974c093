// Stand-in for OnInitializationCompleteListener (d5.c_2) of Play services ads, not the library.
package d5;

public interface c_2 {
    void a();
}
