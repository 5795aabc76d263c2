/*
 * Keeps a history of Dance entries in searchhistable, keyed by each dance's resid, with a time
 * column set to the current milliseconds on every insert or update. fixTimeColumn adds that
 * column, which the helper's create statement lacks, so it must run before insert or update can
 * store a time. exists, insert and update let a caller either refresh an entry or add it fresh.
 * getAll reads all rows newest first, and trimHistory uses that order to drop an entry past the
 * fiftieth. Each method opens the database itself and closes it before returning.
 */
package com.dratatix.yuhe.squaredancing.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;

/**
 * 观看历史DAO操作
 *
 */
public class SearchHistoryDao {
	private SearchHistoryDbHelper dbHelper;
	@SuppressLint("SimpleDateFormat")
	public SearchHistoryDao(Context context) {
		dbHelper = SearchHistoryDbHelper.getInstance(context);
	}

	/**
	 * 更新历史记录
	 */
	public int update(int id, Dance dance) {
		// Rewrites every field but id in the row with this id (the dance's resid) and returns the
		// number of rows changed, 0 when none match.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("resname", dance.getResname());
		values.put("playtime", dance.getPlaytime());
		values.put("music", dance.getMusic());
		values.put("posterpicpath", dance.getPosterpicpath());
		values.put("typeid", dance.getTypeid());
		values.put("typename", dance.getTypename());
		values.put("weburl", dance.getWeburl());
		values.put("team", dance.getTeam());
		// The key curtiem matches the schema's column name; renaming only one side breaks the
		// mapping.
		values.put("curtiem", dance.getCurtime());
		values.put("time", System.currentTimeMillis());
		int i = db.update("searchhistable", values, "id=?",new String[] {id + ""});
		db.close();
		return i;
	}

	public Long insert(Dance dance) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The resid becomes the primary key, so inserting a dance already present fails and insert
		// returns -1.
		values.put("id", dance.getResid());
		values.put("resname", dance.getResname());
		values.put("playtime", dance.getPlaytime());
		values.put("music", dance.getMusic());
		values.put("posterpicpath", dance.getPosterpicpath());
		values.put("typeid", dance.getTypeid());
		values.put("typename", dance.getTypename());
		values.put("weburl", dance.getWeburl());
		values.put("team", dance.getTeam());
		values.put("curtiem", dance.getCurtime());
		values.put("time", System.currentTimeMillis());
		Long l = db.insert("searchhistable", null, values);
		db.close();
		return l;
	}

	/**
	 * 若表中没有time列则添加
	 */
	public void fixTimeColumn(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// limit 0 returns no rows but still exposes the column names, which is all the time check
		// needs.
		Cursor cursor = db.rawQuery("select * from searchhistable limit 0", null);
		if(cursor!=null  && cursor.getColumnIndex("time") == -1){
			// Existing rows get time 0, so they sort after any entry stamped later.
			db.execSQL("ALTER TABLE searchhistable ADD time long DEFAULT 0");
			System.out.println("sssssssssssssssssssssssss\ufffd\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd\ufffd\u0423\ufffd");
		} else {
			System.out.println("sssssssssssssssssssssssss\u00fb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0423\ufffd");
		}
		if (cursor != null) cursor.close();
		db.close();
	}
	public boolean exists(int id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("searchhistable", null, "id=?", new String[] {id + ""},
				null, null, null);
		// moveToNext is true only when a row with this id exists.
		boolean flag = cursor.moveToNext();
		cursor.close();
		db.close();
		return flag;
	}

	public int deleteById(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int i = db.delete("searchhistable", "id=?", new String[] {id + ""});
		db.close();
		return i;
	}

	public void clear() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("searchhistable", null, null);
		db.close();
	}

	public void delete(Dance dance){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Deletion matches on the dance's resid alone; no other field is compared.
		deleteById(dance.getResid());
		db.close();
	}
	/**
	 * 获取所有观看历史
	 */
	public ArrayList<Dance> getAll() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList<Dance> list = new ArrayList<Dance>();
		Cursor cursor = null;
		try{
			// If ordering by time fails, as when the column is missing, the unordered query below
			// is used instead.
			cursor= db.rawQuery("select * from searchhistable order by time desc ;", null);
		} catch (Exception e){
			cursor = db.query("searchhistable", null, null, null, null, null, null);
		}
		System.out.println("~~~~~~~~~~cursor++"+cursor.getCount());
		while (cursor.moveToNext()) {
			Dance dance = new Dance();
			dance.setResid(cursor.getInt(cursor.getColumnIndex("id")));
			dance.setResname(cursor.getString(cursor.getColumnIndex("resname")));
			dance.setPlaytime(cursor.getString(cursor.getColumnIndex("playtime")));
			dance.setMusic(cursor.getString(cursor.getColumnIndex("music")));
			dance.setPosterpicpath(cursor.getString(cursor.getColumnIndex("posterpicpath")));
			dance.setTypeid(cursor.getInt(cursor.getColumnIndex("typeid")));
			dance.setTypename(cursor.getString(cursor.getColumnIndex("typename")));
			dance.setWeburl(cursor.getString(cursor.getColumnIndex("weburl")));
			dance.setTeam(cursor.getString(cursor.getColumnIndex("team")));
			// curtiem is declared varchar, so getLong parses the stored text value.
			dance.setCurtime(cursor.getLong(cursor.getColumnIndex("curtiem")));
			list.add(dance);
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * 历史超过50条时删除第51条记录
	 */
	public int trimHistory() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList<Dance> dances = getAll();
		// With 52 entries, newest first, only index 50 (the 51st newest) is removed, leaving 51;
		// each call removes at most one.
		if (dances.size() > 50) {
			delete(dances.get(50));
		}
		// Returns 0 whether or not anything was removed.
		return 0;
	}

}
