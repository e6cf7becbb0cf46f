/*
 * Runs a UHF RFID inventory screen. On start it powers up and connects the reader through the
 * shared static Comm state, and connectH then points the reader's callbacks at uhfhandler. The
 * start and stop buttons begin and end a scan, hold a wake lock and run a 10 ms timer whose ticks
 * handlerTimerTask turns into an elapsed-time display. Each reader message to uhfhandler updates
 * the counts and merges the tags in Comm.lsTagList into listLast, with one row per EPC.
 * InitDevice, called from onStart, sets up the reader state, and release, called from onStop and
 * on a double back press, powers the reader down.
 */
package com.example.SP_UHFDemo_install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.example.entity.RFIDDataEntity;
import com.uhf.uhf.Common.Comm;
import com.uhf.uhf.UHF1.UHF001;
import com.uhf.uhf.UHF1Function.AndroidWakeLock;
import com.uhf.uhf.UHF1Function.SPconfig;
import com.uhf.uhf.UHF6.UHF006;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginOldActivity extends Activity implements View.OnClickListener {
	public static LoginOldActivity la;
	public EditText userName;
	/**
	 * Feeding both the column keys and the header row of showlist, the Coname entries below are
	 * used as map keys as they stand, padding included, so a lookup must use the same string.
	 */
	List<Byte> LB = new ArrayList<Byte>();
	private TextView newUsertextView;
	private TextView forgetTextView;
	private TextView txtActionBarTitleAll;
	private Button checkButton;
	private ImageView imgActionBarLeft;
	private EditText checkTxt;
	private EditText pwdEditTxt;
	private ListView listView;
	private Boolean ifOkUser;
	int scanCode = 0;
	private int min;
	// 秒
	private int sec;
	// 1/100 秒
	private int yushu;
	private int totalSec;
	// 计时器
	private Timer timer = null;
	// 计时器任务
	private TimerTask task = null;
	// Handler消息
	private Message msg = null;
	// 控件
	private TextView txtBarRight;
	// 计时初始长度
	private long mlCount = 0;
	// 计时器间隔
	private long mlTimerUnit = 10;
	Button button_read;
	Button button_stop;
	Button button_clean;
	Button button_set;
	TextView textView_time;
	TextView tv_state;
	TextView tv_tags;

	TabHost tabHost;
	TabWidget tw;
	String[] Coname = { "NO", "                    EPC ID ", "Count",
			"Weight", };
	private String code;
	private String strMsg = "";

	/**
	 * Holds the rows shown by showList1. Only the clear button empties it, so rows build up across
	 * reader messages within one scan.
	 */
	List<RFIDDataEntity> listLast = new ArrayList<RFIDDataEntity>();
	@SuppressLint("HandlerLeak")
	public Handler uhfhandler = new Handler() {
		// Runs on the main thread for each reader message. It resyncs Comm.tagListSize from the
		// live tag list before showList1 reads it, because showList1 loops only up to that size.
		public void handleMessage(Message msg) {
			try {
				Comm.tagListSize = Comm.lsTagList.size();

				int readCount = msg.getData().getInt("readCount");
				if (readCount > 0) {
					tv_state.setText(String.valueOf(readCount));
				}
				if (Comm.tagListSize > 0) {
					showList1();
				}

				Log.e("uhfhandler", "readCount : " + String.valueOf(readCount));

			} catch (Exception exception) {
				exception.printStackTrace();
				Log.e("uhfhandler", exception.getMessage().toString());
			}
		};
	};

	@SuppressLint("HandlerLeak")
	public Handler connectH = new Handler() {
		// Redirects all three reader callback slots to uhfhandler, so later read results reach
		// this screen. The guarded slots are set only when their reader object exists.
		public void handleMessage(Message msg) {
			try {

				UHF001.mhandler = uhfhandler;
				if (Comm.rfidOperate != null) {
					Comm.rfidOperate.mHandler = uhfhandler;
				}
				if (Comm.uhf6 != null) {
					UHF006.UHF6handler = uhfhandler;
				}
				Bundle bd = msg.getData();
				strMsg = bd.get("Msg").toString();
				if (!TextUtils.isEmpty(strMsg)) {
					// An empty connection message is shown as the same initialisation-failure text
					// that onCreate sets.
					tv_state.setText(strMsg);
				} else {
					tv_state.setText("模块初始化失败");
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				Log.e("connectH", exception.getMessage().toString());
			}
		};
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground, so the reader is set up again after each onStop
		// release.
		InitDevice();
	}
	public void onStop() {
		super.onStop();
		release();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Log.d("Activity", "onPause");
		Comm.Awl.ReleaseWakeLock();
		stopTimerTask();
		super.onDestroy();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login_old);
		
		System.out.println("start......");

		txtActionBarTitleAll = (TextView) findViewById(R.id.txtActionBarTitleAll);
		txtActionBarTitleAll.setText("装货单");

		userName = (EditText) findViewById(R.id.userName);
		userName.clearFocus();

		txtBarRight = (TextView) findViewById(R.id.txtBarRight);
		txtBarRight.setVisibility(View.VISIBLE);
		
		// Opens MainActivity and finishes this screen, so pressing back from there does not return
		// here.
		txtBarRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(LoginOldActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}

		});

		button_read = (Button) findViewById(R.id.button_start);
		button_stop = (Button) findViewById(R.id.button_stop);
		button_stop.setEnabled(false);
		//清空
		button_clean = (Button) findViewById(R.id.button_readclear);
		button_set = (Button) findViewById(R.id.button_set);
		listView = (ListView) findViewById(R.id.listView_epclist);
		tv_state = (TextView) findViewById(R.id.textView_invstate);
		tv_tags = (TextView) findViewById(R.id.textView_readallcnt);
		textView_time = (TextView) findViewById(R.id.textView_time);
		textView_time.setText("00:00:00");

		button_set.setText("实时");
		tv_state.setText("模块初始化失败");

		// The wake lock is acquired when a read starts and released when it stops or the screen is
		// destroyed.
		Comm.Awl = new AndroidWakeLock(
				(PowerManager) getSystemService(Context.POWER_SERVICE));
		System.out.println("wer............sssssssssssss");
		

		button_read.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					startTimerTask();
					// performClick runs the clear handler at once, so the old rows and counters
					// are gone before the new scan starts. It must come before ReadHandleUI, which
					// disables the clear button.
					button_clean.performClick();
					tv_state.setText("开始读取...");
					Comm.Awl.WakeLock();
					Comm.startScan();
					ReadHandleUI();

				} catch (Exception e) {
					Toast.makeText(LoginOldActivity.this, "ERR：" + e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		button_stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Comm.Awl.ReleaseWakeLock();
				stopTimerTask();
				tv_state.setText("停止读取");
				Comm.stopScan();
				// A final refresh after stopping picks up any tags read since the last reader
				// message.
				showList1();
				StopHandleUI();
			}
		});

		button_clean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tv_tags.setText("0");
				tv_state.setText("清空完成,等待操作...");
				Comm.clean();
				listLast.clear();
				// Sets an adapter over the now-empty list so the view blanks at once, even though
				// showList1 then does nothing while Comm.tagListSize is 0.
				listView.setAdapter(new OkOrderListAdapter(LoginOldActivity.this, listLast));
				showList1();
			}
		});

		button_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The mode flips between quick and real time only when setParameters reports
				// success. On failure, isQuick and the button label are left as they were.
				if (Comm.setParameters()) {
					if (!Comm.isQuick) {
						Comm.isQuick = true;
						button_set.setText("快速");
						Toast.makeText(LoginOldActivity.this,
								"Quick mode set success!", Toast.LENGTH_SHORT)
								.show();
					} else {
						Comm.isQuick = false;
						button_set.setText("实时");
						Toast.makeText(LoginOldActivity.this,
								"RealTime mode set success!",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(LoginOldActivity.this, "set false!",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Highlights the tapped row in yellow and stores its EPC in Comm.myapp.Curepc. The
				// loop then restores the alternating white and light-blue background of any other
				// row still yellow, with even positions white and odd ones blue.
				arg1.setBackgroundColor(Color.YELLOW);
				String Curepc = ((HashMap<String, String>) listView
						.getItemAtPosition(arg2)).get("EPC ID");
				Comm.myapp.Curepc = Curepc;
				for (int i = 0; i < listView.getCount(); i++) {
					if (i != arg2) {
						// getChildAt counts only views on screen, so for positions past that count
						// it returns null and the check skips them.
						View v = listView.getChildAt(i);
						if (v != null) {
							ColorDrawable cl = (ColorDrawable) v
									.getBackground();
							if (Color.YELLOW == cl.getColor()) {
								int[] bgColors = new int[] {
										Color.WHITE,
										Color.rgb(219, 238, 244) };
								v.setBackgroundColor(bgColors[i % 2]);
							}
						}
					}
				}
			}
		});

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Shows a toast only for the loginBtn id. Every other id is ignored.
		case R.id.loginBtn:
			Toast.makeText(this, "ok!", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}

	}
	
	public void startTimerTask() {
		// A second call while the timer exists does nothing, so repeated start presses never stack
		// timers.
		if (timer == null) {
			if (task == null) {
				task = new TimerTask() {
					@Override
					public void run() {
						if (msg == null)
							msg = new Message();
						else
							msg = Message.obtain();
						msg.what = 1;
						handlerTimerTask.sendMessage(msg);
					}
				};
			}
			timer = new Timer(true);
			// Timer(true) runs on a daemon thread. The first tick comes after 10 ms and then one
			// every 10 ms, each posting what 1 to handlerTimerTask on the main thread.
			timer.schedule(task, mlTimerUnit, mlTimerUnit);
		}
	}

	public void stopTimerTask() {
		if (timer != null) {
			task.cancel();
			task = null;
			timer.cancel();
			timer.purge();
			timer = null;
			// Drops ticks already queued but not yet handled, so the display does not advance
			// after stopping.
			handlerTimerTask.removeMessages(msg.what);
		}
		// Resets the tick count on every call, but the label keeps its last value until the next
		// start ticks.
		mlCount = 0;
	}
	@SuppressLint("HandlerLeak")
	public Handler handlerTimerTask = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				mlCount++;
				totalSec = 0;
				// Each tick is mlTimerUnit (10 ms), so 100 ticks make one second. For example,
				// mlCount 6543 gives totalSec 65, yushu 43, min 1 and sec 5, shown as "01:05:43".
				// The hundredths field is zero-padded too, so 6507 shows as "01:05:07".
				totalSec = (int) (mlCount / 100);
				yushu = (int) (mlCount % 100);
				min = totalSec / 60;
				sec = totalSec % 60;
				try {
					String buf = String.format("%1$02d:%2$02d:%3$02d", min, sec,
							yushu);
					textView_time.setText(buf);
				} catch (Exception e) {
					// If formatting fails, the fallback shows the fields without zero padding, for
					// example 1:5:7.
					textView_time.setText(min + ":" + sec + ":" + yushu);
					e.printStackTrace();
					Log.e("MyTimer onCreate", "Format string error.");
				}

				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Order matters here. The context, config and sound pool are set up before checkDevice and
	 * powerUp, and connectH is installed before Connect so the connection result reaches this
	 * screen. Connect runs even when powerUp fails.
	 */
	public void InitDevice() {
		Comm.repeatSound = true;
		Comm.app = getApplication();
		Comm.spConfig = new SPconfig(LoginOldActivity.this);
		Comm.context = LoginOldActivity.this;
		if (Comm.soundPool != null) {
			// Releases any pool left from an earlier onStart before a new one is made, since this
			// method runs on each start.
			Comm.soundPool.release();
		}
		Comm.soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		Comm.soundPool.load(LoginOldActivity.this, R.raw.beep51, 1);
		Log.d("test", "soundPool");
		Comm.checkDevice();
		if (!Comm.powerUp()) {
			Comm.powerDown();
			Toast.makeText(LoginOldActivity.this, R.string.powerUpFalse,
					Toast.LENGTH_SHORT).show();
			Log.d("test", "powerUp false");
		} else {
			Log.d("test", "powerUp SEC");
		}
			Comm.connecthandler = connectH;
			Comm.Connect();
			Log.d("test", "connect");
	}

	private void showList1() {
		System.out.println("正在处理数据，请稍后。。。"); 
		if (Comm.tagListSize > 0) {
			tv_tags.setText(String.valueOf(Comm.tagListSize));
		}
		if (Comm.isQuick && !Comm.isrun) {
			tv_state.setText("正在处理数据，请稍后。。。");
		}
		try {
			if (Comm.tagListSize > 0) {
				System.out.println("111111");
				// 读到的标签
				for (int index = 0; index < Comm.tagListSize; index++) {
					RFIDDataEntity rfidDataEntity = new RFIDDataEntity();
					String epcstr = Comm.lsTagList.get(index).strEPC
							.replace(" ", "");
					rfidDataEntity.setRFIDEPCStr(epcstr);
					rfidDataEntity.setRFIDnReadCount(String
							.valueOf(Comm.lsTagList.get(index).nReadCount));

					// A tag is added only when no row has its EPC yet, so later reads of a tag
					// already listed add no row.
					boolean listed = false;
					for (RFIDDataEntity row : listLast) {
						listed = listed || epcstr.equals(row.getRFIDEPCStr());
					}
					if (!listed) {
						System.out.println("2222222");
						listLast.add(rfidDataEntity);
					}
				}

				// A new adapter is set on each refresh rather than the old one being notified.
				OkOrderListAdapter okOrderListAdapter = new OkOrderListAdapter(LoginOldActivity.this,listLast);
				listView.setAdapter(okOrderListAdapter);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	private void showlist() {

		// Builds a SimpleAdapter-style list. The first map is a header row whose values are the
		// column names, and each later row is numbered from 1.
		int index = 1;
		try {
			List<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
			Map<String, String> h = new HashMap<String, String>();
			for (int i = 0; i < Coname.length; i++) {
				h.put(Coname[i], Coname[i]);
			}

			list.add(h);
			int ListIndex = 0;
			if (Comm.tagListSize > 0) {
				tv_tags.setText(String.valueOf(Comm.tagListSize));
			}
			if (Comm.isQuick && !Comm.isrun) {
				tv_state.setText("正在处理数据，请稍后。。。");
			}

			// Runs only when not in quick mode or when no scan is running, which are the same
			// conditions under which the adapter below is set.
			if (!Comm.isQuick || !Comm.isrun) {
				while (Comm.tagListSize > 0) {
					// Only the first 99 tags get rows, but the loop still walks every tag. For
					// example, with 150 tags, rows 1 to 99 are shown, ListIndex ends at 150, and
					// Comm.tagListSize is counted down to 0 as a side effect.
					if (index < 100) {
						String epcstr = Comm.lsTagList.get(ListIndex).strEPC
								.replace(" ", "");
						System.out.println("11111111");
						Map<String, String> m = new HashMap<String, String>();
						m.put(Coname[0], String.valueOf(index));
						m.put(Coname[1], epcstr);
						int ReadCnt = Comm.lsTagList.get(ListIndex).nReadCount;
						m.put(Coname[2],
								String.valueOf(ReadCnt));
						// The weight column is always the fixed text 23.3.
						m.put(Coname[3], "23.3");
						index++;
						list.add(m);
					}
					ListIndex++;
					Comm.tagListSize--;
				}

			}
			if (!Comm.isQuick || !Comm.isrun) {
				ListAdapter adapter = new MyAdapter(this, list,
						R.layout.listitemview_inv, Coname, new int[] {
								R.id.textView_readsort,
								R.id.textView_readepc, R.id.textView_readcnt,
								R.id.textView_weight
								});
				listView.setAdapter(adapter);
			}

		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		}

		if (!Comm.isrun) {
			tv_state.setText("等待操作...");
		}
	}


	public class MyEpListAdapter extends ArrayAdapter<Object> {

		public MyEpListAdapter(Context context, int resource,
				int textViewResourceId, List objects) {
			super(context, resource, textViewResourceId, objects);
		}

	}


	/**
	 * Leaves only the stop button enabled during a scan, so clear and mode changes can't run while
	 * reading.
	 */
	private void ReadHandleUI() {
		button_read.setEnabled(false);
		button_stop.setEnabled(true);
		button_set.setEnabled(false);
		button_clean.setEnabled(false);
	}

	private void StopHandleUI() {
		button_read.setEnabled(true);
		button_stop.setEnabled(false);
		button_set.setEnabled(true);
		button_clean.setEnabled(true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A second back press within 2000 ms exits. For example, presses 1500 ms apart release
			// the reader and end the process, while presses 2500 ms apart just show the toast
			// again and restart the window.
			if (System.currentTimeMillis() - Comm.myapp.exittime > 2000) {
				Toast.makeText(getApplicationContext(), "Touch again to exit",
						Toast.LENGTH_SHORT).show();
				Comm.myapp.exittime = System.currentTimeMillis();
			} else {
				release();
				// System.exit ends the process without the normal lifecycle, which is why release
				// is called first.
				System.exit(0);

			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

	/**
	 * Each shutdown step is guarded by a null check on its own object, so it runs only for readers
	 * that were created. Comm.powerDown always runs last.
	 */
	public void release() {
		if (UHF001.UHF1handler != null) {
			Comm.stopScan();
		}
		if (Comm.myapp.Mreader != null) {
			Comm.myapp.Mreader.CloseReader();
		}

		if (Comm.myapp.Rpower != null) {
			Comm.myapp.Rpower.PowerDown();
		}

		if (Comm.baseTabFragment.mReader != null) {
			Comm.baseTabFragment.mReader.free();
		}

		Comm.powerDown();

	}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	// scanCode holds the value that dispatchKeyEvent saved for this same event. Code 261 toggles
	// the scan, choosing stop or start from Comm.isrun.
	if(scanCode == 261&&Comm.isrun)
	{
		button_stop.performClick();
	}
	else if(scanCode == 261&&!Comm.isrun)
	{
		button_read.performClick();
	}
	return super.onKeyUp(keyCode, event);
}

/* (non-Javadoc)
 * @see android.app.Activity#dispatchKeyEvent(android.view.KeyEvent)
 */
@Override
public boolean dispatchKeyEvent(KeyEvent e) {
	try {
		// Saves the scan code of every key event before normal dispatch, since onKeyUp reads it
		// from this field. If dispatch throws, the event is reported as unhandled.
		scanCode = e.getScanCode();
		return super.dispatchKeyEvent(e);
	} catch (Exception ex) {
		ex.printStackTrace();
		return false;
	}

}

}
