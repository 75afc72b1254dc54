/*
 * Creates tag.db at schema version 1 with one tags table holding an autoincrement _id and a name
 * of up to 100 characters; onUpgrade does no work, so a version change runs no migration.
 */
package com.dalromex.wygl.yz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalromex.wygl.yz.Utils.Logger;

public class TagDatabaseHelper extends SQLiteOpenHelper {
    public TagDatabaseHelper(Context context) {
        super(context, "tag.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.debug("初始化数据库");
        db.execSQL("create table if not exists tags (_id integer primary key autoincrement, name varchar(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
