/*
 * Runs when the review-info request from RateDialog's constructor completes. It logs the task's
 * state, reading g and k under its lock h. When c() is true it stores the result in
 * rateDialog.reviewInfo; otherwise it logs the task's exception. The stored value is what lets
 * RateNowClickListener start the review flow.
 */
package app.ratedialog;

import android.util.Log;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import tasks.OnCompleteListener;

public final class ReviewInfoCompleteListener implements OnCompleteListener<ReviewInfo> 
{
    public final RateDialog rateDialog;

    public ReviewInfoCompleteListener(RateDialog rateDialog) 
	{
        this.rateDialog = rateDialog;
    }

    @Override
	public final void onComplete(fj2 task) 
	{
        boolean complete;
        synchronized (task.h)
        {
            complete = task.g;
        }
        Log.e("review", "onComplete task.isComplete :: " + complete);
        Exception taskException;
        synchronized (task.h)
        {
            taskException = task.k;
        }
        Log.e("review", "onComplete task.getException :: " + taskException);
        Log.e("review", "onComplete task.getResult :: " + task.b());
        Log.e("review", "onComplete task.isSuccessful :: " + task.c());
        String message;
        if (task.c()) 
		{
            ReviewInfo reviewInfo = (ReviewInfo) task.b();
			rateDialog.reviewInfo = reviewInfo;
			message = "onComplete reviewInfo.describeContents :: " + rateDialog.reviewInfo.describeContents();
		} 
		else 
		{
		    Throwable exception;
		    synchronized (task.h)
		    {
		        exception = task.k;
		    }
            // When c() is false the task is expected to hold an exception in k; if it does not,
            // requireNonNull throws a NullPointerException here.
            Objects.requireNonNull(exception);
            message = " else error :: " + exception.getMessage();
		}

		Log.e("review", message);
	} 
}
