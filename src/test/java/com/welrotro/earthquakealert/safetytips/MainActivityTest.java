/*
 * Drives MainActivity end to end under Robolectric, with a MockWebServer acting as the HTTP proxy.
 * setUp routes RetrofitClient's client through it. Each test queues responses, or shuts the server
 * to force the failure path. showList waits for the callback before the assertions run on the
 * laid-out rows, and assertTapOpens follows the intent a row click starts into
 * DescriptionActivity.
 */
package com.welrotro.earthquakealert.safetytips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.welrotro.earthquakealert.safetytips.Activity.DescriptionActivity;
import com.welrotro.earthquakealert.safetytips.Activity.MainActivity;
import com.welrotro.earthquakealert.safetytips.Database.DBHelper;
import com.welrotro.earthquakealert.safetytips.Model.APIInterface;
import com.welrotro.earthquakealert.safetytips.Utilities.RetrofitClient;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitClient.okHttpClient = new OkHttpClient.Builder().proxy(server.toProxyAddress()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Idles the main looper until the list is set, with a deadline, then lays it out. */
    static RecyclerView showList(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        long deadline = System.currentTimeMillis() + 10000;
        // Idling runs any callback posted to the main looper, while the short sleep lets the
        // network thread finish. After 10 seconds the list is returned without an adapter and the
        // count assertions fail.
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // RecyclerView creates child views only on layout, so this 480 by 800 pass is what lets
        // getChildCount and getChildAt see the rows.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Checks the two captions, taps the second and checks the DescriptionActivity it starts. */
    private static void assertTapOpens(String first, String second, String description) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = showList(activity);
        assertEquals(2, list.getChildCount());
        assertEquals(first, ((Button) list.getChildAt(0)).getText().toString());
        assertEquals(second, ((Button) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        // The click's intent is recorded but not started, so getNextStartedActivity returns it.
        // The DescriptionActivity is then built from that intent by hand so its extras can be
        // read.
        DescriptionActivity opened = Robolectric.buildActivity(DescriptionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(second, ((TextView) opened.findViewById(R.id.topic_name)).getText().toString());
        assertEquals(description, ((TextView) opened.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void listsFetchedTipsStoresThemAndOpensOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"category\":[{\"id\":7,\"rules\":\"Drop\",\"description\":\"Get down.\"},"
                + "{\"id\":8,\"rules\":\"Cover\",\"description\":\"Under a table.\"}]}"));
        assertTapOpens("Drop", "Cover", "Under a table.");
        // This is the request the first launch made: the tips path sits under BASE_URL_List rather
        // than the shared base.
        assertEquals("GET http://apps.example/100_application/api/v1/earth_tips HTTP/1.1", server.takeRequest().getRequestLine());

        // Relaunched with a changed list: a stored tip binds again, and the tap finds the new one.
        server.enqueue(new MockResponse().setBody("{\"category\":[{\"id\":8,\"rules\":\"Cover\",\"description\":\"Under a table.\"},"
                + "{\"id\":9,\"rules\":\"Hold on\",\"description\":\"Until it stops.\"}]}"));
        assertTapOpens("Cover", "Hold on", "Until it stops.");

        Cursor cursor = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT TOPIC_ID || news_title || description FROM EarthquakealertTable ORDER BY COL_ID", null);
        // Fetching ids 7 and 8, then 8 and 9, leaves three rows, so id 8 is not stored twice. The
        // last row concatenates TOPIC_ID, news_title and description.
        assertEquals(3, cursor.getCount());
        cursor.moveToLast();
        assertEquals("9Hold onUntil it stops.", cursor.getString(0));
    }

    @Test
    public void listsStoredTipsWhenServerUnreachable() throws Exception {
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        dbHelper.addData("1", "Drop", "Get down.");
        dbHelper.addData("2", "Hold on", "Until it stops.");
        // With the server down the call fails, so onFailure lists the two stored titles, and
        // tapping the second shows its stored description.
        server.shutdown();
        assertTapOpens("Drop", "Hold on", "Until it stops.");
    }

    @Test
    public void freshInstallOfflineListsNothing() throws Exception {
        server.shutdown();
        RecyclerView list = showList(Robolectric.buildActivity(MainActivity.class).setup().get());
        // An empty table still gets an adapter, with zero items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void crossPromotionCallsReachTheirServer() throws Exception {
        for (int i = 0; i < 4; i++) {
            // One empty JSON object per call is enough for each call to return a non-null body.
            server.enqueue(new MockResponse().setBody("{}"));
        }
        APIInterface api = RetrofitClient.getRetrofit().create(APIInterface.class);
        assertNotNull(api.MORE_APPS_CALL().execute().body());
        assertNotNull(api.TOP_APPS_CALL().execute().body());
        assertNotNull(api.EXIT_APPS_CALL().execute().body());
        assertNotNull(api.ALERT_APPS_CALL().execute().body());
        // Paths follow the call order of MORE_APPS, TOP_APPS, EXIT_APPS and ALERT_APPS, all under
        // the shared base that MainActivity overrides for the tips list.
        for (String path : new String[] {"more_apps", "top_apps", "moreapp_on", "romance_dialog"}) {
            assertEquals("GET http://apps.example/amsterdam/api/v1/" + path + " HTTP/1.1", server.takeRequest().getRequestLine());
        }
    }
}
