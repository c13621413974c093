/*
 * Builds and holds the rating dialog. The constructor inflates the layout and binds its views, and
 * when the availability check returns 0 it requests review info in the background. show decides
 * from the app_rater preferences whether an automatic prompt may appear, starts the star animation
 * and wires up the listener classes. Those listeners share this object's public fields (animators,
 * rating, reviewInfo, animationPending) as common state. The dialog is reused across shows, and
 * the close button's listener resets its views and state between them.
 */
package app.ratedialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.willy.ratingbar.ScaleRatingBar;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

import androidx.appcompat.app.AppCompatActivity;
import playservices.PlayServicesAvailability;
import reviewflow.ReviewManager;
import reviewflow.ReviewService;
import tasks.FailureListenerEntry;
import tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public final class RateDialog
{
  /**
   * Both animators are cancelled by the touch and key listeners; startAnimator is created in show,
   * and a new endAnimator is created each time startAnimator finishes.
   */
  public ValueAnimator startAnimator;
  public ValueAnimator endAnimator;
  public final SharedPreferences prefs;
  public final SharedPreferences.Editor prefsEditor;
  public final Dialog dialog;
  public Context context;
  public final CardView cardView;
  public final TextView titleView;
  public final TextView messageView;
  public final ScaleRatingBar ratingBar;
  public final TextView feedbackView;
  public final TextView neverButton;
  public final TextView laterButton;
  public final TextView rateButton;
  public final TextView closeButton;
  /**
   * Latest star value written by RatingChangeListener; RateNowClickListener compares it with 4.
   */
  public float rating;
  public final ConstraintLayout rateNowLaterLayout;
  public final LinearLayout ratingViewLayout;
  public final LinearLayout closeLayout;
  
  /**
   * Stays null when the availability check fails; reviewInfo stays null until the request
   * completes through its success path, and that null check gates the review flow on the rate
   * button.
   */
  public ReviewManager reviewManager;
  public ReviewInfo reviewInfo;
  /**
   * True while the fill animation may still replay once; cleared after the replay and set again
   * when the dialog closes.
   */
  public boolean animationPending;
  public final RatingCallback callback;
  
  /**
   * context starts as this activity and is replaced by whichever activity show is given.
   */
  public RateDialog(AppCompatActivity context, RatingCallback callBack) 
  {
	this.rating = 0.0F;
	this.reviewInfo = null;
	this.animationPending = true;
	this.context = context;
	  
	this.callback = callBack;
	  
    // All prompt bookkeeping lives in the app_rater file, which RateNowClickListener also opens by
    // the same name.
    this.prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    this.prefsEditor = this.prefs.edit();
    this.dialog = new Dialog(context, R.style.MyAlertDialogStyle);
    this.dialog.requestWindowFeature(1);
    this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    this.dialog.getWindow().setDimAmount(0.7F);
    this.dialog.getWindow().setBackgroundDrawableResource(17170445);
    // Cancelable, but not by a touch outside; the back key is routed through the BackKeyListener
    // that show installs.
    this.dialog.setCancelable(true);
    this.dialog.setCanceledOnTouchOutside(false);
    this.dialog.setContentView(R.layout.rate_us_dialog);
    // Each findViewById result is cast to the type rate_us_dialog is expected to use; a different
    // view type in the layout throws ClassCastException here.
    View view = this.dialog.findViewById(R.id.mainCard);

    cardView = (CardView) view;
    view = this.dialog.findViewById(R.id.txt_title);
    this.titleView = (TextView)view;
    view = this.dialog.findViewById(R.id.txt_msg);
    this.messageView = (TextView)view;
    view = this.dialog.findViewById(R.id.ratingBar);
    this.ratingBar = (ScaleRatingBar)view;
    view = this.dialog.findViewById(R.id.txt_feedback);
    this.feedbackView = (TextView)view;
    view = this.dialog.findViewById(R.id.rate_now_later);
    this.rateNowLaterLayout = (ConstraintLayout)view;
    view = this.dialog.findViewById(R.id.rating_view_lin);
    this.ratingViewLayout = (LinearLayout)view;
    view = this.dialog.findViewById(R.id.btn_never);    
    this.neverButton = (TextView)view;
    view = this.dialog.findViewById(R.id.btn_later);
    this.laterButton = (TextView)view;
    view = this.dialog.findViewById(R.id.btn_rate);
    this.rateButton = (TextView)view;
    view = this.dialog.findViewById(R.id.close);
    this.closeLayout = (LinearLayout)view;
    view = this.dialog.findViewById(R.id.btn_close);
    this.closeButton = (TextView)view;
    
    if (PlayServicesAvailability.instance.getAvailabilityStatus(this.context) == 0) 
    {
    	 try 
    	 {
    		 // Falls back to the activity when no application context is returned.
    		 Context appContext = this.context.getApplicationContext();
	         if (appContext == null) 
	         {
	            appContext = this.context;
	         }

	         reviewManager = new ReviewManager(new ReviewService(appContext));
	         // Both listeners below are attached before request.d() is called.
	         final fj2 request = reviewManager.requestReviewFlow();
	        
	         // Add callback listener here.
             final OnCompleteListener<ReviewInfo> reviewInfoCompleteListener = new ReviewInfoCompleteListener(this);
                 
	         request.a(reviewInfoCompleteListener);
	         
	         final OnFailureListener reviewInfoFailureListener = new ReviewInfoFailureListener(this);
            
	         Executor m = TaskExecutors.MAIN_THREAD;
	         request.i.add(new FailureListenerEntry(m, reviewInfoFailureListener));
	         request.d();

	    } 
	    catch (RuntimeException e) 
		{
	         // A runtime failure while starting the request is only logged; the dialog still
	         // works, but reviewInfo stays null, so a rating of 4 or more reports onNotShown.
	         Log.e("review", "Error is :: " + e.getMessage());
	    }
	}
}
  
	/**
	 * Returns false when an automatic show is suppressed and true once the dialog is displayed; a
	 * manual show (automatic false) skips every preference check. The animation and the touch
	 * listener are set up before the checks, so they run even when false is returned.
	 */
	public final boolean show(AppCompatActivity context, boolean automatic)
	{	    
	    this.context = context;
	    // Steps the stars from 0 to 5 over 700 ms; RatingAnimatorListener then runs a 5 to 0 pass.
	    this.startAnimator = ValueAnimator.ofInt( 0, 5);
	    this.startAnimator.setDuration(700L);
	    this.startAnimator.addUpdateListener(new RatingAnimatorUpdateListener(this));
	    this.startAnimator.addListener(new RatingAnimatorListener(this));
	    this.startAnimator.start();
	    
	    RatingTouchListener touchListener = new RatingTouchListener(this);
	    this.ratingBar.setOnTouchListener(touchListener);
	    if (this.prefs.getBoolean("never_show",false) && automatic) 
	    {
	        return false;
	    }
	    // Suppresses automatic shows within 86400000 ms (24 hours) of the stored time; with no
	    // stored time the default 0 lets this check pass.
	    if (System.currentTimeMillis() <= this.prefs.getLong("launch_date_time",0L) + 86400000L && automatic) 
	    {
	        return false;
	    }
	    // Each suppressed automatic show after a later click raises later_count from its default
	    // of 1. It reaches 5 on the fourth such show (2, 3, 4, 5), which clears the flag and count
	    // so the next automatic show can proceed.
	    if (this.prefs.getBoolean("later_click", false) && automatic) 
	    {
	        int later_count = this.prefs.getInt("later_count",1) + 1;
	        this.prefsEditor.putInt("later_count", later_count).apply();
	        if (later_count == 5) 
	        {
	            this.prefsEditor.putBoolean("later_click", false).apply();
	            this.prefsEditor.putInt("later_count", 1).apply();
	        }
	        return false;
	    }
	    // rate_count starts at 1 and is raised by RateNowClickListener; from 2 upward, automatic
	    // shows stop.
	    if (this.prefs.getInt("rate_count",1) >= 2 && automatic) 
	    {
	        return false;
	    }
	    // Only automatic shows that pass every check restart the 24-hour window.
	    if (automatic) {
	        this.prefsEditor.putLong("launch_date_time", System.currentTimeMillis()).apply();
	    }
	    
	    int neverVisibility;
	    // The never button gets visibility 0 on automatic prompts and 8 on manual ones.
	    if (automatic)
	    {
	    	neverVisibility = 0;
	    }
	    else
	    {
	    	neverVisibility = 8;
	    }
	    
      this.neverButton.setVisibility(neverVisibility);
      // Listeners are recreated on every show, so LaterClickListener and RateNowClickListener
      // capture the current automatic flag and activity.
      ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
      RateNowClickListener rateNowClickListener = new RateNowClickListener(this, context);
      rateButton.setOnClickListener(rateNowClickListener);
      LaterClickListener laterClickListener = new LaterClickListener(this, automatic);
      laterButton.setOnClickListener( laterClickListener);
      NeverClickListener neverClickListener = new NeverClickListener(this);
      neverButton.setOnClickListener( neverClickListener);
      RatingResetClickListener ratingResetClickListener = new RatingResetClickListener(this);
      closeButton.setOnClickListener(ratingResetClickListener);
      Dialog dialog = this.dialog;
      dialog.setOnKeyListener(new BackKeyListener(this));
      dialog.show();
      
      return true;
	}   
	
    /**
     * Notified by RateNowClickListener about the review outcome; the stored callback may be null,
     * and each call site checks for that.
     */
    public interface RatingCallback
    {
        public void onShown();
        public void onFailed();
        public void onNotShown();
    }
}
