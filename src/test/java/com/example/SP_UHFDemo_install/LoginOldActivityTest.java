/*
 * Exercises the tag-reading screen with the Comm reader simulated. Reading starts and stops by key
 * or buttons, Comm.presentTag feeds tag reads, and the list keeps one row per distinct EPC. Waits
 * poll because reads are reported asynchronously.
 */
package com.example.SP_UHFDemo_install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.uhf.uhf.Common.Comm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginOldActivityTest {
	@Test
	public void opensFromItsLauncherEntryReadsTwoTagsByTriggerKeyAndOpensTheScannerFromTheBar() throws Exception {
		TestSupport.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(context, LoginOldActivity.class.getName());
		// Resolves the exact launcher entry so its label can be checked as the launcher shows it.
		ResolveInfo entry = context.getPackageManager().resolveActivity(main, 0);
		assertEquals("装货单", entry.loadLabel(context.getPackageManager()).toString());
		LoginOldActivity old = Robolectric.buildActivity(LoginOldActivity.class, main).setup().get();
		TextView state = (TextView) old.findViewById(R.id.textView_invstate);
		TextView count = (TextView) old.findViewById(R.id.textView_readallcnt);
		ListView list = (ListView) old.findViewById(R.id.listView_epclist);
		// The key is pressed only after the state text reports the module connected.
		await(() -> "UHF module connected".equals(state.getText().toString()));

		// Releasing key code 261 toggles reading: this press starts it and the one below stops it.
		old.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, 0, 0, 0, 0, 261));
		assertTrue(Comm.isrun);
		Comm.presentTag("E200 00A1");
		await(() -> "1".equals(count.getText().toString()));
		Comm.presentTag("E200 00A2");
		await(() -> "2".equals(count.getText().toString()));
		// This repeats the first tag, so the row count stays at 2 while the state text reaches 3.
		Comm.presentTag("E200 00A1");
		await(() -> "3".equals(state.getText().toString()));
		assertEquals(2, list.getAdapter().getCount());
		// Spaces in the presented EPC are dropped in the row, and the second distinct tag lands in
		// row 1.
		assertEquals("E20000A2", ((TextView) TestSupport.row(list, 1).findViewById(R.id.textView_readepc)).getText().toString());

		old.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, 0, 0, 0, 0, 261));
		assertEquals("停止读取", state.getText().toString());
		assertFalse(Comm.isrun);
		old.findViewById(R.id.txtBarRight).performClick();
		// The right bar text is expected to open the scanner screen.
		TestSupport.next(old, MainActivity.class);
	}

	@Test
	public void listsTagsReadTogetherOnceEachAndCleanEmptiesTheList() throws Exception {
		LoginOldActivity old = Robolectric.setupActivity(LoginOldActivity.class);
		TextView count = (TextView) old.findViewById(R.id.textView_readallcnt);
		ListView list = (ListView) old.findViewById(R.id.listView_epclist);
		old.findViewById(R.id.button_start).performClick();
		Comm.presentTag("E200 00B1");
		Comm.presentTag("E200 00B2");
		// Two tags read in one session give two rows, kept in read order.
		await(() -> "2".equals(count.getText().toString()));
		old.findViewById(R.id.button_stop).performClick();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("E20000B1", ((TextView) TestSupport.row(list, 0).findViewById(R.id.textView_readepc)).getText().toString());

		// Clear empties the list even after reading has stopped.
		old.findViewById(R.id.button_readclear).performClick();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void closingWhileReadingReleasesTheWakeLockAndStopsTheClock() throws Exception {
		// The whole scenario lives in TestSupport.closeWhileReading; this test only supplies a
		// set-up LoginOldActivity.
		TestSupport.closeWhileReading(Robolectric.buildActivity(LoginOldActivity.class).setup());
	}
}
