/*
 * Opens searchhis.db at version 1 and creates the searchhistable history table on first use;
 * getInstance shares one helper across callers, built from the first context given. The id column
 * is a plain primary key filled from each dance's resid rather than generated.
 */
package com.dratatix.yuhe.squaredancing.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDbHelper extends SQLiteOpenHelper{
	private static SearchHistoryDbHelper instance = null;
	public SearchHistoryDbHelper(Context context) {
		super(context, "searchhis.db", null, 1);
	}

	/**
	 * 以单例模式获取实例
	 */
	public static SearchHistoryDbHelper getInstance(Context context) {
		if (null == instance) {
			instance = new SearchHistoryDbHelper(context);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This statement has no time column; SearchHistoryDao.fixTimeColumn adds it to the table
		// afterwards.
		db.execSQL("create table if not exists searchhistable ("
				+ "id integer primary key,"
				+ "resname varchar(20),"
				+ "playtime varchar(20),"
				+ "music varchar(20),"
				+ "posterpicpath varchar(50),"
				+ "typeid varchar(5),"
				+ "typename varchar(20),"
				+ "weburl varchar(50),"
				+ "team varchar(20),"
				+ "curtiem varchar(20)"
				+ ")"
				);
																			
	}

	/**
	 * Empty, so a version change alters no schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
