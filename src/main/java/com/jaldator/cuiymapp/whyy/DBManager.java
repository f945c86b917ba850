/*
 * Wraps the SQLite database opened by DBHelper and maps its tables to model objects: why_cate rows
 * become Type objects and why rows become Content objects. Activities reach it through
 * getInstance, so they share one DBManager and one connection. Favorite and read state live in the
 * why table's fav and read columns, which the update methods set by article id.
 */
package com.jaldator.cuiymapp.whyy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

	private static DBManager instance;
	private SQLiteDatabase db;

	private DBManager(Context context) {
		db = DBHelper.openDatabase(context);
	}

	/**
	 * Creates the shared instance on the first call; later calls return that same instance and
	 * ignore the context argument.
	 */
	public static DBManager getInstance(Context context) {
		if (instance == null) {
			instance = new DBManager(context);
		}
		return instance;
	}

	public void closeDB() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	public List<Type> getAllTypes(Context context) {
		// Reopens the database when it is null or has been closed by closeDB.
		check(context);
		String sql = "SELECT * FROM why_cate";
		Cursor cursor = db.rawQuery(sql, null);
		List<Type> list = new ArrayList<Type>();
		while (cursor.moveToNext()) {
			Type type = new Type();
			type.setId(cursor.getInt(cursor.getColumnIndex("id")));
			type.setName(cursor.getString(cursor.getColumnIndex("name")));
			// The cid column fills the pid field of Type.
			type.setPid(cursor.getInt(cursor.getColumnIndex("cid")));
			type.setCount(cursor.getInt(cursor.getColumnIndex("count")));
			type.setRead_count(cursor.getInt(cursor.getColumnIndex("read_count")));
			type.setStart_id(cursor.getInt(cursor.getColumnIndex("start_id")));
			type.setCur_index(cursor.getInt(cursor.getColumnIndex("cur_index")));
			list.add(type);
		}
		cursor.close();
		return list;
	}

	public List<Content> getAllContents(int typeId) {
		String sql = "SELECT * FROM why WHERE cate = ?";
		// The category id is bound as a string parameter. ListActivity and ContentActivity both
		// call this with the same id and treat list positions as shared indexes, so the two calls
		// must return rows in the same order.
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(typeId) });
		List<Content> list = new ArrayList<Content>();
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int fav = cursor.getInt(cursor.getColumnIndex("fav"));
			int read = cursor.getInt(cursor.getColumnIndex("read"));
			Content c = new Content(id, content, title, typeId, fav, read);
			list.add(c);
		}
		cursor.close();
		return list;
	}

	// 获取收藏夹里的内容
	public List<Content> getContentsInFavorite() {
		// Rows here can come from any category, so each row's typeId is read from its cate column
		// rather than taken from an argument.
		String sql = "SELECT * FROM why WHERE fav=1";
		Cursor cursor = db.rawQuery(sql, null);
		List<Content> list = new ArrayList<Content>();
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("id"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int fav = cursor.getInt(cursor.getColumnIndex("fav"));
			int read = cursor.getInt(cursor.getColumnIndex("read"));
			int typeId = cursor.getInt(cursor.getColumnIndex("cate"));
			Content c = new Content(id, content, title, typeId, fav, read);
			list.add(c);
		}
		cursor.close();
		return list;
	}
	/**
	 * Each update method returns the number of rows changed, which is 0 when no row has the given
	 * id.
	 */
	public int removeFavorite(Content content){
		ContentValues cv = new ContentValues();
		cv.put("fav", 0);
		String whereClause="id=?";
		String[] whereArgs={String.valueOf(content.getId())};
		return db.update("why", cv, whereClause, whereArgs);
	}
	// 将一条内容加入到收藏夹里
	public int addFavorite(Content content) {
		ContentValues cv = new ContentValues();
		cv.put("fav", 1);   
		String whereClause="id=?";
		String[] whereArgs={String.valueOf(content.getId())};
		return db.update("why", cv, whereClause, whereArgs); 	
	}
	public int addRead(Content content){
		ContentValues cv = new ContentValues();
		cv.put("read", 1);
		String whereClause="id=?";
		String[] whereArgs={String.valueOf(content.getId())};
		return db.update("why", cv, whereClause, whereArgs);
	}
	private void check(Context context) {
		if (db == null || !db.isOpen()) {
			db = DBHelper.openDatabase(context);
		}
	}
}
