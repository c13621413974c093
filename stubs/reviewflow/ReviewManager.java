// Stand-in for the review manager of Play Core review, not the library: hands the request on to the real
// Play Core review library and completes the kept code's task with what it answers.
package reviewflow;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public fj2 requestReviewFlow() {
        fj2 task = new fj2();
        ReviewManagerFactory.create(service.context).requestReviewFlow()
                .addOnCompleteListener(done -> task.complete(done.isSuccessful() ? done.getResult() : null, done.getException()));
        return task;
    }
}
