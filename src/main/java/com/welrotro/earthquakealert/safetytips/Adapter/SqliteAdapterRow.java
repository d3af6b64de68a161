/*
 * Lists topic names from a string list as buttons. Clicking the button at list index p queries the
 * table row whose COL_ID is p + 1 and opens DescriptionActivity with that row's title and
 * description. The list order must match the order in which DBHelper first stored the topics:
 * index 0 maps to COL_ID 1, index 4 to COL_ID 5. The database handle is opened on the first bind
 * and shared by all click handlers.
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
import com.welrotro.earthquakealert.safetytips.R;

import java.util.ArrayList;

public class SqliteAdapterRow extends RecyclerView.Adapter<SqliteAdapterRow.MyViewHolder> {


    Context context;
    ArrayList<String> topicArrayList;
    /**
     * Opened lazily in onBindViewHolder and reused for every row's query.
     */
    private SQLiteDatabase sqLiteDatabase;

    public SqliteAdapterRow(MainActivity mainActivity, ArrayList<String> topicArrayList) {
         context = mainActivity;
         // Holds the caller's list, not a copy; both the labels and the row count come from it.
         this.topicArrayList = topicArrayList;

    }

    @Override
    public SqliteAdapterRow.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sqlite_adapter_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SqliteAdapterRow.MyViewHolder holder, final int position) {


        if (sqLiteDatabase == null)
            sqLiteDatabase = context.openOrCreateDatabase("EarthquakealertDB", Context.MODE_PRIVATE  , null);
          // The button shows only the topic name; the title and description are read from the
          // table when it is clicked.
          holder.sqlitecategorybtn.setText(topicArrayList.get(position));

               holder.sqlitecategorybtn.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View view) {
                   // These start as null but are only passed on when the query has returned a row.
                   String TopicName = null;
                   String Description = null;

                   // Rows are looked up by their 1-based insertion id
                   Cursor cursor = sqLiteDatabase.rawQuery("SELECT news_title,description FROM EarthquakealertTable WHERE COL_ID =" + (position + 1), null);

                   // If no row has that id, for instance because there are fewer stored rows than
                   // list items, nothing is opened.
                   if (cursor.moveToFirst()) {

                          do {

                             TopicName = cursor.getString(cursor.getColumnIndex("news_title"));
                              Description = cursor.getString(cursor.getColumnIndex("description"));
                          } while (cursor.moveToNext());

                         Intent intent = new Intent(context, DescriptionActivity.class);
                          intent.putExtra("topicname", TopicName);
                         intent.putExtra("description", Description);
                                   context.startActivity(intent);
                      }
                   cursor.close();

                }
            });

        }

        @Override
        public int getItemCount() {
         // Counts list entries, which can differ from the number of rows in the table.
         return topicArrayList.size();
    }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private final Button sqlitecategorybtn;

        public MyViewHolder(View itemView) {
            super(itemView);

            sqlitecategorybtn = itemView.findViewById(R.id.sqlite_btn_row);
        }
    }
}
