/*
 * Stores call-recording entries in the single SQLite table table_call_recorder and maps its rows
 * to and from RecorderInfo objects. Every read goes through queryRecords, which returns rows
 * newest first, while inserts, updates and deletes go straight to the writable database. col_time
 * is the primary key, so a recording's time doubles as its identity: update and delete both find
 * their row by it. RecorderInfo is also Parcelable, so an entry can be passed between Android
 * components.
 */
package com.caldazo.mouse.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import com.caldazo.common.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // onCreate builds the table the first time the file "mouse_v1.db" is opened at VERSION 1.
        super(context, "mouse_v1.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /*
     * CALL RECORDER
     */
    public List<RecorderInfo> getAllRecords() {
        return queryRecords(null, null);
    }

    public List<RecorderInfo> searchRecords(String keyword) {
        // Each argument wraps the keyword in %, so it matches anywhere inside the number, label or
        // name. A % or _ in the keyword still acts as a LIKE wildcard, and a null keyword becomes
        // the text "%null%".
        String where = "col_number like ? OR col_label like ? OR col_name like ?";
        String[] whereArgs = new String[] {
                "%" + keyword + "%",
                "%" + keyword + "%",
                "%" + keyword + "%",
        };
        return queryRecords(where, whereArgs);
    }

    /**
     * A null where clause returns every row. Boolean fields are stored as integers and read back
     * as true only when the value is 1.
     */
    public List<RecorderInfo> queryRecords(String where, String[] whereArgs) {
        List<RecorderInfo> infoList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        String sortOrder = "col_time DESC";
        Cursor cursor = database.query("table_call_recorder", null, where, whereArgs, null, null, sortOrder);
        while (cursor.moveToNext()) {
            RecorderInfo info = new RecorderInfo();
            info.time = cursor.getLong(cursor.getColumnIndex("col_time"));
            info.number = cursor.getString(cursor.getColumnIndex("col_number"));
            info.name = cursor.getString(cursor.getColumnIndex("col_name"));
            info.cloud = cursor.getInt(cursor.getColumnIndex("col_cloud")) == 1;
            info.duration = cursor.getLong(cursor.getColumnIndex("col_duration"));
            info.label = cursor.getString(cursor.getColumnIndex("col_label"));
            info.filePath = cursor.getString(cursor.getColumnIndex("col_file_path"));
            info.outGoing = cursor.getInt(cursor.getColumnIndex("col_direction")) == 1;
            info.star = cursor.getInt(cursor.getColumnIndex("col_star")) == 1;
            infoList.add(info);
        }
        cursor.close();
        return infoList;
    }

    public void updateRecord(RecorderInfo recorderInfo) {
        ContentValues values = new ContentValues();
        values.put("col_number", recorderInfo.number);
        values.put("col_name", recorderInfo.name);
        values.put("col_time", recorderInfo.time);
        values.put("col_label", recorderInfo.label);
        values.put("col_file_path", recorderInfo.filePath);
        // Boolean values are written as 1 or 0, matching the == 1 test used when reading.
        values.put("col_direction", recorderInfo.outGoing);
        values.put("col_duration", recorderInfo.duration);
        values.put("col_star", recorderInfo.star);
        values.put("col_cloud", recorderInfo.cloud);
        // The row is found by col_time, and col_time is also written back from the same field, so
        // this method cannot change a record's time. If no row has that time, nothing is written.
        getWritableDatabase().update("table_call_recorder", values, "col_time=?", new String[] { String.valueOf(recorderInfo.time) });
    }

    public void insertRecord(RecorderInfo recorderInfo) {
        ContentValues values = new ContentValues();
        values.put("col_number", recorderInfo.number);
        values.put("col_name", recorderInfo.name);
        values.put("col_time", recorderInfo.time);
        values.put("col_label", recorderInfo.label);
        values.put("col_file_path", recorderInfo.filePath);
        values.put("col_direction", recorderInfo.outGoing);
        values.put("col_duration", recorderInfo.duration);
        values.put("col_star", recorderInfo.star);
        values.put("col_cloud", recorderInfo.cloud);
        // Because col_time is the primary key, inserting a second record with the same time fails,
        // and insert returns -1 without adding the row.
        getWritableDatabase().insert("table_call_recorder", null, values);
    }

    public void deleteRecord(RecorderInfo recorderInfo) {
        getWritableDatabase().delete("table_call_recorder", "col_time=?", new String[] { String.valueOf(recorderInfo.time) });
    }

    private void createTable(SQLiteDatabase db) {
        DBUtils.createTable(db, "table_call_recorder",
                DBUtils.columns("col_time INTEGER PRIMARY KEY",
                        "col_number TEXT",
                        "col_name TEXT",
                        "col_label TEXT",
                        "col_file_path TEXT",
                        "col_direction INTEGER",
                        "col_duration INTEGER",
                        "col_star INTEGER",
                        "col_cloud INTEGER"));
    }

    private static final int VERSION = 1;

    /**
     * Holds one recording with public fields that DBHelper reads and writes directly. time is the
     * value the table matches rows on, and the three flags default to false.
     */
    public static class RecorderInfo implements Parcelable {
        public long time;
        public long duration;
        public String number;
        public String name;
        public String label;
        public String filePath;
        public boolean outGoing = false;
        public boolean star = false;
        public boolean cloud = false;

        public RecorderInfo() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: two longs, four strings,
         * then three booleans as bytes. Changing one side without the other shifts every later
         * field.
         */
        protected RecorderInfo(Parcel in) {
            time = in.readLong();
            duration = in.readLong();
            number = in.readString();
            name = in.readString();
            label = in.readString();
            filePath = in.readString();
            outGoing = in.readByte() != 0;
            star = in.readByte() != 0;
            cloud = in.readByte() != 0;
        }

        /**
         * Copies every field, time included, so the copy refers to the same table row. The strings
         * are shared references.
         */
        public void copy(RecorderInfo other) {
            time = other.time;
            duration = other.duration;
            number = other.number;
            name = other.name;
            label = other.label;
            filePath = other.filePath;
            outGoing = other.outGoing;
            star = other.star;
            cloud = other.cloud;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(time);
            dest.writeLong(duration);
            dest.writeString(number);
            dest.writeString(name);
            dest.writeString(label);
            dest.writeString(filePath);
            dest.writeByte((byte) (outGoing ? 1 : 0));
            dest.writeByte((byte) (star ? 1 : 0));
            dest.writeByte((byte) (cloud ? 1 : 0));
        }

        public static final Creator<RecorderInfo> CREATOR = new Creator<RecorderInfo>() {
            @Override
            public RecorderInfo createFromParcel(Parcel in) {
                return new RecorderInfo(in);
            }

            @Override
            public RecorderInfo[] newArray(int size) {
                return new RecorderInfo[size];
            }
        };
    }
}
