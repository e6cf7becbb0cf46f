/*
 * Finds every activity in this package that answers a launcher intent. For each one it runs
 * onCreate, onStart and onResume through Robolectric, then prints the class name, the label and
 * the texts that TestSupport.texts collects from its window.
 */
package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Android's part only. It starts the stand-in order server, opens the
 * manifest's launcher activities as the launcher would, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
	@Test
	public void launch() throws Exception {
		// Started first, because screens that fetch at creation need the server running.
		System.out.println("order server stand-in at " + TestSupport.start());
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
			// Copies the launcher intent and points it at this entry, so the activity sees the
			// same action and category as a real launch.
			Intent intent = new Intent(main).setClassName(context, entry.activityInfo.name);
			Activity activity = Robolectric.buildActivity(
					Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
			System.out.println("screen " + activity.getClass().getSimpleName() + " ("
					+ entry.loadLabel(context.getPackageManager()) + "):");
			for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
				System.out.println("  " + text);
			}
		}
	}
}
