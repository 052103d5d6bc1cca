/*
 * Checks the dialogs AdmobActivity opens from MainActivity under Robolectric: the promotion dialog
 * switched by GoatInBox's status, the rating dialog shown from the third launch and chosen by
 * FanTurningOffOn's FanType, the back-press rating dialog, and where each button sends the user.
 * Tests edit the device-301 settings, cache them and start the activity, sometimes several times
 * to count launches. After each click they read the hasRate flag in Prefs, the callback recorded
 * in done, and the intent the activity started.
 */
package com.obroLio.EmoPhotoBooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.Constant.Prefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The promotion and rating dialogs, the review result and Instagram, from MainActivity with the
 * stand-in's settings cached.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private JsonObject settings;
    private JsonObject fan;
    private JsonObject goat;
    private Prefs prefs;
    /**
     * Which callback ran, set by callback(): "done" or "cancel"; it stays null if neither ran.
     */
    private String done;

    @Before
    public void setUp() throws Exception {
        TestSettings.reset();
        settings = TestSettings.data();
        fan = TestSettings.first(settings, "FanTurningOffOn");
        goat = TestSettings.first(settings, "GoatInBox");
        goat.addProperty("status", 0);
        // This is the application's Prefs, the same instance the activity writes hasRate to, so
        // the asserts read what the dialogs stored.
        prefs = ApplicationClass.getApp().getPrefs();
    }

    private ActivityController<MainActivity> start() {
        return TestSettings.start(settings);
    }

    private static AlertDialog latestDialog() {
        // The promotion and back-press dialogs are support-library AlertDialogs. The launch rating
        // dialog is a framework android.app.AlertDialog, so those tests read it through
        // ShadowAlertDialog instead.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText().toString();
    }

    /**
     * Dialogs hand a button's click on through the main looper.
     */
    private static void click(android.app.Dialog dialog, int which) {
        // The support and framework AlertDialog classes share no supertype with getButton, so each
        // one is cast on its own.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling runs the queued click handler, so its prefs writes, started intents and callbacks
        // are in place before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records which callback the back-press dialog called.
     */
    private AdmobActivity.CheckUserInputForReview callback() {
        return new AdmobActivity.CheckUserInputForReview() {
            @Override
            public void onDone() {
                done = "done";
            }

            @Override
            public void onCancel() {
                done = "cancel";
            }
        };
    }

    @Test
    public void promotionDialogOpensThePromotedStorePage() {
        goat.addProperty("status", 1);
        MainActivity activity = start().get();

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Photo Frames", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Try our photo frames app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Later", text(dialog, DialogInterface.BUTTON_NEGATIVE));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.example.photoframes"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void promotionWithoutButton2HasNoTitleAndFallsBackToTheWebStore() {
        goat.addProperty("status", 1);
        // An empty button2Text removes the Negative button and, as checked below, the whole title
        // block.
        goat.addProperty("button2Text", "");
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoframes");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(ApplicationClass.getApp().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(ApplicationClass.getApp()).checkActivities(true);
        MainActivity activity = start().get();

        AlertDialog dialog = latestDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(android.support.v7.appcompat.R.id.title_template).getVisibility());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateDialogFromTheThirdLaunch() {
        // FanType 2 picks the "Made you smile?" rating dialog. The first two starts show nothing,
        // the third start shows it, and Positive stores hasRate true.
        fan.addProperty("FanType", 2);
        start();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();

        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Made you smile?", shadowOf(dialog).getTitle().toString());
        assertEquals("Tell others with a review.", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBooleanDetail("hasRate"));
    }

    @Test
    public void rateDialogLaterStoresFalse() {
        fan.addProperty("FanType", 3);
        // hasRate is set to true first, so the Neutral button's write of false can be told apart
        // from the default false of an unset key.
        prefs.setBooleanDetail("hasRate", true);
        start();
        start();
        start();

        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Like our work?", shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prefs.getBooleanDetail("hasRate"));
    }

    @Test
    public void promotionHoldsBackTheRateDialog() {
        // With the promotion on, three starts still show no framework rating dialog; only the
        // promotion's support dialog is up.
        goat.addProperty("status", 1);
        start();
        start();
        start();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void backPressDialogOneAtATime() {
        MainActivity activity = start().get();

        // A second Back while the dialog is up opens no second dialog and does not finish the
        // activity.
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = latestDialog();
        assertEquals("Enjoying the app?", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("No", text(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Cancel", text(dialog, DialogInterface.BUTTON_NEUTRAL));
        // The dialog ignores Back, so only a button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Positive stores hasRate and starts the review for a result with request code 10000;
        // reviewCountsOnlyAfterALongAbsence delivers that result.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBooleanDetail("hasRate"));
        assertEquals(10000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backLeavesWhenNoDialogStandsInTheWay() {
        // With no settings cached, no rating dialog opens and Back finishes at once. The same
        // holds when hasRate is already true or FanType is 0.
        MainActivity noSettings = Robolectric.buildActivity(MainActivity.class).setup().get();
        noSettings.onBackPressed();
        assertTrue(noSettings.isFinishing());

        prefs.setBooleanDetail("hasRate", true);
        MainActivity rated = start().get();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());

        prefs.setBooleanDetail("hasRate", false);
        fan.addProperty("FanType", 0);
        MainActivity fanTypeZero = start().get();
        fanTypeZero.onBackPressed();
        assertTrue(fanTypeZero.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backPressDialogFanType2CallsBack() {
        fan.addProperty("FanType", 2);
        MainActivity activity = start().get();

        activity.parseDataOfflineRateTheDialog(callback());
        AlertDialog dialog = latestDialog();
        assertEquals("Cancel", text(dialog, DialogInterface.BUTTON_NEGATIVE));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("done", done);
        assertTrue(prefs.getBooleanDetail("hasRate"));
        assertEquals(Uri.parse("market://details?id=com.obroLio.EmoPhotoBooth"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void reviewCountsOnlyAfterALongAbsence() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();

        // Only 1 s of ApplicationClass's 10 s review time passes before RESULT_OK arrives, and
        // hasRate ends false even though Positive stored true.
        activity.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(prefs.getBooleanDetail("hasRate"));
        // Resuming removes the pending review timer, so the second round starts over.
        controller.resume();

        activity.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        controller.pause();
        // 30 s passes the 10 s review time, so userReviewd is true by the time the result arrives,
        // and hasRate ends true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBooleanDetail("hasRate"));
    }

    @Test
    public void followInstagramInTheInstagramApp() {
        // With a package named com.instagram.android installed, the follow intent is limited to
        // that package, so it opens in the app.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(ApplicationClass.getApp().getPackageManager()).installPackage(instagram);
        fan.addProperty("FanType", 3);
        MainActivity activity = start().get();

        activity.parseDataOfflineRateTheDialog(callback());
        // FanType 3's Negative button runs onCancel and then the Instagram follow action.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel", done);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://instagram.com/_u/"), intent.getData());
        assertEquals("com.instagram.android", intent.getPackage());
    }

    @Test
    public void followInstagramWithoutTheAppOpensItsStorePage() {
        fan.addProperty("FanType", 3);
        MainActivity activity = start().get();

        activity.parseDataOfflineRateTheDialog(callback());
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Without the app, a toast says so and Instagram's Play Store page opens instead.
        assertEquals("Instagram Not Found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
