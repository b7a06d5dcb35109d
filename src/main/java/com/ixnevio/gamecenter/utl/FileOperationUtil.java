package com.ixnevio.gamecenter.utl;

import java.io.File;

public class FileOperationUtil {

	public interface DeleteCallback {
		void finish(boolean ok);
	}

	/**
	 * Deletes the folder and everything below it on a thread of its own; ok is true when the
	 * folder is gone afterwards, so a folder that never existed counts as cleaned.
	 */
	public static void deleteDirectory(final String path, final DeleteCallback callback) {
		new Thread() {
			@Override
			public void run() {
				File folder = new File(path);
				delete(folder);
				callback.finish(!folder.exists());
			}
		}.start();
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
