/*
 * Checks HttpHelper in two ways. The first uses the shared INSTANCE after login() against the
 * backend. The second uses a fresh instance, built by reflection, against a loopback HttpServer
 * made in the test; that server records each request header and replies with whatever JSON sits in
 * a one-slot array. await subscribes to an rx Observable and waits until a value or an error
 * arrives, so each test casts that first item to the bean or to the APIException.
 */
package com.telmeria.android.http;

import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.telmeria.android.Keys;
import com.telmeria.android.RobolectricBase;
import com.telmeria.android.activity.GuideActivity;
import com.telmeria.android.entity.UserInfoBean;
import com.telmeria.android.http.error.APIException;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HttpHelper's headers and its envelope rules. */
public class HttpHelperTest extends RobolectricBase {

    /** The first value or error the call delivers on the main thread. */
    private static Object await(Observable<?> call) {
        // Both onNext values and the onError throwable land in the same list, so the first entry
        // is whichever outcome came first; anything after it is ignored.
        List<Object> out = new ArrayList<>();
        call.subscribe(out::add, out::add);
        waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    /** Against the backend: a valid token passes; an invalid one is a 403 that logs out. */
    @Test
    public void tokenPassesAnd403LogsOut() throws Exception {
        login();
        UserInfoBean me = (UserInfoBean) await(HttpHelper.INSTANCE().getUserInfoReq());
        assertEquals("demo", me.getUsercode());

        // An unknown token saved under the same user makes the next request fail its token check.
        app().saveToken("invalid", "demo");
        // The activity is built before the failing call so the test can see the 403 finish it.
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();
        APIException e = (APIException) await(HttpHelper.INSTANCE().getUserInfoReq());
        assertEquals(403, e.getCode());
        assertEquals("登录已失效，请重新登录", e.getMessage());
        assertTrue(screen.isFinishing());
        assertEquals("", app().getToken());
    }

    /** Against a server of this test: the headers sent, code 201 passes, code 500 raises its message. */
    @Test
    public void headersAndEnvelopeCodes() throws Exception {
        Map<String, String> seen = new ConcurrentHashMap<>();
        // A one-slot array lets the handler lambda read a body that the test swaps later, before
        // the logout call.
        String[] answer = {"{\"code\":201,\"message\":\"ok\",\"entity\":{\"usercode\":\"u1\"}}"};
        // Port 0 lets the system pick a free port; the URL below reads it back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Names are lowercased so the lookups below don't depend on how the header names
            // arrive; only each header's first value is kept.
            ex.getRequestHeaders().forEach((k, v) -> seen.put(k.toLowerCase(), v.get(0)));
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // The HTTP status is 200 for every answer; the envelope's code field carries the
            // outcome.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String base = System.getProperty("jrapi.base_url");
        HttpHelper helper;
        try {
            // The property points at the loopback server only while the new helper is constructed;
            // finally puts the earlier value back so other tests keep their base URL.
            System.setProperty("jrapi.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Constructor<HttpHelper> c = HttpHelper.class.getDeclaredConstructor();
            // setAccessible lets the test call the constructor even when it is not public.
            c.setAccessible(true);
            helper = c.newInstance();
        } finally {
            System.setProperty("jrapi.base_url", base);
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(app()).edit()
                    .putString(Keys.SP_KEY.DEVICEID_UUID, "device-1").commit();
            app().saveToken("tok-1", "demo");
            // The time header must be at least this millisecond count, read before the request
            // went out.
            long before = System.currentTimeMillis();
            // The envelope code is 201, not 200, yet the entity still comes back as the bean.
            assertEquals("u1", ((UserInfoBean) await(helper.getUserInfoReq())).getUsercode());
            assertEquals("tok-1", seen.get("token"));
            assertEquals("android", seen.get("source"));
            assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName,
                    seen.get("version"));
            assertEquals("device-1", seen.get("device"));
            assertEquals("application/json", seen.get("accept"));
            assertTrue(Long.parseLong(seen.get("time")) >= before);

            answer[0] = "{\"code\":500,\"message\":\"服务繁忙\"}";
            APIException e = (APIException) await(helper.logoutReq());
            assertEquals(500, e.getCode());
            assertEquals("服务繁忙", e.getMessage());
            // A 500 leaves the saved token in place, unlike the 403 in the other test.
            assertEquals("tok-1", app().getToken());
        } finally {
            server.stop(0);
        }
    }
}
