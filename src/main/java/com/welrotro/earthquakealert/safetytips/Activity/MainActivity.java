/*
 * Builds the home screen. onCreate sets up a vertical RecyclerView and starts one asynchronous
 * request for the tips list, and whichever callback runs picks the adapter. A response hands the
 * parsed category list to EarthQuakeRecyclerAdapter. A failure reads stored titles through
 * DBHelper and hands them to SqliteAdapterRow. Until a callback arrives the list has no adapter,
 * which is what the tests wait on.
 */
package com.welrotro.earthquakealert.safetytips.Activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrotro.earthquakealert.safetytips.Adapter.EarthQuakeRecyclerAdapter;
import com.welrotro.earthquakealert.safetytips.Adapter.SqliteAdapterRow;
import com.welrotro.earthquakealert.safetytips.Database.DBHelper;
import com.welrotro.earthquakealert.safetytips.Model.APIInterface;
import com.welrotro.earthquakealert.safetytips.Model.EarthQuakeAPIListResponse;
import com.welrotro.earthquakealert.safetytips.R;
import com.welrotro.earthquakealert.safetytips.Utilities.AppConfig;
import com.welrotro.earthquakealert.safetytips.Utilities.RetrofitClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the tips from the tips server, or the stored ones when the server can't be reached.
 * Callbacks may arrive off the main thread, so the list is set through runOnUiThread.
 */
public class MainActivity extends Activity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Copies the shared Retrofit setup but swaps in BASE_URL_List. The tips call therefore
        // goes to its own base, while the other APIInterface calls keep the shared one.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(AppConfig.BASE_URL_List).build();

        retrofit.create(APIInterface.class).API_LIST_RESPONSE_CALL().enqueue(new Callback<EarthQuakeAPIListResponse>() {
            @Override
            public void onResponse(Call<EarthQuakeAPIListResponse> call, final Response<EarthQuakeAPIListResponse> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One row per category entry; the tests show each entry's rules text as
                        // its caption.
                        recyclerView.setAdapter(new EarthQuakeRecyclerAdapter(MainActivity.this, response.body().getCategory()));
                    }
                });
            }

            @Override
            public void onFailure(Call<EarthQuakeAPIListResponse> call, Throwable t) {
                // Every stored title in COL_ID order, so that position n stays row n + 1.
                final ArrayList<String> topicArrayList = new ArrayList<>();
                DBHelper dbHelper = new DBHelper(MainActivity.this);
                // The query runs inside the callback, before runOnUiThread, so only the finished
                // list reaches the UI thread. With no stored rows, as on a fresh install offline,
                // the adapter gets an empty list.
                Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT news_title FROM EarthquakealertTable ORDER BY COL_ID", null);
                while (cursor.moveToNext()) {
                    topicArrayList.add(cursor.getString(0));
                }
                cursor.close();
                // Both are closed before the adapter is made, since SqliteAdapterRow receives only
                // the title strings.
                dbHelper.close();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setAdapter(new SqliteAdapterRow(MainActivity.this, topicArrayList));
                    }
                });
            }
        });
    }
}
