package com.telmeria.android;

import android.Manifest;
import android.content.Intent;

import com.tencent.imsdk.TIMManager;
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

/** Job 1: the start, from App.onCreate through the splash, permissions and agreement. */
public class LaunchTest extends RobolectricBase {

    private LaunchActivity launch() {
        ActivityController<LaunchActivity> c = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return c.get();
    }

    @Test
    public void firstStartAgreesAndShowsLogin() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app())
                .getBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, false));
        assertTrue(App.getInstance() == app());
        assertTrue(TIMManager.getInstance() != null);
    }

    @Test
    public void storedTokenGoesToMainAndDenialCloses() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean(Keys.SP_KEY.SHOWED_SERVICE_CONFIRM_DIALOG, true).commit();
        app().saveToken("t", "demo");
        launch();
        assertEquals(MainNewActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LaunchActivity denied = launch();
        android.app.Fragment asker = denied.getFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(denied.isFinishing());
        assertEquals(null, shadowOf(app()).getNextStartedActivity().getComponent());
    }
}
