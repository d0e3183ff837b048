package org.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for the rate-prompt library, under the name the app calls it by: a(days) and
 * b(launches) set the thresholds; a(activity) counts a launch and, once the app has been installed
 * that many days and launched that many times, asks once to rate it in the store.
 */
public class a_2 {
    private static int days = 10;
    private static int launches = 10;

    public static void a(int installDays) {
        days = installDays;
    }

    public static void b(int launchTimes) {
        launches = launchTimes;
    }

    public static void a(final Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        int launched = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launched).apply();
        if (prefs.getBoolean("asked", false) || launched < launches || installedMillis(activity) < days * 86400000L) {
            return;
        }
        prefs.edit().putBoolean("asked", true).apply();
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please rate it in the store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private static long installedMillis(Activity activity) {
        try {
            return System.currentTimeMillis() - activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
