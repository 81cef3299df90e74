/*
 * Reads text rows from a prebuilt SQLite file that the app ships zipped in its assets.
 * prepareDatabase must run first: if the file is missing, it copies the asset zip into DB_PATH and
 * extracts the zip's entries; if the copy fails, it deletes the copy. Each query method opens the
 * file with openDatabase, reads every row of the named table through a cursor, filters the rows in
 * Java and then calls closeDatabase. The shared database field therefore holds a live connection
 * only during one query. When the version rises, onUpgrade deletes the copied file, so the next
 * prepareDatabase copies it again.
 */
package com.sellerex.reminders.prayertime.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DatabaseHelper extends SQLiteOpenHelper	{

	private final Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context)	{
		// The helper's database name equals the file name that copyDatabase writes.
		super(context, DB_ZIP_NAME + DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	//Finds the athkar whose tag matches, or else the one with the given id.
	public Bundle getAthkarBundle(String tableName,String tag,int id)	{
		openDatabase();
		Bundle bundle = new Bundle();
		int sId = id;
		String athkar="";


		Cursor cursor = null;
			cursor= database.rawQuery("SELECT id , athkar , tag FROM " +tableName, null);
		if(cursor!=null)	{
			cursor.moveToFirst();
			for(int i=0; i< cursor.getCount(); i++)	{
				// tag must not be null, because equalsIgnoreCase is called on it. Rows are scanned
				// in order and later matches overwrite earlier ones. Example: rows
				// (1,"a","morning") and (2,"b","evening") with tag "evening" and id 1 first pick
				// "a" by id, then "b" with id 2 by tag.
				if(tag.equalsIgnoreCase(cursor.getString(2))){
					sId = cursor.getInt(0);
					athkar = cursor.getString(1);
				}
				else if(sId == cursor.getInt(0))
					athkar = cursor.getString(1);
				cursor.moveToNext();
			}
		}

		assert cursor != null;
		cursor.close();
		closeDatabase();
		// Callers read the text under the key "atkhar" and the resolved id under "id"; with no
		// match the text is empty and the id is the one passed in.
		bundle.putString("atkhar",athkar);
		bundle.putInt("id",sId);
		return bundle;
	}

	public String getAthkarById(String tableName,int id){
		openDatabase();
		String description="";
		Cursor cursor = database.rawQuery("SELECT id , athkar FROM " +tableName, null);
		if(cursor!=null)	{
			cursor.moveToFirst();

			for(int i=0; i< cursor.getCount(); i++)	{
				Log.e("error","Tessa "+cursor.getInt(0));

				// The last row with a matching id wins; with no match the result is an empty
				// string.
				if(id == cursor.getInt(0))
					description = cursor.getString(1);
				cursor.moveToNext();
			}
		}
		assert cursor != null;
		cursor.close(); 
		closeDatabase();
		return description;
	}

	public ArrayList<String> getAllAthkar(String tableName){
		openDatabase();
		ArrayList<String> athkarlist = new ArrayList<>();
		Cursor cursor = database.rawQuery("SELECT athkar FROM " +tableName, null);
		if(cursor!=null)	{
			cursor.moveToFirst();
			for(int i=0; i< cursor.getCount(); i++)	{
				// Rows keep the order the query returns, since there is no ORDER BY.
				athkarlist.add(cursor.getString(0));
				cursor.moveToNext();
			}
		}
		assert cursor != null;
		cursor.close(); 
		closeDatabase();
		return athkarlist;
	}

	public void prepareDatabase()	{
		try{
			if(databaseExists())
				Log.e("DB Exists", "db exists");
			if(!databaseExists())	{
				// Opens and closes the helper's own database before the copy writes a file of the
				// same name.
				this.getReadableDatabase();
				try	{
					this.close();
					copyDatabase();
				}	catch (Exception e) {
					e.printStackTrace();
					// A failed copy is deleted, so that the next call copies again, and becomes an
					// Error that the outer catch logs.
					deleteDatabase();
					// The Error is caught below, so prepareDatabase itself never throws.
					throw new Error("Error copying database");
				}
			}}	catch(Error e){
			e.printStackTrace();
		}	
	}

	//Returns the id of the last row in the table
	public int getLastId(String table)	{
		int sts=0;
		int selectedID = 0;
		openDatabase();
		Cursor cursor = database.rawQuery("SELECT id FROM " +table, null);
		if(cursor!=null)	{
			cursor.moveToFirst();
			for(int i=0; i< cursor.getCount(); i++)	{
				// An empty table leaves the result at 0.
				sts=cursor.getInt(0);
				selectedID  = sts;
				cursor.moveToNext();
			}
		}
			
		assert cursor != null;
		cursor.close(); 
		closeDatabase();
		return selectedID;
	}

	private boolean databaseExists()	{
		try	{
			File f = new File(DB_PATH + DB_LOC + DB_ZIP_NAME + DB_NAME);
			return f.exists();
		}	catch(Exception e)	{
			e.printStackTrace();
			return false;
		}
	}

	private boolean unzipDatabase(String dbPathName){
		// Both streams close when the try block ends, including on failure; any exception makes
		// the method return false.
		try	(InputStream is = new FileInputStream(dbPathName);
				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is)))	{

			String filename;
			ZipEntry ze;
			int count;

			while ((ze = zis.getNextEntry()) != null)
			{

				ByteArrayOutputStream bufferS = new ByteArrayOutputStream();
				byte[] bytes = new byte[1024];
				filename = ze.getName();
				// Each entry is written to the zip's own path with the entry name appended.
				try (FileOutputStream fout = new FileOutputStream(dbPathName+filename))	{
					while ((count = zis.read(bytes)) != -1)
					{
						bufferS.write(bytes, 0, count);
						final byte[] bytes2 = bufferS.toByteArray(); 
						// Each chunk read is written to the output as soon as it arrives, and the
						// buffer is reset for the next read.
						fout.write(bytes2); 
						bufferS.reset(); 
					}
				}
				zis.closeEntry();
			}

			return true;
		}	catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	private void copyDatabase() throws IOException	{
		try (OutputStream os = new FileOutputStream(DB_PATH + DB_LOC + DB_ZIP_NAME + DB_NAME);
				InputStream is = context.getAssets().open(DB_ASSETS_PATH + DB_ZIP_NAME))	{
			byte[] buffer = new byte[1024];

			int size = 0;
			// Copies the asset until read returns 0 or -1.
			while((size = is.read(buffer)) > 0)	{
				os.write(buffer,0, size);
			}
			os.flush(); 
		}
		if (!unzipDatabase(DB_PATH + DB_LOC + DB_ZIP_NAME + DB_NAME))
			throw new IOException("Error unzipping database");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)	{
		if (newVersion > oldVersion)	{
			Log.v("Database Upgrade", "Database version higher than old.");
			deleteDatabase();
		}
	}

	private void deleteDatabase()	{
		File file = new File(DB_PATH + DB_LOC + DB_ZIP_NAME + DB_NAME);
		if(file.exists())	{
			file.delete();
			System.out.println("delete database file.");
		}
	}

	public SQLiteDatabase openDatabase()	{
		// The path opened is the copied zip's path with DB_NAME appended, the name unzipDatabase
		// gives an entry called DB_NAME. openOrCreateDatabase creates an empty file if none
		// exists.
		database = SQLiteDatabase.openOrCreateDatabase (DB_PATH + DB_LOC + DB_ZIP_NAME + DB_NAME + DB_NAME, null, null);
		return database;
	}

	private synchronized void closeDatabase()	{
		if(database != null)	{
			database.close();
		}
		// Also closes any database opened through the helper, such as the one from
		// getReadableDatabase.
		super.close();
	}

	//DB Specific config
	private static final String DB_PATH = "/data/data/com.sellerex.reminders.prayertime/databases";
	private static final String DB_ZIP_NAME = "hkdict.sqlite.zip";
	private static final String DB_NAME = "hkdict.sqlite";
	private static final String DB_LOC = "/";
	private static final String DB_ASSETS_PATH = "databases/";
	private static final int DB_VERSION = 1;
}
