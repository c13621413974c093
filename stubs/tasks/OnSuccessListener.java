// Stand-in for OnSuccessListener of Play services tasks, not the library.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
