/*
 * Opens down.db at version 1 and creates its down table, with autoincrement ids and a dance
 * column, on first use. getInstance hands every caller one shared helper, built from the first
 * context passed in.
 */
package com.dratatix.yuhe.squaredancing.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper{
	
	public static DownloadDbHelper instance = null;
	public DownloadDbHelper(Context context) {
		super(context, "down.db", null, 1);
	}

	/**
	 * 以单例模式获取实例
	 */
	public static DownloadDbHelper getInstance(Context context) {
		if (null == instance) {
			instance = new DownloadDbHelper(context);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists down("
				+ "_id integer primary key autoincrement," 
				+ "dance text)"
				);
																			
	}

	/**
	 * Empty, so raising the version leaves the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
