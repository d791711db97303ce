/*
 * Creates the single activitats table the first time the database is opened; later version changes
 * run no migration.
 */
package com.melvorix.fms17;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Crea la taula activitats; Menu llegeix les columnes per posició, en aquest ordre.
 */
public class IntentsOpenHelper extends SQLiteOpenHelper {
    public IntentsOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers rely on this column order, so inserting or reordering a column shifts every
        // later index.
        db.execSQL("create table activitats (nom text, desc text, lloc text, categoria text, dia int, hora int, minut int, duracio int)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Només hi ha la versió 1
    }
}
