package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run Android's own code, which adds each indicator to the TabWidget and starts each
 * intent tab's activity, in place of Robolectric's bare ShadowTabHost and its TabSpec.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Robolectric can't launch an embedded activity through ActivityThread, so an intent tab's
	 * activity is created and resumed here, its window not attached, as LocalActivityManager does.
	 */
	@Implements(LocalActivityManager.class)
	public static class TabActivities {
		private Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			current = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.create().start().postCreate(null).resume().get();
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}
	}
}
