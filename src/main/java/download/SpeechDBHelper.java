/*
 * Names the download database file and its two tables, holds their create statements, and opens
 * the database through SQLiteOpenHelper for DownloadDao.
 */
package download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * description: database helper
 */
public final class SpeechDBHelper extends SQLiteOpenHelper {
    public final String TAG = "SpeechDBHelper--->";

    public static final String DB_NAME = "example_speech_download.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_DOWN_FILE = "down_file";
    public static final String TABLE_DOWN_THREAD = "down_thread";

    public static final String CREATE_THREAD_TABLE_SQL = "create table " + TABLE_DOWN_THREAD + "(_id integer primary key autoincrement, " + "thread_id INTEGER, start INTEGER, downloaded_size INTEGER, url TEXT)";

    public static final String CREATE_FILE_TABLE_SQL = "create table " + TABLE_DOWN_FILE + "(_id integer primary key autoincrement, url TEXT, version INTEGER)";

    /**
     * Returns a new helper on each call; DownloadDao closes the database it opens from it after
     * each operation.
     */
    public static SQLiteOpenHelper create(Context context) {
        return new SpeechDBHelper(context);
    }

    public SpeechDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet, so both tables are created
        // together.
        sqLiteDatabase.execSQL(CREATE_THREAD_TABLE_SQL);
        sqLiteDatabase.execSQL(CREATE_FILE_TABLE_SQL);
    }

    /**
     * Left empty, so raising DB_VERSION changes no schema and existing tables keep their current
     * columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
