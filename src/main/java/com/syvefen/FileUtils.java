package com.syvefen;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils {

	/**
	 * The paths of every .gba file, in any case, under the external storage and its sub-folders.
	 */
	public static List<String> findGameFiles() {
		List<String> found = new ArrayList<>();
		collectGameFiles(Environment.getExternalStorageDirectory(), found);
		return found;
	}

	private static void collectGameFiles(File folder, List<String> found) {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				collectGameFiles(file, found);
			} else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".gba")) {
				found.add(file.getAbsolutePath());
			}
		}
	}

	/**
	 * The absolute path by which the database keys a game.
	 */
	public static String toGamePath(String document) {
		return new File(document).getAbsolutePath();
	}

	public static String formatTime(Long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
	}

	/**
	 * The package name when that package is installed, else null.
	 */
	public static String findInstalledPackage(Context context, String name) {
		try {
			context.getPackageManager().getPackageInfo(name, 0);
			return name;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
