/*
 * Defines the one table in "EarthquakealertDB" (an autoincrement COL_ID, a topic id, a title and a
 * description) and stores entries through addData. The adapters open the same database file
 * directly and query these column names, so renaming a column here breaks their queries. An
 * upgrade drops the table and recreates it, which discards every stored row.
 */
package com.welrotro.earthquakealert.safetytips.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME="EarthquakealertDB";
    private static final String TABLE_NAME="EarthquakealertTable";

    public static final String COL_ID="COL_ID";
    public static final String TOPIC_ID="TOPIC_ID";
    public static final String COLUMN_TITLE="news_title";
    public static final String COLUMN_DESCRIPTION="description";

    /**
     * Holds the handle from the last addData call, which closes it before returning.
     */
    SQLiteDatabase sqLiteDatabase;
     public DBHelper(Context context) {
        // Schema version 1; raising this number makes the framework call onUpgrade on existing
        // installs.
        super(context, DATABASE_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // AUTOINCREMENT gives new rows ids from 1 upward and never reuses the id of a deleted row.
        String createTable = " CREATE TABLE " + TABLE_NAME +
                " ( "  + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +

                TOPIC_ID + " TEXT, " +
                COLUMN_TITLE + " TEXT," +
                COLUMN_DESCRIPTION + " TEXT )" +

                " ";

        sqLiteDatabase.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all stored rows; the adapters only get them back when entries are written again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     * Keeps one row per topic id: a repeated call updates that row, so COL_ID keeps the order in
     * which topics were first stored.
     */
    public void addData(String Topic_id,String Title,String Description) {

        sqLiteDatabase =getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(TOPIC_ID, Topic_id);
        contentValues.put(COLUMN_TITLE, Title);
        contentValues.put(COLUMN_DESCRIPTION,Description);
        // update returns the number of rows it changed. For example, the first addData("5", …)
        // changes 0 rows and inserts; a second call changes 1 row and inserts nothing.
        if (sqLiteDatabase.update(TABLE_NAME, contentValues, TOPIC_ID + " = ?", new String[] {Topic_id}) == 0)
            sqLiteDatabase.insert(TABLE_NAME,null,contentValues);
        // Closed after every write, so each call opens the database again.
        sqLiteDatabase.close();
    }
}
