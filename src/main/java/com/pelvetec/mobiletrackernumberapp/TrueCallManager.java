/*
 * Wraps the bundled truecall database. createDatabase copies it from assets on first run,
 * openDatabase opens it, and queryNumber looks up rows by number and country code. Calls must come
 * in that order, since database stays null until openDatabase sets it.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TrueCallManager {

    SQLiteDatabase database;
    Context context;
    TrueCallDbHelper helper;

    public TrueCallManager(final Context context) {
        this.context = context;
        helper = new TrueCallDbHelper(context);
    }

    public final Cursor queryNumber(String number, String countrycode) {
        Cursor cursor;
        try {
            // Both filters are bound parameters. String.valueOf turns a null argument into the
            // text "null".
            cursor = database.rawQuery("select  *  from truecall where number=? and countrycode=?",
                    new String[]{String.valueOf(number), String.valueOf(countrycode)});
            if (cursor != null) {
                // Moves to the first row. With no match the cursor sits past the end, so callers
                // must check its position or count before reading.
                cursor.moveToNext();
            }
            return cursor;
        } catch (final Exception exception) {
            Log.e("ccc", "getTestData >>" + exception.toString());
            throw exception;
        }
    }

    public final TrueCallManager createDatabase() {
        try {
            if (!TrueCallDbHelper.databaseExists()) {
                // Opening and closing through the helper creates the databases directory, so the
                // copy below has a folder to write the file into.
                helper.getReadableDatabase();
                helper.close();
                try (InputStream inputStream = helper.context.getAssets().open(TrueCallDbHelper.databaseName);
                     FileOutputStream outputStream = new FileOutputStream(TrueCallDbHelper.databasePath + TrueCallDbHelper.databaseName)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    // A part copy must not pass for the database on the next start.
                    new File(TrueCallDbHelper.databasePath + TrueCallDbHelper.databaseName).delete();
                    // Error is not an Exception, so it passes the outer catch unchanged, with its
                    // cause kept.
                    throw new Error("UnableToCreateDatabase", e);
                }
                Log.e(TrueCallDbHelper.TAG, "createDatabase database created");
            }
            return this;
        } catch (Exception e) {
            // Any other exception from the check or the copy setup ends here, without its cause.
            throw new Error("UnableToCreateDatabase");
        }
    }

    public final TrueCallManager openDatabase() {
        try {
            String path = TrueCallDbHelper.databasePath + TrueCallDbHelper.databaseName;
            // CREATE_IF_NECESSARY makes an empty file if createDatabase was skipped.
            // helper.close() then closes this connection, so the connection kept in database is
            // the one from getReadableDatabase.
            this.helper.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            this.helper.close();
            this.database = this.helper.getReadableDatabase();
            return this;
        } catch (SQLException e) {
            throw e;
        }
    }

}
