/*
 * Shows each fetched category entry as a button and, while binding, writes that entry into the
 * local SQLite table through DBHelper. A click reads the stored title and description back by
 * topic id and opens DescriptionActivity with them as extras. The raw database handle is opened on
 * the first bind and shared by every row's click handler. The table exists by the time any click
 * runs, because the bind's addData call goes through DBHelper, which creates the table.
 */
package com.welrotro.earthquakealert.safetytips.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welrotro.earthquakealert.safetytips.Activity.DescriptionActivity;
import com.welrotro.earthquakealert.safetytips.Activity.MainActivity;
import com.welrotro.earthquakealert.safetytips.Database.DBHelper;
import com.welrotro.earthquakealert.safetytips.Model.EarthQuakeAPIListResponse;
import com.welrotro.earthquakealert.safetytips.R;

import java.util.List;

public class EarthQuakeRecyclerAdapter extends RecyclerView.Adapter<EarthQuakeRecyclerAdapter.MyViewHolder> {

    Context context;
    List<EarthQuakeAPIListResponse.CategoryEntity> categoryList;
    /**
     * Opened on the first bind, on the same database file that DBHelper manages, and reused by
     * every click handler.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Keeps the caller's list itself rather than a copy, so getItemCount and each bind read
     * whatever that list holds at the time.
     */
    public EarthQuakeRecyclerAdapter(MainActivity mainActivity, List<EarthQuakeAPIListResponse.CategoryEntity> categoryList) {
    context = mainActivity;
    this.categoryList=categoryList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false lets RecyclerView attach the inflated row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_button_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each bind stores this entry in the local table; the click handler finds it by topic id.
        DBHelper dbHelper =new DBHelper(context);
        // Only the first bind opens the handle; every later bind and click reuses it.
        if (sqLiteDatabase == null)
            sqLiteDatabase = context.openOrCreateDatabase("EarthquakealertDB", Context.MODE_PRIVATE, null);

        holder.button.setText(categoryList.get(position).getRules());
        // Because addData updates before it inserts, binding the same position again when it
        // scrolls back rewrites the one row for that topic instead of adding another.
        dbHelper.addData(String.valueOf(categoryList.get(position).getId()),categoryList.get(position).getRules(),categoryList.get(position).getDescription());

       // The listener keeps the position from this bind, so a click reads the entry that was at
       // that index when the row was bound.
       holder.button.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String TopicName;
               String Description;

               // The row is looked up by this entry's topic id
               Cursor cursor = sqLiteDatabase.rawQuery("SELECT news_title,description FROM EarthquakealertTable WHERE TOPIC_ID = ?",
                       new String[] {String.valueOf(categoryList.get(position).getId())});
               // If no row has this topic id, no activity starts and the cursor is just closed.
               if (cursor.moveToFirst())
               {
                    // addData keeps one row per topic id, so the loop runs once.
                    do {
                    TopicName = cursor.getString(cursor.getColumnIndex("news_title"));
                    Description = cursor.getString(cursor.getColumnIndex("description"));

                   } while (cursor.moveToNext());

                   // The extras carry the stored title under "topicname" and the description under
                   // "description".
                   Intent intent =new Intent(context, DescriptionActivity.class);

                   intent.putExtra("topicname",TopicName);
                   intent.putExtra("description",Description);
                   context.startActivity(intent);
               }
               cursor.close();

           }
       });


             }

    @Override
    public int getItemCount() {
        // The row count comes from the fetched list, not from the table.
        return categoryList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button button;
         public MyViewHolder(View itemView) {
            super(itemView);

            button=itemView.findViewById(R.id.Btn_Introduction);
        }
    }
}
