/*
 * Gives TrueCallManager the "truecall" database name and its file path. TrueCallManager does the
 * asset copy and the queries.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class TrueCallDbHelper extends SQLiteOpenHelper {

    static String TAG = "DataBaseHelper";
    /**
     * Static, and set only by the constructor, so databaseExists reads a real path only after one
     * instance has been built.
     */
    static String databasePath = "";
    static String databaseName = "truecall";
    final Context context;
    SQLiteDatabase database;

    public TrueCallDbHelper(final Context context) {
        super(context, databaseName, null, 1);
        TrueCallDbHelper.databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        this.context = context;
    }

    static boolean databaseExists() {
        return new File(databasePath + databaseName).exists();
    }


    /**
     * Left empty because the tables come from the copied asset file, not from a schema built here.
     */
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
    }

    /**
     * database is a second connection set by TrueCallManager.openDatabase, so it is closed along
     * with the helper's own connection.
     */
    @Override
    public final synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }
}
