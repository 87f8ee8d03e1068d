/*
 * Robolectric tests of LaunchActivity's start-up routing. launch() builds the activity through
 * setup and then runs the main looper for two simulated seconds, so that delayed work has run
 * before any assertion. Each test first grants or denies the two permissions and may preset the
 * agreement flag in default SharedPreferences and a saved token. It then checks which screen the
 * app's shadow records as started next and whether the launch screen finishes.
 * getNextStartedActivity removes the intent it returns, so each call reads the next start in
 * order.
 */
package com.telmeria.android;

import android.Manifest;
import android.content.Intent;

import com.telmeria.android.activity.LaunchActivity;
import com.telmeria.android.activity.LoginActivity;
import com.telmeria.android.activity.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, from App.onCreate through the splash, permissions and agreement. */
public class LaunchTest extends RobolectricBase {

    private LaunchActivity launch() {
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Work the activity posts with a delay of up to two seconds runs only here; without it the
        // routing assertions would see no started activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return c.get();
    }

    @Test
    public void firstStartAgreesAndShowsLogin() {
        // Both permissions are granted up front, so the permission step does not stop the launch.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity activity = launch();
        // The agreement flag is unset, so the latest dialog is the first-run dialog; confirming it
        // routes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Confirming stores the flag as true; the decline test checks that it stays false.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, false));
        // Runs work left on the main looper by the finishing activity before the test ends.
        idle();
    }

    @Test
    public void storedTokenGoesToMainAndDenialCloses() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes the flag at once, so this launch shows no dialog, and the saved token
        // sends it to MainNewActivity.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, true).commit();
        app().saveToken("t", "demo");
        launch();
        assertEquals(MainNewActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Only READ_PHONE_STATE is denied, so the second launch has to ask for it.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity denied = launch();
        // The request is answered by hand through the fragment tagged "RxPermissions", delivering
        // a denial for READ_PHONE_STATE.
        android.app.Fragment asker = denied.getFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(denied.isFinishing());
        // The MainNewActivity intent was already taken at the first assertion, so this passes only
        // if the next started intent has no component.
        assertEquals(null, shadowOf(app()).getNextStartedActivity().getComponent());
    }

    /** The first-run dialog's links open the agreement and privacy pages; decline closes. */
    @Test
    public void firstRunDialogLinksAndDecline() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity activity = launch();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(R.id.tv_dialog_message);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // The spans come back in text order, and the assertions below take the first as the
        // agreement link and the second as the privacy link.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(),
                android.text.style.ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(com.telmeria.android.activity.AgreementActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(message);
        Intent privacy = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.telmeria.android.activity.WebViewActivity.class.getName(),
                privacy.getComponent().getClassName());
        assertEquals(Keys.PRIVACY_URL, privacy.getStringExtra("PARAM_WEB_URL"));
        // Following either link leaves the dialog open.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Both link intents were already taken, so a null here means decline started nothing.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertTrue(!android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, false));
        idle();
    }
}
