package com.example.SP_UHFDemo_install;

import android.widget.ListView;
import android.widget.TextView;

import com.uhf.uhf.Common.Comm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginOldActivityTest {
	@Test
	public void readsTwoTagsIntoItsListAndOpensTheScannerFromTheBar() throws Exception {
		TestSupport.start();
		LoginOldActivity old = Robolectric.setupActivity(LoginOldActivity.class);
		TextView state = (TextView) old.findViewById(R.id.textView_invstate);
		TextView count = (TextView) old.findViewById(R.id.textView_readallcnt);
		ListView list = (ListView) old.findViewById(R.id.listView_epclist);
		await(() -> "UHF module connected".equals(state.getText().toString()));

		old.findViewById(R.id.button_start).performClick();
		Comm.presentTag("E200 00A1");
		await(() -> "1".equals(count.getText().toString()));
		Comm.presentTag("E200 00A2");
		await(() -> "2".equals(count.getText().toString()));
		Comm.presentTag("E200 00A1");
		await(() -> "3".equals(state.getText().toString()));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("E20000A2", ((TextView) TestSupport.row(list, 1).findViewById(R.id.textView_readepc)).getText().toString());

		old.findViewById(R.id.button_stop).performClick();
		assertEquals("停止读取", state.getText().toString());
		assertFalse(Comm.isrun);
		old.findViewById(R.id.txtBarRight).performClick();
		TestSupport.next(old, MainActivity.class);
	}
}
