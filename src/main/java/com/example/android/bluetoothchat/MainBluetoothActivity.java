/*
 * Weight frames are read on the service's thread and handed to a main-looper handler, where
 * showWeight updates the displays and may record and speak. A self-reposting runnable polls the
 * static flags every 100 ms. onCreate loads the clips, connects and starts the polling; onDestroy
 * stops all three before the pool is released.
 */
package com.example.android.bluetoothchat;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.example.SP_UHFDemo_install.MainActivity;
import com.example.SP_UHFDemo_install.R;

import java.math.BigDecimal;
import java.util.Set;

/**
 * The scale screen: BluetoothChatFragment above WeightRecord. It runs BluetoothChatService for the
 * paired scale, writes each new weight where the screens show it, and plays the voice clips that
 * the flags below ask for.
 */
public class MainBluetoothActivity extends Activity {
	/**
	 * These are static so other screens can raise them; voice clears each request flag after
	 * playing it once.
	 */
	public static boolean f_speakButton, f_AutoSpeak = true, f_recodeAble, f_record, f_delete, f_restore;
	public static int hxhqCode = 1;

	/**
	 * The array is indexed by digit value, so DIGITS[c - '0'] picks the clip for character c.
	 */
	private static final int[] DIGITS = {R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4,
			R.raw.num5, R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9};
	private static final int[] CLIPS = {R.raw.point, R.raw.record, R.raw.delete, R.raw.restore};

	private BluetoothChatService chatService;
	private WeightRecord weightRecord;
	private SoundPool soundPool;
	/**
	 * Maps a raw resource id to the id that SoundPool.load returned for it.
	 */
	private final SparseIntArray soundIds = new SparseIntArray();
	private String lastWeight;

	/**
	 * It is bound to the main looper, so messages sent from the reading thread are handled where
	 * views may be changed.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.MESSAGE_READ:
				showWeight((String) msg.obj);
				break;
			case Constants.MESSAGE_TOAST:
				Toast.makeText(MainBluetoothActivity.this, R.string.not_connected, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/** Plays what the flags ask for, once each, and clears them. */
	private final Runnable voice = new Runnable() {
		@Override
		public void run() {
			if (f_speakButton) {
				f_speakButton = false;
				if (lastWeight != null) {
					speak(lastWeight);
				}
			}
			if (f_record) {
				f_record = false;
				play(R.raw.record);
			}
			if (f_delete) {
				f_delete = false;
				play(R.raw.delete);
			}
			if (f_restore) {
				f_restore = false;
				play(R.raw.restore);
			}
			// Reposts itself every 100 ms until onDestroy removes all callbacks.
			handler.postDelayed(this, 100);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_cheng);
		weightRecord = (WeightRecord) getFragmentManager().findFragmentById(R.id.weightRecord);
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int clip : DIGITS) {
			soundIds.put(clip, soundPool.load(this, clip, 1));
		}
		for (int clip : CLIPS) {
			soundIds.put(clip, soundPool.load(this, clip, 1));
		}
		chatService = new BluetoothChatService(handler);
		connectScale();
		handler.post(voice);
	}

	@Override
	protected void onDestroy() {
		// Removing callbacks first keeps voice and queued digit clips from playing after the
		// SoundPool is released.
		handler.removeCallbacksAndMessages(null);
		chatService.stop();
		soundPool.release();
		super.onDestroy();
	}

	private void connectScale() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null || !adapter.isEnabled()) {
			Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_LONG).show();
			return;
		}
		Set<BluetoothDevice> paired = adapter.getBondedDevices();
		if (paired.isEmpty()) {
			Toast.makeText(this, R.string.none_paired, Toast.LENGTH_LONG).show();
			return;
		}
		// Uses whichever bonded device the set yields first; nothing here checks that it is the
		// scale.
		chatService.connect(paired.iterator().next());
	}

	private void showWeight(String weight) {
		// A repeat of the last weight does nothing, so a steady scale sending the same frame is
		// not recorded or spoken again.
		if (weight.equals(lastWeight)) {
			return;
		}
		lastWeight = weight;
		BluetoothChatFragment.weightView.setText(weight);
		weightRecord.weight.setText(weight);
		weightRecord.total.setText(total(weight, weightRecord.univalent.getText().toString()));
		if (MainActivity.textView_weight_ok != null) {
			MainActivity.textView_weight_ok.setText(weight);
		}
		// Marks the weight as recordable; with automatic recording on, it is recorded at once and
		// the mark is cleared.
		f_recodeAble = true;
		if (WeightRecord.autRecord.isChecked()) {
			weightRecord.dataRecord();
			f_recodeAble = false;
		}
		if (f_AutoSpeak) {
			speak(weight);
		}
	}

	/** weight x unit price, two places; no price gives 0.00. */
	private static String total(String weight, String price) {
		// For example, weight "12.35" and price "2.5" give 30.875, which rounds half up to
		// "30.88". An empty or non-numeric price throws NumberFormatException and gives "0.00".
		try {
			return new BigDecimal(weight).multiply(new BigDecimal(price))
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return "0.00";
		}
	}

	/** Speaks the weight digit by digit, a clip every 400 ms. */
	private void speak(String weight) {
		long delay = 0;
		for (char c : weight.toCharArray()) {
			// Characters other than digits and '.' map to 0 and are skipped without using up a 400
			// ms slot.
			final int clip = c == '.' ? R.raw.point : Character.isDigit(c) ? DIGITS[c - '0'] : 0;
			if (clip != 0) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						play(clip);
					}
				}, delay);
				// For "12.35" the clips start at 0, 400, 800, 1200 and 1600 ms: one, two, point,
				// three, five.
				delay += 400;
			}
		}
	}

	private void play(int clip) {
		soundPool.play(soundIds.get(clip), 1f, 1f, 1, 0, 1f);
	}
}
