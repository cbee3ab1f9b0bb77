/*
 * Stores bonus-round results in an SQLite database, slot.db at schema version 1, with one table of
 * amount and time rows.
 */
package com.zalraro.slot;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's records: a row for each bonus round played, with its total.
 */
public class DataAdapter extends SQLiteOpenHelper {
    public DataAdapter(Context context) {
        super(context, "slot.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when slot.db is first created. _id is filled in on each insert.
        db.execSQL("CREATE TABLE bonus_rounds (_id INTEGER PRIMARY KEY AUTOINCREMENT, amount INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void recordBonusRound(int amount) {
        ContentValues values = new ContentValues();
        values.put("amount", amount);
        values.put("time", System.currentTimeMillis());
        // time is milliseconds since the epoch. The database is opened or created on the first
        // call.
        getWritableDatabase().insert("bonus_rounds", null, values);
    }
}
