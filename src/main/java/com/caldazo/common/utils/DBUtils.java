package com.caldazo.common.utils;

import android.database.sqlite.SQLiteDatabase;

public class DBUtils {

    /**
     * Joins column definitions such as "col_time INTEGER PRIMARY KEY" for createTable.
     */
    public static String columns(String... definitions) {
        StringBuilder builder = new StringBuilder();
        for (String definition : definitions) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(definition);
        }
        return builder.toString();
    }

    /**
     * Does nothing if the table already exists.
     */
    public static void createTable(SQLiteDatabase db, String table, String columns) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }
}
