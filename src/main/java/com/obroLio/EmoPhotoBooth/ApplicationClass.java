package com.obroLio.EmoPhotoBooth;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.Constant.Prefs;

/**
 * The app's Application: holds the prefs, and tells a return from background (fromBackground) and
 * a user who stayed away long enough to write a review (userReviewd). Both timers run on the main
 * looper and stop when any activity resumes.
 */
public class ApplicationClass extends Application {
    private static final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    private static final long REVIEW_TIME_MS = 10000;
    private static ApplicationClass app;
    public boolean fromBackground = false;
    public boolean userReviewd = false;
    private Prefs prefs;
    private Handler handler;

    private final Runnable activityTransitionTimerTask = new Runnable() {
        @Override
        public void run() {
            fromBackground = true;
        }
    };

    private final Runnable reviewTimerTask = new Runnable() {
        @Override
        public void run() {
            userReviewd = true;
        }
    };

    public static ApplicationClass getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        prefs = new Prefs(this);
        handler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                handler.removeCallbacks(activityTransitionTimerTask);
                handler.removeCallbacks(reviewTimerTask);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Prefs getPrefs() {
        return prefs;
    }

    /**
     * Called on every pause: unless an activity resumes within the delay, the app counts as gone
     * to the background.
     */
    public void startActivityTransitionTimer() {
        handler.removeCallbacks(activityTransitionTimerTask);
        handler.postDelayed(activityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /**
     * Called when the store page opens for a review: the user counts as having reviewed once away
     * for the review time.
     */
    public void checkReviewStatus() {
        userReviewd = false;
        handler.removeCallbacks(reviewTimerTask);
        handler.postDelayed(reviewTimerTask, REVIEW_TIME_MS);
    }
}
