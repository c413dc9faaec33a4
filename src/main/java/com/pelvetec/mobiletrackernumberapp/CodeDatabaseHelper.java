package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a prebuilt SQLite file shipped in assets. On first run it copies that file to
 * DATABASE_LOCATION, and on later runs it opens the copy already there.
 */
public final class CodeDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    public SQLiteDatabase database = null;

    public CodeDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DATABASE_LOCATION = context.getDatabasePath(DATABASE_NAME).getPath();
        if (databaseExists()) {
            System.out.println("Database exists");
            // OPEN_READWRITE opens the existing file without creating it. This branch runs only
            // when the file was found.
            database = SQLiteDatabase.openDatabase(DATABASE_LOCATION, null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            System.out.println("Database doesn't exist");
            try {
                // Opening through the helper first makes the databases directory exist, so the
                // FileOutputStream below has a folder to write into. Closing releases the handle
                // before the copy overwrites the file the helper created.
                this.getWritableDatabase();
                this.close();
                // The copy runs only when the file is missing, so a newer asset never replaces a
                // copy that already exists.
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A part copy must not pass for the database on the next start.
                new File(DATABASE_LOCATION).delete();
                throw new Error("UnableToCreateDatabase", e);
            }
        }
    }

    @Override
    public synchronized void close() {
        // database is opened apart from the helper's own connection, so both are closed here.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "codedata.db";
    public static String DATABASE_LOCATION;

    private static boolean databaseExists() {
        File dbFile = new File(DATABASE_LOCATION);
        try {
            return dbFile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
            return false;
        }
    }

    private void copyDatabaseFromAssets() throws IOException {

        try (InputStream myInput = context.getAssets().open(DATABASE_NAME);
             FileOutputStream myOutput = new FileOutputStream(DATABASE_LOCATION)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. The file is copied in chunks of
            // up to 1024 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }

    }

}
