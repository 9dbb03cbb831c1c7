/*
 * Caches one string in a fixed-name file at the external storage root; each write replaces it and
 * each read returns it as one string. Both methods first check that storage is mounted, log
 * otherwise, and print and swallow any exception.
 */
package com.priritra.news.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class SaveValFile {
	
	private String FILE_NAME = "NewsCaChe.txt";
	
	public void writeSDcard(String val) {

		try {
			String e = Environment.getExternalStorageState();

			// 判断SD卡是否存在
			if (e.equals(Environment.MEDIA_MOUNTED)) {

				File file = Environment.getExternalStorageDirectory();
				// The stream opens without append, so each write replaces the previous cache
				// contents.
				FileOutputStream fileW = new FileOutputStream(file.getCanonicalPath() + "/" + FILE_NAME);
				try {
					fileW.write(val.getBytes());
				} finally {
					fileW.close();
				}
			} else {
				Log.i("===>error=", "SD卡不存在！！");
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	public String readSDcard() {

		StringBuffer result = new StringBuffer();

		try {

			String e = Environment.getExternalStorageState();

			// 判断SD卡是否存在
			if (e.equals(Environment.MEDIA_MOUNTED)) {
				
				File file = new File(Environment.getExternalStorageDirectory()
						.getCanonicalPath() + "/" + FILE_NAME);
				// 判断文件是否存在
				if (file.exists()) {

					FileInputStream fileR = new FileInputStream(file);

					BufferedReader reads = new BufferedReader(
							new InputStreamReader(fileR));
					String line;

					// readLine strips line terminators, so a cached "a\nb" reads back as "ab".
					while ((line = reads.readLine()) != null) {
						result.append(line);
					}

					fileR.close();
				} else {
					Log.i("===>error=", "该目录下文件不存在");
				}
			} else {
				Log.i("===>error=", "SD卡不存在！！");
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		// Empty when storage is unmounted or the file is absent; after a read error, holds
		// whatever lines were read before it.
		return result.toString();
	}
}
