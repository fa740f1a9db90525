/*
 * Stores per-thread download progress for each URL in the down_thread table and reads the highest
 * version from down_file, both through SpeechDBHelper. Every method opens its own helper and
 * database and closes the database before returning, so no connection is held between calls.
 * insertThreads writes the starting rows, updateDownloadedSize changes one thread's count,
 * getThreads reads the rows back as a thread_id to size map, and deleteThreads removes all rows
 * for a URL.
 */
package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class DownloadDao {

    public DownloadDao() {
    }

    /**
     * Holder is loaded only when getInstance first reads INSTANCE, so the shared instance is
     * created lazily by the class loader. The constructor stays public, so other instances can be
     * made, and those do not share the synchronized lock.
     */
    public static final class Holder {
        public static DownloadDao INSTANCE = new DownloadDao();
    }

    public static DownloadDao getInstance() {
        return DownloadDao.Holder.INSTANCE;
    }

    public synchronized void insertThreads(Context context, String url, Map<Integer, Integer> map) {
        SQLiteOpenHelper helper = SpeechDBHelper.create(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Adds one row per map entry without touching existing rows, so calling this twice for
            // the same URL leaves two rows per thread. An empty map commits with no rows.
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("url", url);
                values.put("thread_id", entry.getKey());
                values.put("downloaded_size", entry.getValue());
                db.insert(SpeechDBHelper.TABLE_DOWN_THREAD, "", values);
            }
            // Without this mark, endTransaction rolls back, so if any insert throws, none of the
            // rows are kept.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized void deleteThreads(Context context, String url) {
        SQLiteOpenHelper helper = SpeechDBHelper.create(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(SpeechDBHelper.TABLE_DOWN_THREAD, "url = ?", new String[]{url});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized int updateDownloadedSize(Context context, String url, int threadId, long downloadedSize) {
        SQLiteOpenHelper helper = SpeechDBHelper.create(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = 0;
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("downloaded_size", downloadedSize);
            // Returns the number of rows changed; 0 means no row matched this url and thread_id,
            // for example when insertThreads was never called for the URL.
            result = db.update(SpeechDBHelper.TABLE_DOWN_THREAD, values, "url = ? AND thread_id = ?", new String[]{url, String.valueOf(threadId)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        return result;
    }

    public synchronized Map<Integer, Integer> getThreads(Context context, String url) {
        Map<Integer, Integer> map = new HashMap<>();
        SQLiteOpenHelper helper = SpeechDBHelper.create(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query(SpeechDBHelper.TABLE_DOWN_THREAD, null,
                "url = ?", new String[]{url}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int threadIdIndex = cursor.getColumnIndex("thread_id");
                int downloadedSizeIndex = cursor.getColumnIndex("downloaded_size");
                do {
                    int threadId = cursor.getInt(threadIdIndex);
                    int downloadedSize = cursor.getInt(downloadedSizeIndex);
                    // If several rows share a thread_id, the later row in cursor order overwrites
                    // the earlier one; with no rows the method returns an empty map, not null.
                    map.put(threadId, downloadedSize);
                } while (cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();
        return map;
    }

    public int queryVersion(Context context) {
        SQLiteOpenHelper helper = SpeechDBHelper.create(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Sorted ascending by version, so moveToLast lands on the largest value; an empty table
        // leaves the result at -1.
        Cursor cursor = db.query(SpeechDBHelper.TABLE_DOWN_FILE, new String[]{"version"}, null, null, null, null, "version");
        int version = -1;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                int versionColumn = cursor.getColumnIndex("version");
                version = cursor.getInt(versionColumn);
            }
        }
        db.close();
        return version;
    }


}
