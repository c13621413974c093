/*
 * Handles the rate button. Ratings below 4 switch the dialog to its feedback and close panels and
 * count the prompt in rate_count. Ratings of 4 or more start the in-app review flow when
 * reviewInfo was obtained, report the outcome through RatingCallback and then close the dialog.
 * Apart from the low-rating path, only the exception handler raises rate_count, which show uses to
 * stop automatic prompts.
 */
package app.ratedialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.play.core.review.ReviewInfoAccess;
import listeners.ListenerQueue;
import reviewflow.ReviewManager;
import reviewflow.ReviewResultReceiver;
import tasks.FailureListenerEntry;
import tasks.OnCompleteListener;
import tasks.SuccessListenerEntry;
import tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class RateNowClickListener implements View.OnClickListener 
{
    public final RateDialog rateDialog;
    public final Context context;

    public RateNowClickListener(RateDialog rateDialog, AppCompatActivity context) 
    {
        this.rateDialog = rateDialog;
        this.context = context;
    }

	@Override
	public final void onClick(View view)
	{
		// Set only on the low-rating path, so rate_count is raised after the panels have changed.
		boolean rat = false;
		
		// For example, a rating of 3.5 takes this branch, while 4.0 goes to the review flow.
		if (rateDialog.rating < 4.0F)
		{
			rateDialog.ratingViewLayout.setVisibility(View.GONE);
			rateDialog.feedbackView.setVisibility(View.VISIBLE);
			rateDialog.rateNowLaterLayout.setVisibility(View.GONE);
			rateDialog.closeLayout.setVisibility(View.VISIBLE);
			
			rat = true;
		}
		else
		{
			
			// Restores the rating panels; the close click at the end of this branch then dismisses
			// the dialog and resets them.
			rateDialog.ratingViewLayout.setVisibility(View.VISIBLE);
			rateDialog.feedbackView.setVisibility(View.GONE);
			rateDialog.rateNowLaterLayout.setVisibility(View.VISIBLE);
			rateDialog.closeLayout.setVisibility(View.GONE);
			
			if (rateDialog.reviewInfo != null)
			{
				ReviewManager reviewManager = rateDialog.reviewManager;
				Activity activity = (Activity)context;
				fj2 flow;
				// When ReviewInfoAccess.b is true, no screen is launched: a new task is marked
				// done right here under its lock h, with j cleared, and the listeners queued in i
				// are flushed.
				if (ReviewInfoAccess.b(rateDialog.reviewInfo))
				{
					flow = new fj2();
					synchronized (flow.h)
					{
						if (!flow.g)
						{
							flow.g = true;
							flow.j = null;
						}
						else
						{
							throw new IllegalStateException("Task is already complete");
						}
					}
					
					ListenerQueue task = flow.i;
					task.flush(flow);
				}
				else
				{
					// Otherwise the review screen starts as a separate activity carrying the
					// confirmation intent, the current system UI flags and a result receiver; flow
					// becomes the task of the TaskCompletionSource given to that receiver.
					Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
		         	intent.putExtra("confirmation_intent", ReviewInfoAccess.a(rateDialog.reviewInfo));
		         	intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
		         	TaskCompletionSource flowCallback = new TaskCompletionSource();
		         	intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, flowCallback));
		         	activity.startActivity(intent);
		         	flow = flowCallback.task;
				}
				
				try 
				{
					// These logs read the task's state; an exception from them or from the
					// registrations below lands in the catch, which counts the prompt and reports
					// onShown.
					Log.e("review", " flow.isSuccessful :: " + flow.c());
					Log.e("review", " flow.getResult :: " + flow.b());
					boolean complete;
					synchronized (flow.h)
					{
						complete = flow.g;
					}
					Log.e("review", " flow.isComplete :: " + complete);
					Exception flowException;
					synchronized (flow.h)
					{
						flowException = flow.k;
					}
					Log.e("review", " flow.getException :: " + flowException);
					
		         	// Registered on the same flow, this complete listener reports onNotShown while
		         	// the success listener reports onShown.
		         	final OnCompleteListener<Void> reviewFlowCompleteListener = new OnCompleteListener<Void>()
		         	{
		        		@Override
		        		public final void onComplete(fj2 task) 
		        		{
		        			Log.e("review", " in app rating not show dialog");
		        			RateDialog.RatingCallback rc = rateDialog.callback;
		        			if(rc != null)
		        			{
		        				rc.onNotShown();
		        			}
		        	    }
		         	};
		         	
		         	final OnSuccessListener successListener = new OnSuccessListener()
		         			{
		        	    		@Override
		        	      		public final void onSuccess(Object result)
		        	    		{
		        	    			Log.e("review", " onSuccess show dialog");
		        	    			RateDialog.RatingCallback rc = rateDialog.callback;
		        	    			if(rc != null)
		        	    			{
		        	    				rc.onShown();
		        	    			}
		        	    	    }
		        	    	};
		         	
					flow.a(reviewFlowCompleteListener);
			         	
					// Success and failure listeners run on the main-thread executor, and flow.d()
					// is called after each one is queued.
					Executor completeExecutor = TaskExecutors.MAIN_THREAD;
					flow.i.add(new SuccessListenerEntry(completeExecutor, successListener));
					flow.d();
					
					final OnFailureListener failureListener = new OnFailureListener()
	                {
						@Override
						public final void onFailure(Exception error)
	                	{
							Log.e("review", " onFailure error :: " + error.getMessage());
							RateDialog.RatingCallback rc = rateDialog.callback;
		        			if(rc != null)
		        			{
		        				rc.onFailed();
		        			}
			          	}
	                	 };
	                	 
	                flow.i.add(new FailureListenerEntry(completeExecutor, failureListener));
	                flow.d();
				} 
				catch (Exception e) 
				{
					// Any exception while inspecting or wiring the flow counts the prompt in
					// rate_count and reports onShown.
					SharedPreferences pref = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
			   		SharedPreferences.Editor editor = pref.edit();
				    int rateCount = pref.getInt("rate_count",1);
				    editor.putInt("rate_count", rateCount+1).apply();
					Log.e("review", " in app rating dialog show");
					Log.e("review", " Exception not show dialog error :: " + e.getMessage());
					RateDialog.RatingCallback rc = rateDialog.callback;
        			if(rc != null)
        			{
        				rc.onShown();
        			}
				}   
			}
			else
			{
				// Without reviewInfo (the request failed, is still pending or never started), the
				// flow is skipped and onNotShown is reported; rate_count is not raised.
				Log.e("review", " not show dialog");
				RateDialog.RatingCallback rc = rateDialog.callback;
    			if(rc != null)
    			{
    				rc.onNotShown();
    			}
			}
			
			// Closes the dialog on every high-rating click, whether the flow was launched or
			// skipped.
			rateDialog.closeButton.performClick();
		}
		
		if (rat) 
		{
		    // Uses this listener's own context to open the same app_rater file that RateDialog
		    // uses.
		    SharedPreferences pref = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = pref.edit();
		    int rateCount = pref.getInt("rate_count",1);
		    editor.putInt("rate_count", rateCount+1).apply();
		}
	}
}
