/*
 * Stores Dance objects as Java-serialized byte arrays in the down table and reads them back. save
 * serializes one Dance and inserts it as a new row, so saving the same dance twice yields two
 * rows; loadAll deserializes every row in table order. Both go through the shared DownloadDbHelper
 * instance.
 */
package com.dratatix.yuhe.squaredancing.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dratatix.yuhe.squaredancing.model.Dance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class DownloadDao {
	Context context;
	
	public DownloadDao(Context context){
		this.context = context;
	}
	public ArrayList<Dance> loadAll(){
		ArrayList<Dance> list = new ArrayList<Dance>();
		
		DownloadDbHelper helper = DownloadDbHelper.getInstance(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		
		Cursor cursor = db.rawQuery("select * from down ", null);
		
		if(cursor!=null){
			while(cursor.moveToNext()){
				int colIndex = cursor.getColumnIndex("dance");
				byte[] b = cursor.getBlob(colIndex);
				
				ByteArrayInputStream bais = new ByteArrayInputStream(b);
				ObjectInputStream ois;
				// A row that fails to deserialize is logged and skipped, so the result can be
				// shorter than the row count.
				try {
					ois = new ObjectInputStream(bais);
					
					
					// The cast requires the stored bytes to hold a Dance as written by save.
					Dance obj = (Dance) ois.readObject(); 
					
					list.add(obj);					
					
					ois.close();
					bais.close();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		}
		return list;
	}


	public void save(Dance dance) {
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(dance);
			oos.flush();
			// The bytes are taken after flush so the serialized object is complete.
			byte dancebuf[]=baos.toByteArray();
			oos.close();
			baos.close();
			DownloadDbHelper helper = DownloadDbHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("insert into down (dance) values(?)", new Object[]{dancebuf});
			// The database is closed after each insert; the next call reopens it through the
			// helper.
			db.close();
			
		} catch (Exception e ) {
			e.printStackTrace();
		}		
	}
}
