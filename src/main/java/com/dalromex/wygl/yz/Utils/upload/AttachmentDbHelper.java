/*
 * Keeps Attachment records in the attachment table of the local SQLite file attachment.db, with
 * one column per Attachment field. The schema is created on first open. When the version passed to
 * the super constructor rises, the table is dropped and rebuilt, which loses its stored rows.
 * queryAll maps every row back to an Attachment, update rewrites the row matched by id, and
 * deleteById removes one row. Each method gets the database from the helper, which keeps it open
 * between calls.
 */
package com.dalromex.wygl.yz.Utils.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class AttachmentDbHelper extends SQLiteOpenHelper {
    public AttachmentDbHelper(Context context) {
        super(context, "attachment.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Expands to: create table attachment (id integer primary key, fileName text, filePath
        // text, uploadTime integer,uploadFailTimes integer, objectId text,objectType integer); id
        // aliases SQLite's rowid, so SQLite assigns it when an insert omits it.
        database.execSQL(String.format("create table %s (" +
                        "%s integer primary key, " +
                        "%s text, " +
                        "%s text, " +
                        "%s integer," +
                        "%s integer, " +
                        "%s text," +
                        "%s integer)",
                "attachment", "id", "fileName", "filePath", "uploadTime", "uploadFailTimes", "objectId", "objectType"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(String.format("DROP TABLE IF EXISTS %s", "attachment"));
        onCreate(database);
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that id; a null id fails on
     * unboxing before the query runs.
     */
    public Integer deleteById(Integer id) {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete("attachment",
                String.format("%s = ? ", "id"),
                new String[]{Integer.toString(id)});
    }

    public ArrayList<Attachment> queryAll() {
        ArrayList<Attachment> queryList = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(String.format("select * from %s", "attachment"), null);
        try {
            // On an empty table moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and an empty list is returned.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Attachment attachment = new Attachment();
                attachment.setId(cursor.getInt(cursor.getColumnIndex("id")));
                attachment.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                attachment.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                attachment.setUploadTime(cursor.getLong(cursor.getColumnIndex("uploadTime")));
                attachment.setUploadFailTimes(cursor.getInt(cursor.getColumnIndex("uploadFailTimes")));
                attachment.setObjectId(cursor.getString(cursor.getColumnIndex("objectId")));
                attachment.setObjectType(cursor.getInt(cursor.getColumnIndex("objectType")));
                queryList.add(attachment);
            }
        } finally {
            cursor.close();
        }
        return queryList;
    }

    /**
     * Updates the stored row of the given attachment, matched by its id.
     *
     * @param attachment the attachment to store.
     * @return always true
     */
    public boolean update(Attachment attachment) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("fileName", attachment.getFileName());
        values.put("filePath", attachment.getFilePath());
        values.put("uploadTime", attachment.getUploadTime());
        values.put("uploadFailTimes", attachment.getUploadFailTimes());
        values.put("objectId", attachment.getObjectId());
        values.put("objectType", attachment.getObjectType());

        // Every column except id is overwritten, with null where a field is unset; a null id
        // throws on unboxing before the update runs.
        db.update("attachment",
                values,
                String.format("%s = ? ", "id"),
                new String[]{Integer.toString(attachment.getId())});

        return true;
    }
}
