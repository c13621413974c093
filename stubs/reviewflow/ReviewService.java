// Stand-in for the review service of Play Core review, not the library: the context the review flow uses.
package reviewflow;

import android.content.Context;

public final class ReviewService {
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
