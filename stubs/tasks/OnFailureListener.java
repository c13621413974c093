// Stand-in for OnFailureListener of Play services tasks, not the library.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception error);
}
