package com.jaldator.cuiymapp.whyy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled database into the app data folder once, then opens it from there.
 */
public class DBHelper {

	public static final String PACKAGE_NAME = "com.jaldator.cuiymapp.whyy";
	/**
	 * When the data directory is /data, this gives /data/data/com.jaldator.cuiymapp.whyy.
	 */
	public static final String DATABASE_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;
	public static final String DATABASE_FILENAME = "holy_why.db";
	private static SQLiteDatabase database;

	public static SQLiteDatabase openDatabase(Context context) {

		try {

			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;

			File dir = new File(DATABASE_PATH);

			if (!dir.exists())
				dir.mkdir();

			// copy the bundled database out of the raw resources on first use
			if (!(new File(databaseFilename)).exists()) {

				InputStream is = context.getResources().openRawResource(
						R.raw.holy_why);

				// copied under a temporary name first, so that a copy cut short is never taken for the database
				File tmp = new File(databaseFilename + ".tmp");
				try {
					FileOutputStream fos = new FileOutputStream(tmp);
					try {

						byte[] buffer = new byte[8192];
						int count = 0;

						// read returns -1 at end of stream, which ends the copy.
						while ((count = is.read(buffer)) > 0) {

							fos.write(buffer, 0, count);

						}

					} finally {
						fos.close();
					}
				} finally {
					is.close();
				}
				if (!tmp.renameTo(new File(databaseFilename)))
					throw new IOException("cannot rename " + tmp);
			}

			// If any step throws, the trace is printed and the method returns null.
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
			return database;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}
}
