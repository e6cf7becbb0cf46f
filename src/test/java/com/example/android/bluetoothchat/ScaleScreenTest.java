/*
 * Tests the scale screen (MainBluetoothActivity) against one paired scale whose RFCOMM socket
 * receives ASCII frames fed by each test. They cover weight display in both display codes, the
 * record list and its sums, void and restore, spoken weights and the startup errors. Each test
 * sets the static auto-speak flag and display code first. The screen is destroyed after each test
 * through the controller.
 */
package com.example.android.bluetoothchat;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.media.SoundPool;
import android.widget.ListView;
import android.widget.TextView;

import com.example.SP_UHFDemo_install.LoginActivity;
import com.example.SP_UHFDemo_install.R;
import com.example.SP_UHFDemo_install.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.util.Collections;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScaleScreenTest {
	private BluetoothDevice scale;
	private ActivityController<MainBluetoothActivity> controller;
	private MainBluetoothActivity screen;
	private OutputStream frames;

	@Before
	public void pairScale() {
		MainBluetoothActivity.f_AutoSpeak = true;
		BluetoothChatService.hxhqDisCode = 1;
		scale = TestSupport.pairScale();
	}

	@After
	public void close() {
		// Null when a test fails before any screen was built.
		if (controller != null) {
			controller.destroy();
		}
	}

	/** Opens the scale screen as the login button does, and takes the scale's socket. */
	private void openFromLogin() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.loginBtn).performClick();
		// Building from the login's started intent gives the screen the same intent the app would
		// use.
		controller = Robolectric.buildActivity(MainBluetoothActivity.class,
				shadowOf(login).getNextStartedActivity()).setup();
		screen = controller.get();
		frames = TestSupport.scaleFrames(scale);
	}

	private void feed(String frame, String shown) throws Exception {
		TestSupport.feed(frames, frame, (TextView) screen.findViewById(R.id.weightView), shown);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private ShadowSoundPool sounds() {
		// The pool is a private field, read by reflection to check which raw sounds were played.
		return shadowOf((SoundPool) ReflectionHelpers.getField(screen, "soundPool"));
	}

	@Test
	public void weightsShowInBothDisplayCodesAndOtherFramesChangeNothing() throws Exception {
		openFromLogin();
		feed("ST,GS,+0012.35kg", "12.35");
		assertEquals("12.35", text(R.id.wtView));
		// In the default display code an "=" frame is ignored, so the shown weight stays 12.35.
		feed("=53.2100", "12.35");

		screen.findViewById(R.id.radioButtonExpress).performClick();
		// After switching to the other display code, "=" frames set the weight and ST frames are
		// ignored.
		feed("=05.4300", "34.50");
		feed("ST,GS,+0001.00kg", "34.50");
		assertEquals("34.50", text(R.id.wtView));
	}

	@Test
	public void recordsOncePerNewWeightAutoRecordsAndVoidRestoreChangeTheSums() throws Exception {
		openFromLogin();
		((TextView) screen.findViewById(R.id.prView)).setText("2");
		feed("ST,GS,+0012.35kg", "12.35");
		assertEquals("24.70", text(R.id.taView));
		screen.findViewById(R.id.saveButton).performClick();
		// A second save at an unchanged weight records nothing.
		screen.findViewById(R.id.saveButton).performClick();
		feed("ST,GS,+0010.00kg", "10.00");
		screen.findViewById(R.id.saveButton).performClick();
		ListView records = (ListView) screen.findViewById(R.id.listview1);
		assertEquals(2, records.getAdapter().getCount());
		// Sums of both records: 12.35 + 10.00 = 22.35, and 24.70 + 20.00 = 44.70.
		assertEquals("22.35", text(R.id.btit2));
		assertEquals("44.70", text(R.id.btit4));

		// Row 0 is the first record, 12.35; voiding it leaves 10.00 and 20.00, and a second click
		// restores it.
		TestSupport.row(records, 0).findViewById(R.id.chekbx).performClick();
		assertEquals("10.00", text(R.id.btit2));
		assertEquals("20.00", text(R.id.btit4));
		TestSupport.row(records, 0).findViewById(R.id.chekbx).performClick();
		assertEquals("22.35", text(R.id.btit2));

		// With auto-record on, each new weight is recorded without Save: 22.35 + 5.00 = 27.35 over
		// three rows.
		WeightRecord.autRecord.setChecked(true);
		feed("ST,GS,+0005.00kg", "5.00");
		assertEquals(3, records.getAdapter().getCount());
		assertEquals("27.35", text(R.id.btit2));
	}

	@Test
	public void voiceFollowsTheModeAndTheRecordVoidRestoreFlags() throws Exception {
		openFromLogin();
		feed("ST,GS,+0001.50kg", "1.50");
		// In auto-speak mode 1.50 is spoken digit by digit, so the sounds for 5 and the point must
		// play.
		await(() -> sounds().wasResourcePlayed(R.raw.num5));
		assertTrue(sounds().wasResourcePlayed(R.raw.point));

		screen.findViewById(R.id.saveButton).performClick();
		await(() -> sounds().wasResourcePlayed(R.raw.record));
		ListView records = (ListView) screen.findViewById(R.id.listview1);
		TestSupport.row(records, 0).findViewById(R.id.chekbx).performClick();
		await(() -> sounds().wasResourcePlayed(R.raw.delete));
		TestSupport.row(records, 0).findViewById(R.id.chekbx).performClick();
		await(() -> sounds().wasResourcePlayed(R.raw.restore));

		screen.findViewById(R.id.handVoice).performClick();
		feed("ST,GS,+0002.00kg", "2.00");
		// One looper idle, so any queued speech would have played before checking that none did.
		await(() -> true);
		assertFalse(sounds().wasResourcePlayed(R.raw.num2));
		// In manual mode the voice button speaks the current weight.
		screen.findViewById(R.id.voiceButton).performClick();
		await(() -> sounds().wasResourcePlayed(R.raw.num2));
	}

	@Test
	public void tellsWhenBluetoothIsOffOrNoScaleIsPaired() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(false);
		controller = Robolectric.buildActivity(MainBluetoothActivity.class).setup();
		assertEquals(controller.get().getString(R.string.bt_not_enabled_leaving), ShadowToast.getTextOfLatestToast());
		// Destroyed before the second screen so the next toast comes from the new screen.
		controller.destroy();

		shadowOf(adapter).setEnabled(true);
		shadowOf(adapter).setBondedDevices(Collections.emptySet());
		controller = Robolectric.buildActivity(MainBluetoothActivity.class).setup();
		assertEquals(controller.get().getString(R.string.none_paired), ShadowToast.getTextOfLatestToast());
	}
}
