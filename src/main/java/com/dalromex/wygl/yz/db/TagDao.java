/*
 * Keeps named tags in the tags table that TagDatabaseHelper creates. Each method gets a fresh
 * database handle from the helper for its own call. The table has no unique rule on name and
 * insertTag does no lookup, so the same name can be stored twice; exists answers whether at least
 * one row has that exact name.
 */
package com.dalromex.wygl.yz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalromex.wygl.yz.Entities.Tag;
import com.dalromex.wygl.yz.Utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class TagDao {
    private TagDatabaseHelper dbHelper;

    public TagDao(Context context) {
        dbHelper = new TagDatabaseHelper(context);
    }

    /**
     * Runs a statement that returns no rows, then closes the handle it opened.
     */
    private void execSql(String sql) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    //删除所有
    public void deleteAll() {
       Logger.debug("删除所有");
        // No where clause, so every row is removed.
        String sql = "delete from tags";
        execSql(sql);
    }

    //新增
    public boolean insertTag(String name) {
       Logger.debug("新增数据");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        long id = db.insert("tags", null, cv);
        db.close();
        // SQLiteDatabase.insert returns -1 when the row could not be written, so false means
        // nothing was stored.
        return id != -1;
    }

    //查询所有
    public List<Tag> queryAll() {
        Logger.debug("查询所有");
        // The database is never closed in this method.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are read by position: 0 is _id and 1 is name, matching this select list.
        Cursor cursor = db.rawQuery("select _id,name from tags", null);
        List<Tag> contacts = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String s = cursor.getString(1);
            contacts.add(new Tag(id, s));
        }
        cursor.close();
        Logger.debug("数据库大小  " + contacts.size());
        return contacts;
    }

    public boolean exists(String s) {
        Logger.debug("是否存在");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The name is bound as an argument, so quotes in it are matched literally.
        Cursor cursor = db.rawQuery("select * from  tags where name=? ", new String[]{s});
        if (cursor.moveToNext()) {
            db.close();
            return true;

        } else {
            db.close();
            return false;
        }

    }

    public boolean deleteTag(String name) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row with this exact name, so with two rows named "a" count is 2; true
        // means at least one was deleted.
        int count = db.delete("tags", "name=?", new String[]{name});
        db.close();
        return count > 0;
    }


}
