// Stand-in for OnCompleteListener of Play services tasks, not the library: as the kept review code uses it.
package tasks;

import com.google.android.gms.internal.ads.fj2;

public interface OnCompleteListener<T> {
    void onComplete(fj2 task);
}
