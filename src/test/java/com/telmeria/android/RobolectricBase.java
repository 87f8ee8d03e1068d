package com.telmeria.android;

import android.os.Looper;

import com.telmeria.host.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests: one backend replacement per sandbox, which HttpHelper is pointed
 * at before its first use, and helpers to wait for answers and to log in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {

    protected static Backend backend;

    static {
        backend = Backend.start(0);
        System.setProperty("jrapi.base_url", backend.baseUrl());
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the backend directly with a session token (to set up and check data). */
    protected static String http(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Logs in at the backend as the app would and stores the token as LoginActivity does. */
    protected String login(String user, String password) throws Exception {
        String body = http(null, "POST", "api/trainmanager/session/login",
                "{\"userCode\":\"" + user + "\",\"password\":\"" + password + "\"}");
        String token = body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        app().saveToken(token, user);
        return token;
    }

    protected String login() throws Exception {
        return login("demo", "123456");
    }

    /** ButterKnife's click debounce is static: a click that ended the last test must not eat this one's. */
    @Before
    public void enableClicks() throws Exception {
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    protected static String text(android.view.View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    /** Screens left open by one test must not receive the next test's events. */
    @After
    @SuppressWarnings("unchecked")
    public void closeScreens() throws Exception {
        Field f = com.telmeria.android.common.activity.JRBaseActivity.class.getDeclaredField("sOpenActivities");
        f.setAccessible(true);
        List<Object> open = (List<Object>) f.get(null);
        for (Object screen : new ArrayList<>(open)) EventBus.getDefault().unregister(screen);
        open.clear();
    }
}
