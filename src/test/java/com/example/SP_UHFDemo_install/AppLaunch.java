package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Android's part only. It starts the stand-in order server, opens the
 * manifest's launcher activity as the launcher intent would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
	@Test
	public void launch() throws Exception {
		System.out.println("order server stand-in at " + TestSupport.start());
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("screen " + activity.getClass().getSimpleName() + ":");
		for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
