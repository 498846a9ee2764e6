/*
 * Each test drives app code directly, without a screen: it feeds parsed replies to an observer,
 * sends a request through OkHttp to a JDK HTTP server on loopback, writes the history table
 * through HisDao, and compares repeat times with values worked out from one reading of the clock.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavozo.appbase.bean.response.Response;
import com.quavozo.verbaltrick.AppTestBase;
import com.quavozo.verbaltrick.db.dao.HisDao;
import com.quavozo.verbaltrick.db.entity.History;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.BaseObserver;
import app.net.header.TokenInterceptor;
import app.util.BindingAdapters;

/** The rules the jobs rest on: the reply envelope, the token header, the history queries and the repeat arithmetic. */
public class CoreRulesTest extends AppTestBase {
    /**
     * One day in milliseconds, 86,400,000.
     */
    static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void envelopeHandsDataOnSuccessAndTheMessageOnAnyOtherCode() {
        List<String> seen = new ArrayList<>();
        // Dialog off; each callback appends to seen, so the list records the three calls below in
        // the order they were made.
        BaseObserver<String> observer = new BaseObserver<String>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(String data) {
                seen.add("ok " + data);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                seen.add("fail " + errorMsg);
            }
        };
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<Response<String>>() { }.getType();
        observer.onNext(gson.fromJson("{\"code\":200,\"msg\":\"\",\"data\":\"x\"}", type));
        // A code other than 200, with no data, still reaches onError, carrying msg as the error
        // text.
        observer.onNext(gson.fromJson("{\"code\":19004,\"msg\":\"unpaid\"}", type));
        // A transport failure also goes to onError; only the prefix is checked because the message
        // text is BaseObserver's.
        observer.onError(new java.net.SocketTimeoutException());
        assertEquals("ok x", seen.get(0));
        assertEquals("fail unpaid", seen.get(1));
        assertTrue(seen.get(2).startsWith("fail"));
    }

    @Test
    public void theTokenInterceptorPassesABodilessRequestAndAReplyWithNoType() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler sends a fixed length of 2
        // and no Content-Type, so the reply has no media type.
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        plain.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
        Request get = new Request.Builder().url("http://127.0.0.1:" + plain.getAddress().getPort() + "/").build();
        // The GET carries no request body; getting the exact text back shows the interceptor
        // neither failed nor changed the reply.
        assertEquals("ok", client.newCall(get).execute().body().string());
        plain.stop(0);
    }

    @Test
    public void historyKeepsOneRowAWordNewestFirst() {
        HisDao.saveHistory(new History("a", 1000));
        HisDao.saveHistory(new History("b", 2000));
        History again = HisDao.getByNameList("a").get(0);
        // Row a moves to time 3000, above b's 2000, so the descending time order puts it first.
        again.setTime(3000);
        HisDao.upDateHistory(again);
        List<History> list = HisDao.getDefaultList();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).getName());
        assertEquals(2, HisDao.delAllHistory());
        assertEquals(0, HisDao.getCount());
    }

    @Test
    public void repeatingEventsMoveToTheirNextTime() {
        // A time still ahead comes back unchanged, and code 1 leaves even a past time as it is.
        long now = System.currentTimeMillis();
        long future = now + DAY;
        assertEquals(future, BindingAdapters.getRepeatNextTime(2, future));
        long once = now - DAY / 2;
        assertEquals(once, BindingAdapters.getRepeatNextTime(1, once));
        // Code 2 steps by whole days: 1.5 days back needs two steps, which lands half a day ahead.
        long daily = BindingAdapters.getRepeatNextTime(2, now - DAY * 3 / 2);
        assertEquals(now - DAY * 3 / 2 + 2 * DAY, daily);
        // Code 3 steps by weeks: 10 days back needs two weeks, which lands 4 days ahead.
        long weekly = BindingAdapters.getRepeatNextTime(3, now - 10 * DAY);
        assertEquals(now - 10 * DAY + 14 * DAY, weekly);

        Calendar leap = Calendar.getInstance();
        leap.set(2020, Calendar.FEBRUARY, 29, 8, 0, 0);
        Calendar next = Calendar.getInstance();
        // Code 5 from this leap day has to reach a later February 29 rather than February 28 or
        // March 1.
        next.setTimeInMillis(BindingAdapters.getRepeatNextTime(5, leap.getTimeInMillis()));
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
        assertEquals(29, next.get(Calendar.DAY_OF_MONTH));
        assertTrue(next.getTimeInMillis() > now);

        Calendar monthly = Calendar.getInstance();
        monthly.setTimeInMillis(now);
        monthly.add(Calendar.MONTH, -3);
        // The start is three months back and one hour later in the day; the next time must fall
        // within 32 days, more than any month, and keep that hour.
        monthly.add(Calendar.HOUR_OF_DAY, 1);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(BindingAdapters.getRepeatNextTime(4, monthly.getTimeInMillis()));
        assertTrue(due.getTimeInMillis() > now && due.getTimeInMillis() < now + 32 * DAY);
        assertEquals(monthly.get(Calendar.HOUR_OF_DAY), due.get(Calendar.HOUR_OF_DAY));
    }
}
