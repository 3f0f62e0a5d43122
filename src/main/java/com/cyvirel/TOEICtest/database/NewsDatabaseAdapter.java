/*
 * Reads single columns of the news table in a bundled database, each method returning one column's
 * values ordered by ascending no. The helper is built with forceRecreate true, so every read
 * copies the asset again before opening, and each method closes the database it opened. Text
 * columns come back as lists of String with NULL kept as null; integer columns come back as lists
 * of Integer with values of zero or less stored as 0. Methods return null when the database cannot
 * be opened or the table has no rows. They must not be called after close, which drops the helper.
 */
package com.cyvirel.TOEICtest.database;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class NewsDatabaseAdapter {
    private final static Boolean DEBUG = false;
	/**
	 * Static, so every instance shares it and the latest constructor's name wins.
	 */
	private static String databaseName;
	private DatabaseHelper dbHelper = null;
	@SuppressWarnings("unused")
	private Activity activity = null;

	public NewsDatabaseAdapter(Activity activity, final String dbName) {
		if (DEBUG) Log.d("access_database_adapter", "access_database_adapter() constructure.");

		this.activity = activity;
		databaseName = dbName;
		// true makes each getReadableDatabase call recopy the database from assets.
		dbHelper = new DatabaseHelper(activity, databaseName, true);
	}

	public ArrayList getAllTexts() {
		if (DEBUG) Log.d("access_database_adapter", "getdb_text_data().");		

        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database == null) {
            return null;
        }

        ArrayList arr = null;

		int total_rows_count = 0;

        // Ordering by no keeps the same row position across all column methods, so index i in each
        // returned list refers to the same row.
        Cursor cursor = database.rawQuery("select text from news ORDER BY no ASC", null);
        if (cursor != null) {
        	total_rows_count = cursor.getCount();
        	if (DEBUG) Log.d("access_database_adapter", "getdb_text_data(): total_rows_count=" + total_rows_count);		
        	if (total_rows_count > 0) {
        		arr = new ArrayList();
        		cursor.moveToFirst();
        		// Each row is read once: with two rows, row 0 is read, the cursor moves to row 1
        		// and is read, then moves past the last row and the loop ends.
        		do {
        			int idx = cursor.getColumnIndex("text");
        			String tmp = cursor.getString(idx);
        			// NULL values are added as null rather than skipped, so list positions still
        			// line up with rows.
        			if (tmp == null) arr.add(null);
        			else arr.add(tmp + "");

        			if( !cursor.isAfterLast() ) cursor.moveToNext();
        		} while( !cursor.isAfterLast() );
        	}

        	cursor.close();
        }
  
        database.close();
		return arr;
	}

	public ArrayList getSelectionTexts(int x) {
		if (DEBUG) Log.d("access_database_adapter", "getdb_sel(" + x +").");		

        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database == null) {
            return null;
        }

        ArrayList arr = null;
        // The column is chosen by building its name, e.g. x = 2 queries column sel2.
        String key = "sel" + x;

		int total_rows_count = 0;

        Cursor cursor = database.rawQuery("select " + key + " from news ORDER BY no ASC", null);
        if (cursor != null) {
        	total_rows_count = cursor.getCount();
        	if (DEBUG) Log.d("access_database_adapter", "getdb_text_data(): total_rows_count=" + total_rows_count);		
        	if (total_rows_count > 0) {
        		arr = new ArrayList();
        		cursor.moveToFirst();
        		do {
        			int idx = cursor.getColumnIndex(key);
        			
        			String tmp = cursor.getString(idx);
        			if (tmp == null) arr.add(null);
        			else arr.add(tmp + "");

        			if( !cursor.isAfterLast() ) cursor.moveToNext();
        		} while( !cursor.isAfterLast() );
        	}

        	cursor.close();
        }
        
        database.close();
		return arr;
	}

	public int getRowCount() {
		if (DEBUG) Log.d("access_database_adapter", "get_row_count().");		
		
		int total_rows_count = 0;
       
        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        
        if (database != null) {
    		// Returns 0 when the database cannot be opened or the table is empty.
    		final Cursor cursor = database.rawQuery("select no from news ORDER BY no ASC", null);
    		total_rows_count = cursor.getCount();
        	cursor.close();
            database.close();
        }
        
		return total_rows_count;
	}

	public void close() {
		if(dbHelper != null) {
		    dbHelper.close();
		    dbHelper = null;
		}
	}

	public ArrayList getSelectionNumbers() {
		if (DEBUG) Log.d("access_database_adapter", "getdb_sel_num().");		

        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database == null) {
            return null;
        }

        ArrayList arr = null;
        final String key = "sel_num";

        int total_rows_count;
		final String sql = "select " + key + " from " + "news" + " ORDER BY no" + " ASC"; 

		Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
        	total_rows_count = cursor.getCount();
        	if (DEBUG) Log.d("access_database_adapter", "getdb_text_data(): total_rows_count=" + total_rows_count);		
        	if (total_rows_count > 0) {
        		arr = new ArrayList();
        		cursor.moveToFirst();
        		do {
        			int idx = cursor.getColumnIndex(key);
        			int value = cursor.getInt(idx);
        			// Values of zero or less are stored as 0, e.g. -1 becomes 0.
        			if (value <= 0) arr.add(0);
        			else arr.add(value);

        			if( !cursor.isAfterLast() ) cursor.moveToNext();
        		} while( !cursor.isAfterLast() );
        	}

        	cursor.close();
        }
        
        database.close();
		return arr;
	}

	public ArrayList getAnswers() {
		if (DEBUG) Log.d("access_database_adapter", "getdb_sel_num().");		

        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database == null) {
            return null;
        }

        ArrayList arr = null;
        final String key = "answer";

        int total_rows_count;
		final String sql = "select " + key + " from " + "news" + " ORDER BY no" + " ASC"; 

		Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
        	total_rows_count = cursor.getCount();
        	if (DEBUG) Log.d("access_database_adapter", "getdb_text_data(): total_rows_count=" + total_rows_count);		
        	if (total_rows_count > 0) {
        		arr = new ArrayList();
        		cursor.moveToFirst();
        		do {
        			int idx = cursor.getColumnIndex(key);
        			int value = cursor.getInt(idx);
        			// Uses the same clamping as getSelectionNumbers: an answer of zero or less is
        			// stored as 0.
        			if (value <= 0) arr.add(0);
        			else arr.add(value);

        			if( !cursor.isAfterLast() ) cursor.moveToNext();
        		} while( !cursor.isAfterLast() );
        	}

        	cursor.close();
        }
        
        database.close();
		return arr;
	}
}
