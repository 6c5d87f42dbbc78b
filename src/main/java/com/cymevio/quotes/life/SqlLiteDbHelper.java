/*
 * Wraps a prebuilt SQLite file that is copied from assets into the app's database directory, and
 * reads and writes the fav flag of rows in the status_list table. onCreate and onUpgrade are
 * empty, so the tables come only from the copied file. Queries open the database through
 * getReadableDatabase. The add and delete favourite methods write through the db field, which
 * getFavID or openDataBase must assign first, while clearFavourites opens its own read-write
 * connection. The copy and path methods use the Context from the most recent constructor call,
 * held in a static field.
 */
package com.cymevio.quotes.life;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "mydb.sqlite";
    private static final String TABLE_STATUS = "status_list";
    private static final String KEY_ID = "id";
    private static final String KEY_FAV = "fav";

    private static final String KEY_STATUS = "status";
    ArrayList<String> all_status ;
    ArrayList<String> all_status_Fav;
    ArrayList All_fid ;

    /**
     * Static, so every instance reads the context passed to the most recent constructor.
     */
    static Context ctx;
    private SQLiteDatabase db;
    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SqlLiteDbHelper.ctx = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void CopyDataBaseFromAsset() throws IOException {

        copyDataBase();
    }

    public void copyDataBase() throws IOException {
        // Overwrites any existing file at the database path with the asset of the same name,
        // copying it in 1024-byte chunks.
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
        String outFileName = getDatabasePath();
        File f = ctx.getDatabasePath(DATABASE_NAME).getParentFile();
        // mkdir creates only the last directory level, so it relies on the parent directory
        // already existing.
        if (!f.exists())
            f.mkdir();

        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            // Closing in finally releases both streams even when a read or write throws; the
            // exception still reaches the caller.
            myOutput.close();
            myInput.close();
        }

    }
    private boolean checkDataBase() {

        return ctx.getDatabasePath(DATABASE_NAME).exists();
    }
    public void openDataBase() throws SQLException
    {

        String myPath = getDatabasePath();
        // Opened read-only and kept in the db field for later calls.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY );

    }
    private static String getDatabasePath() {
        return ctx.getDatabasePath(DATABASE_NAME).getPath();
    }

    /**
     * Walks every row of status_list and reads the column named by the argument. setStatus is
     * called for each row, so the returned Data holds the last row's value, while all_status
     * collects every value. An empty table gives an empty list and a Data with nothing set.
     */
    public Data Get_StatusDetails(String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        Data datas = new Data();
        all_status = new ArrayList<String>();
        String selectQuery =  "select * from " + TABLE_STATUS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String stat = cursor.getString(cursor.getColumnIndex(status));
                datas.setStatus(stat);
                all_status.add(stat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return datas;
    }
    /**
     * Same walk as Get_StatusDetails, limited to rows with fav = 1; the values collect in
     * all_status_Fav.
     */
    public Data Get_FavStatusDetails(String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        Data datas = new Data();
        all_status_Fav = new ArrayList<String>();
        String selectQuery =  "select * from " + TABLE_STATUS+" WHERE fav = 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                String stat = cursor.getString(cursor.getColumnIndex(status));
                datas.setFav_status(stat);
                all_status_Fav.add(stat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return datas;
    }
    /**
     * True when at least one row has fav = 1 and exactly this status text, which is bound as a
     * parameter. Any exception gives false instead of propagating. Each call also assigns the db
     * field.
     */
    public Boolean getFavID(String status){
        String selectQuery = "select * from status_list" + " WHERE fav = 1 and status = ?" ;
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{status});

            cursor.moveToFirst();

            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }


            cursor.close();
            return false;
        }catch (Exception ex){
            return false;
        }
    }
    public boolean AddFavourites(int id) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_FAV,1);
        // True when one or more rows were updated; an id with no matching row gives false.
        return db.update(TABLE_STATUS, cv, KEY_ID + "=" + id, null) > 0;
    }
    /**
     * True when at least one row matched. It needs db to have been opened by an earlier call.
     */
    public boolean AddFavouritesforList(String status) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_FAV,1);
        // Marks every row whose status text equals status.
        return db.update(TABLE_STATUS, cv, KEY_STATUS + "=?", new String[]{status}) > 0;
    }
    public boolean DeleteFavourites(int id) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_FAV, 0);
        return db.update(TABLE_STATUS, cv, KEY_ID + "=" + id, null) > 0;
    }
    public boolean DeleteFavouritesforList(String status) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_FAV, 0);
        // Matches rows the same way as AddFavouritesforList, setting fav back to 0.
        return db.update(TABLE_STATUS, cv, KEY_STATUS + "=?", new String[]{status}) > 0;
    }

    public boolean clearFavourites(){

        try
        {
            // Opens its own read-write connection at the database path instead of using the db
            // field, and closes it after the update. A failure to open the database or run the
            // statement returns false.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath(), null, SQLiteDatabase.OPEN_READWRITE);
            db.execSQL("UPDATE status_list SET fav = 0 WHERE  fav = 1 ;");
            db.close();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
