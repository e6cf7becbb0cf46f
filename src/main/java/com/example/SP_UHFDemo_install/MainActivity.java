/*
 * Runs a UHF RFID loading screen: on start it powers up and connects the reader through the shared
 * Comm state, a timer shows elapsed read time while tags are scanned, and confirmed baskets are
 * kept in a list whose summed weight is compared with a target weight. Reader callbacks arrive on
 * Handlers: connectH is registered before Comm.Connect, and once it runs it sends later reader
 * results to uhfhandler, which updates the labels. The read, stop, clear and confirm buttons share
 * listLast and the Comm tag list, and showlist recomputes the shown totals from both. The submit
 * button stops reading, builds one map per basket and posts them with the order fields on a worker
 * thread, reporting the result through handlerSec. onStop and the back key release the reader
 * hardware.
 */
package com.example.SP_UHFDemo_install;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.talbevo.util.AllConfig;
import com.cn.talbevo.util.NetUtils;
import com.cn.talbevo.util.NetworkCheck;
import com.cn.talbevo.util.UIUtils;
import com.example.entity.RFIDDataEntity;
import com.uhf.uhf.Common.Comm;
import com.uhf.uhf.UHF1.UHF001;
import com.uhf.uhf.UHF1Function.AndroidWakeLock;
import com.uhf.uhf.UHF1Function.SPconfig;
import com.uhf.uhf.UHF6.UHF006;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A TabActivity with three tabs: tab 0 is the inline loading layout, tabs 1 and 2 host their own
 * activities; later code addresses the tab buttons by these fixed indexes.
 */
public class MainActivity extends TabActivity {

	Button loginBtn,button_ok,button_clean,button_set,button_read,button_stop;
	TextView textView_time, textView_RIFD;
	/**
	 * Static, so it is reachable without this instance; button_ok reads its text as the weight of
	 * the current basket, and onCreate resets it to 0.00.
	 */
	public static TextView textView_weight_ok;

	TextView tv_state, tv_tags;
	TextView textViewNoWeight,textViewOkWeight;
	EditText userPwdTxt;
	EditText weightTotal;
	private ListView listView;
	TextView userPlaceTxt,userName;

	/**
	 * Baskets confirmed with button_ok, each EPC at most once; showlist sums their weights and
	 * loginBtn sends them.
	 */
	List<RFIDDataEntity> listLast = new ArrayList<RFIDDataEntity>();
	/**
	 * Request payload rebuilt on each submit from listLast.
	 */
	List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
	List<Byte> LB = new ArrayList<Byte>();
	ProgressDialog progressDialog;
	TabHost tabHost;
	TabWidget tw;
	OkOrderListAdapter	okOrderListAdapter;
	MainActivity	mathis;
	TextToSpeech tts1;
	
	@Override
	protected void onStart() {
		// InitDevice runs on every start and release runs on every stop, so the reader is powered
		// only while the screen is visible.
		super.onStart();
		// Connect and start device

		InitDevice();
	}

	@Override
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
		// A read still running when the screen goes releases its wake lock and timer here.
		Comm.Awl.ReleaseWakeLock();
		stopTimerTask();
		super.onDestroy();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AllConfig.isRun=0;
		
		if(listLast!=null){
		listLast.clear();
		}
		mathis=this;
		progressDialog = new ProgressDialog(mathis);
		progressDialog.setMessage("正在加载数据...");
		Drawable drawable = getResources().getDrawable(R.drawable.image_progress);
		progressDialog.setIndeterminateDrawable(drawable);
		System.out.println("sssssss");
		// 声明一个tabHost
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();// 初始化TabHost容器
		// 创建tab1页
		// 创建标签(tab)钮,并设置Indicator显示文字
		TabHost.TabSpec tp1 = tabHost.newTabSpec("tab1").setIndicator("装货单").setContent(R.id.tab2);

		tabHost.addTab(tp1);
		// 创建tab2页
		TabHost.TabSpec tp2 = tabHost.newTabSpec("tab2").setIndicator("读写锁")
				.setContent(new Intent(this, Sub3TabActivity.class));
		tabHost.addTab(tp2);
		// 创建tab3页
		TabHost.TabSpec tp3 = tabHost.newTabSpec("tab3").setIndicator("设置").setContent(new Intent(this, Sub4TabActivity.class));
		tabHost.addTab(tp3);
		// Shared through Comm so ReadHandleUI, StopHandleUI and the tab listener reach the same
		// tab buttons.
		Comm.supoinTabHost = tabHost;

		tw = Comm.supoinTabHost.getTabWidget();// tab buttons
		
		userPlaceTxt=(TextView) this.findViewById(R.id.userPlaceTxt);
		if(AllConfig.hzs_addr!=null){
			userPlaceTxt.setText(AllConfig.hzs_addr);	
		}
		button_read = (Button) this.findViewById(R.id.button_start);
		button_stop = (Button) this.findViewById(R.id.button_stop);
		userName=(TextView) this.findViewById(R.id.userName);
		userName.setText(AllConfig.cooperativeName);
	
		textViewNoWeight=(TextView) this.findViewById(R.id.textViewNoWeight);
		textViewOkWeight=(TextView) this.findViewById(R.id.textViewOkWeight);
		
		textView_weight_ok=(TextView) this.findViewById(R.id.textView_weight_ok);
		textView_weight_ok.setText("0.00");
		button_stop.setEnabled(false);
		button_clean = (Button) this.findViewById(R.id.button_readclear);
		button_set = (Button) this.findViewById(R.id.button_set);
		listView=(ListView) this.findViewById(R.id.listView_epclist);
		userPwdTxt=(EditText) this.findViewById(R.id.userPwdTxt1);
		Date day=new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Pre-filled with the current date and time in yyyy-MM-dd HH:mm:ss form.
		userPwdTxt.setText(df.format(day));
		weightTotal=(EditText) this.findViewById(R.id.weightTotal);
		// Target weight; showlist parses this text and subtracts the loaded sum from it.
		weightTotal.setText(AllConfig.weight);
		button_ok=(Button) this.findViewById(R.id.button_ok);
		loginBtn=(Button) this.findViewById(R.id.loginBtn);

		textView_RIFD=(TextView) this.findViewById(R.id.textView_RIFD);
		tv_state = (TextView) this.findViewById(R.id.textView_invstate);
		tv_tags = (TextView) this.findViewById(R.id.textView_readallcnt);

		textView_time = (TextView) this.findViewById(R.id.textView_time);
		textView_time.setText("00:00:00");
		button_set.setText("实时");
		// This status stays until connectH replaces it with the reader's connect message.
		tv_state.setText("模块初始化失败");
		// Created here before any button can run, since read, stop, submit and onDestroy all call
		// Comm.Awl.
		Comm.Awl = new AndroidWakeLock((PowerManager) getSystemService(Context.POWER_SERVICE));
		/**
		 * 读取
		 */
		button_read.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Log.d("size:","readdddddddddddd");
					System.out.println("sssssss");
					 // Order matters: the timer starts, the clear button resets the count and tag
					 // list before the scan begins, then the buttons are locked so a second read
					 // can't be started mid-scan.
					 startTimerTask();
					 button_clean.performClick();
					tv_state.setText("开始读取...");
					Comm.Awl.WakeLock();
					Comm.startScan();
					ReadHandleUI();

				} catch (Exception ex) {
					Toast.makeText(MainActivity.this, "ERR：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
		/**
		 * 停止
		 */
		button_stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reverses the read steps; showlist refreshes the totals one last time after the
				// scan stops.
				Comm.Awl.ReleaseWakeLock();
				stopTimerTask();
				tv_state.setText("停止读取");
				Comm.stopScan();
				showlist();
				StopHandleUI();
				

				
			}
		});
		
		/**
		 * 清空
		 */
		button_clean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reset directly, because showlist only writes the count when Comm.tagListSize is
				// above zero.
				tv_tags.setText("0");
				tv_state.setText("清空完成,等待操作...");
				Comm.clean();
				showlist();
			}
		});

		/**
		 * 设置
		 */
		button_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The mode flips only when setParameters succeeds; the label then names the newly
				// active mode.
				if(Comm.setParameters()){
					if(Comm.isQuick){
						Comm.isQuick=false;
						button_set.setText("实时");
						Toast.makeText(MainActivity.this, "RealTime mode set success!",
								Toast.LENGTH_SHORT).show();
					}else {
						Comm.isQuick=true;
						button_set.setText("快速");
						Toast.makeText(MainActivity.this, "Quick mode set success!",Toast.LENGTH_SHORT).show();
						}
				}else {
					Toast.makeText(MainActivity.this, "set false!",Toast.LENGTH_SHORT).show();
				}
			}
		});
		/**
		 * 确认当前筐，加入已装列表
		 */
		button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Parses the remaining-weight label; above zero the last read EPC is added with
				// the current weight, otherwise loading is complete and the device vibrates for
				// one second.
				String str=textViewNoWeight.getText().toString().replace(" ", "");
				if(Double.parseDouble(str)>0){
				int j=0;
				RFIDDataEntity	rfidDataEntity=new RFIDDataEntity();
				rfidDataEntity.setRFIDEPCStr(textView_RIFD.getText().toString());
				rfidDataEntity.setRFIDWeight(textView_weight_ok.getText().toString().replace(" ", ""));
			
				
				
				// Counts entries with the same EPC; e.g. list A, B and current A gives j=1, so
				// nothing is added, though the adapter is still rebuilt.
				for(int i=0;i<listLast.size();i++){
					if(listLast.get(i).getRFIDEPCStr().equals(textView_RIFD.getText().toString())){
						j++;
					}
				}
				if(j==0){
				listLast.add(rfidDataEntity);
				}
				// A fresh adapter is set on every confirm and setHeight then sizes the list to all
				// its rows.
				okOrderListAdapter=new OkOrderListAdapter(mathis, listLast);
		    	listView.setAdapter(okOrderListAdapter);
		    	setHeight();
		    	}else{
		    		Toast.makeText(mathis, "装筐已完成！", Toast.LENGTH_LONG).show();
		    		Vibrator mVibrator = (Vibrator) mathis.getSystemService(Context.VIBRATOR_SERVICE);
		    		 mVibrator.vibrate(1000);
		    	}
				// Recomputes the loaded and remaining weights after the list changed.
				showlist();
			}
		});

		
		
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Submitting first stops any read with the same steps as the stop button.
				Comm.Awl.ReleaseWakeLock();
				stopTimerTask();
				tv_state.setText("停止读取");
				Comm.stopScan();
				showlist();
				StopHandleUI();
				
				
				// Cleared so repeated submits don't accumulate baskets from earlier attempts.
				types.clear();
				for(int i=0;i<listLast.size();i++){
				Map<String,Object> req=new HashMap<String,Object>();
				req.put("basketID", listLast.get(i).getRFIDEPCStr());
				req.put("weight", listLast.get(i).getRFIDWeight());
				types.add(req);
				}
				// Sends the rounded sum that showlist last wrote to textViewOkWeight; it isn't
				// recomputed here.
				doLogin(AllConfig.sendvesselUrl,AllConfig.orderID,AllConfig.typesID,textViewOkWeight.getText().toString(),types);
				
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
            
			  
            public void onItemClick(AdapterView<?> parent, View view, int position 
                    ,long arg3) {  
                // The tapped row turns yellow and its "EPC ID" value becomes Comm.myapp.Curepc.
                view.setBackgroundColor(Color.YELLOW);  
                HashMap<String,Object> hashmap = (HashMap<String,Object>) listView.getItemAtPosition(position);  
                String epc = (String)hashmap.get("EPC ID"); 
                Comm.myapp.Curepc=epc;
                
                // Visits child views only, skipping a null child; any other yellow one gets
                // colors[i%2], e.g. i=3 gives the light blue.
                for(int i=0; i<listView.getCount(); i++)  
                {  
                    if(i == position )   
                    {  
                        continue;  
                    }     
                    View v=listView.getChildAt(i);        //得到该Item的View  
                    if(v==null)       
                        continue;  
                    if(Color.YELLOW== ((ColorDrawable)v.getBackground()).getColor())       
                    {  
                        int[] colors={Color.WHITE,Color.rgb(219, 238, 244)};//RGB颜色   
                        v.setBackgroundColor(colors[i%2]);   
                    }  
                }  
            }  
        });  
		 
		 
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {  
			    @Override  
			     public void onTabChanged(String tabId) {  
			    	 // The selected tab button turns orange and the other two pale.
			    	 int j = tabHost.getCurrentTab();  
						
							tw.getChildAt(j).setBackgroundColor(Color.parseColor("#FF8C00"));
							if (j != 0) {
								tw.getChildAt(0).setBackgroundColor(Color.parseColor("#FFF0F0"));
							}
							if (j != 1) {
								tw.getChildAt(1).setBackgroundColor(Color.parseColor("#FFF0F0"));
							}
							if (j != 2) {
								tw.getChildAt(2).setBackgroundColor(Color.parseColor("#FFF0F0"));
							}
							// Opening the settings tab while its inner tab 0 is showing asks the
							// reader for antenna power; opeT set to getPower lets opeHandler match
							// the reply.
							if(j == 2&&Sub4TabActivity.tabHost_set != null){
								int tabHost_set_Index= Sub4TabActivity.tabHost_set.getCurrentTab(); 
								if(tabHost_set_Index==0){
									Comm.opeT=Comm.operateType.getPower;
									Comm.getAntPower();
									}
							}
								
			     }  
			 });  

		// Colours the first tab at start, since the listener fires only on a change.
		tw.getChildAt(0).setBackgroundColor(Color.parseColor("#FF8C00"));
	}
	
	 /**
	  * Measures every adapter row with an unspecified spec (0, 0) and sums the heights, so the
	  * ListView is tall enough for all rows; e.g. three 60px rows give 180px.
	  */
	 public void setHeight()
    {
    	//设置高度
    	int height=0;
    	int count=okOrderListAdapter.getCount();
    	for(int i=0;i<count;i++)
    	{
    		View temp=okOrderListAdapter.getView(i, null, listView);
    		temp.measure(0, 0);//计算高度
    		height+=temp.getMeasuredHeight();
    	}
    	ViewGroup.LayoutParams params=listView.getLayoutParams();
    	params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
    	params.height=height;
    	listView.setLayoutParams(params);
    }
	
	private Timer timer = null;
	private TimerTask task = null;
	private Message msg = null;
	private long mlCount = 0;
	/**
	 * Tick period in milliseconds, so mlCount counts hundredths of a second.
	 */
	private long mlTimerUnit = 10;
	private int totalSec;
	private int sec;
	private int min;
	private int yushu;

	public class MyEpListAdapter extends ArrayAdapter<Object> {

		public MyEpListAdapter(Context context, int resource, int textViewResourceId, List objects) {
			super(context, resource, textViewResourceId, objects);
		}
	}

	/**
	 * Each tick adds one hundredth; e.g. mlCount 6543 gives totalSec 65, yushu 43, min 1, sec 5,
	 * shown as "01:05:43". The last field is hundredths, and minutes aren't wrapped at 60.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handlerTimerTask = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mlCount++;
				totalSec=0;
				totalSec=(int) (mlCount/100);
				yushu=(int) (mlCount%100);
				min = totalSec / 60;
				sec = totalSec % 60;
				
				String timeStr;
				{
					try {
						timeStr = String.format("%1$02d:%2$02d:%3$02d", min, sec,yushu);
						textView_time.setText(timeStr);
					} catch (Exception e) {
						// Fallback without zero padding, e.g. "1:5:43".
						textView_time.setText(min + ":" + sec+":"+yushu);
						e.printStackTrace();
						Log.e("MyTimer onCreate", "Format string error.");
					}

				}

				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Builds a timer only when none is running, so repeated read clicks don't stack timers; the
	 * daemon Timer ticks every 10 ms after a 10 ms delay and posts each tick to the main-thread
	 * handler.
	 */
	public void startTimerTask() {
		if (timer == null) {

			if (task == null) {
				task = new TimerTask() {
					@Override
					public void run() {
						// The first tick creates a Message, later ones obtain one; msg keeps the
						// last so stopTimerTask can remove pending ticks by its what value.
						if (msg == null) {
							msg = new Message();
						} else {
							msg = Message.obtain();
						}
						msg.what = 1;
						handlerTimerTask.sendMessage(msg); // 发送消息到Handler类中处理
					}
				};
			}

			timer = new Timer(true);
			timer.schedule(task, mlTimerUnit, mlTimerUnit);

		}
	}

	/**
	 * Cancels and drops both timer and task so the next start builds new ones, removes queued
	 * ticks, and always resets mlCount so the next run counts from zero.
	 */
	public void stopTimerTask() {
		if (null != timer) {
			task.cancel();
			task = null;
			timer.cancel();
			timer.purge();
			timer = null;
			handlerTimerTask.removeMessages(msg.what);
		}
		mlCount = 0;
	}

	/**
	 * Does nothing, not even showing the dialog, when NetworkCheck.check returns null; otherwise
	 * the dialog is shown on the main thread and the request is built and posted from a worker
	 * thread, with results reported only through handlerSec messages.
	 */
	private void doLogin(final String urlStr, final String orderid,
			final String typeid,final String allWeight, final List<Map<String, Object>> types) {
		if(NetworkCheck.check(mathis)!=null){
		progressDialog.show();
		new Thread(new Runnable() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public void run() {
				final Map<String, Object> req = new HashMap<String, Object>();
				req.put("OrderID", orderid);
				req.put("typeID", typeid);
				req.put("types", types);
				req.put("allWeight", allWeight);
				NetUtils.asyncPost(urlStr, req, new NetUtils.ResultNotifier<Map>() {
					@Override
					public void result(String action, Map result) {

						Log.d("  提交装筐单    返回的数据：", "resp:" + result);
						if (result != null) {
							
							// Any non-null result first dismisses the dialog; a null result sends
							// no message.
							handlerSec.sendEmptyMessage(0x110);
						
							// String.valueOf never returns null, so a missing code becomes "null"
							// and goes to the failure branch; only "40000" counts as success.
							String retCode = String.valueOf(result.get("code"));
							if (retCode != null) {

								if ("40000".equals(retCode)) {
									handlerSec.sendEmptyMessage(0x111);
									
								} else {
									handlerSec.sendEmptyMessage(0x112);
								}
							}
						}
					}

					@Override
					public Handler getHandler() {
						return null;
					}
				});
			}
		}).start();
		}
	}
	

	@SuppressLint("HandlerLeak")
	Handler handlerSec = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x110: //提交数据
				progressDialog.dismiss();
				break;
			case 0x111: //提交数据 成功
				progressDialog.dismiss();
				
				UIUtils.tip(mathis, "装筐单提交成功！");
				break;
			case 0x112: //提交数据 失败
				progressDialog.dismiss();
				UIUtils.tip(mathis, "装筐单提交失败，请检查网络连接");
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Header keys and labels for the tag list; the spaces pad the column titles.
	 */
	String[] Coname = {"NO", "                    EPC ID ", "Count", "        Weight"};
	/**
	 * Resets shared Comm state and rebuilds the SoundPool, releasing the old one since this runs
	 * on every start. A failed power-up powers down and shows a toast, but the connect below still
	 * runs.
	 */
	public void InitDevice() {
		Comm.repeatSound = false;
		Comm.app = getApplication();
		Comm.spConfig = new SPconfig(this);
		Comm.context = this;
		if (Comm.soundPool != null) {
			Comm.soundPool.release();
		}
		Comm.soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 2);
		Comm.soundPool.load(this, R.raw.beep51, 1);
		Log.d("test", "soundPool");
		Comm.checkDevice();

		if (!Comm.powerUp()) {
			Comm.powerDown();
			Toast.makeText(this, R.string.powerUpFalse, Toast.LENGTH_SHORT).show();
			Log.d("test", "powerUp false");
		} else {
			Log.d("test", "powerUp SEC");

		}
		// Must be set before Connect so the connect result reaches connectH.
		Comm.connecthandler = connectH;
		Comm.Connect();
		Log.d("test", "connect");

	}

	@SuppressLint("HandlerLeak")
	public Handler uhfhandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				Comm.tagListSize = Comm.lsTagList.size();
				int readCount = msg.getData().getInt("readCount");

				if (readCount > 0) {
					tv_state.setText(String.valueOf(readCount));
				}
				if (Comm.tagListSize > 0) {
					showlist();
				}
				Log.e("uhfhandler", "readCount : " + String.valueOf(readCount));
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("uhfhandler", e.getMessage().toString());
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler opeHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				Bundle b = msg.getData();
				switch (Comm.opeT) {
				case nullOperate:
					break;
				case getPower:
					try {
						b = msg.getData();
						int ant1Power, ant2Power, ant3Power, ant4Power;
						ant1Power = b.getInt("ant1Power");
						ant2Power = b.getInt("ant2Power");
						ant3Power = b.getInt("ant3Power");
						ant4Power = b.getInt("ant4Power");
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("uhf6readOp", "Exception" + e.getMessage());
					}

					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Comm.opeT = Comm.operateType.nullOperate;
		}
	};
	private String strMsg="";
	@SuppressLint("HandlerLeak")
	public Handler connectH = new Handler() {
		public void handleMessage(Message msg) {
			try {

				// Points the UHF001, rfidOperate and UHF006 callbacks at uhfhandler so tag reads
				// reach this screen.
				UHF001.mhandler = uhfhandler;
				if (Comm.rfidOperate != null) {
					Comm.rfidOperate.mHandler = uhfhandler;
				}
				if (Comm.uhf6 != null) {
					UHF006.UHF6handler = uhfhandler;
				}
				Bundle bd = msg.getData();
				// A bundle without "Msg" throws here, caught below, and the antenna query and
				// status update are skipped.
				strMsg = bd.get("Msg").toString();

				// get Antenna Power
				Comm.mOtherHandler = opeHandler;
				Comm.opeT = Comm.operateType.getPower;
				Comm.getAntPower();
				if (!TextUtils.isEmpty(strMsg)) {
					tv_state.setText(strMsg);
				} else {
					tv_state.setText("模块初始化失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("connectH", e.getMessage().toString());
			}
		}
	};
	/**
	 * With tags read, shows the count and the last EPC without spaces (read later by button_ok),
	 * sums listLast weights to two decimals and shows target minus sum. E.g. weights 12.5 and
	 * 20.25 give 32.75; target 50 leaves 17.25. Zero or below still shows the value and vibrates
	 * one second.
	 */
	private void showlist() {
		try {
			List<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
			Map<String, String> h = new HashMap<String, String>();
			for (int i = 0; i < Coname.length; i++) {
				h.put(Coname[i], Coname[i]);
			}
			list.add(h);

			if (Comm.tagListSize > 0) {
				tv_tags.setText(String.valueOf(Comm.tagListSize));
				textView_RIFD.setText(Comm.lsTagList.get(Comm.tagListSize - 1).strEPC.replace(" ", ""));
				
				double j=0.0;
				for(int i=0;i<listLast.size();i++){
					
					j+=Double.parseDouble(listLast.get(i).getRFIDWeight());
				}
				j=Math.round(j*100)/100.0;
				System.err.println("jjjjjjj："+j);
				textViewOkWeight.setText(String.valueOf(j));
				
				double d=Double.parseDouble(weightTotal.getText().toString().replace(" ", ""))-j;
				d=Math.round(d*100)/100.0;
				System.err.println("震动："+d);
				if(d>0){
					textViewNoWeight.setText(String.valueOf(d));
				}else{
					System.err.println("震动ssssss："+d);
					textViewNoWeight.setText(String.valueOf(d));
					 Vibrator mVibrator = (Vibrator) mathis.getSystemService(Context.VIBRATOR_SERVICE);
		    		 mVibrator.vibrate(1000);
				}

			}

			if (Comm.isQuick && !Comm.isrun) {
				tv_state.setText("正在处理数据，请稍后。。。");
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		if (Comm.isrun != true && !Comm.isQuick) {
			tv_state.setText("等待操作...");
		}

	}

	/**
	 * Locks read, set, clear and tabs 1 and 2 during a scan; StopHandleUI undoes exactly these.
	 */
	private void ReadHandleUI() {
		button_read.setEnabled(false);
		button_stop.setEnabled(true);
		button_set.setEnabled(false);
		button_clean.setEnabled(false);

		TabWidget tw = Comm.supoinTabHost.getTabWidget();
		tw.getChildAt(1).setEnabled(false);
		tw.getChildAt(2).setEnabled(false);
	}

	private void StopHandleUI() {
		button_read.setEnabled(true);
		button_stop.setEnabled(false);
		button_set.setEnabled(true);
		button_clean.setEnabled(true);
		TabWidget tw2 = Comm.supoinTabHost.getTabWidget();
		tw2.getChildAt(1).setEnabled(true);
		tw2.getChildAt(2).setEnabled(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the basket list, releases the hardware and finishes, and the event still
		// goes to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			System.err.println("finish.....");
			if(listLast!=null){
				listLast.clear();}
			release();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Frees each reader part only when present, then always powers the module down last.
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

	/**
	 * Scan code of the latest dispatched key event, set in dispatchKeyEvent and read in onKeyUp.
	 */
	int scanCode = 0;

	/**
	 * dispatchKeyEvent runs first, so scanCode belongs to this key-up; the trigger then clicks
	 * stop or read depending on Comm.isrun.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// scan code 261: hardware trigger key toggles reading
		if (scanCode == 261 && Comm.isrun) { 
			button_stop.performClick();
		}else if (scanCode == 261 && !Comm.isrun) { 
			button_read.performClick();
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		try {
			// Stored before dispatch so onKeyUp can read it; any exception makes the event count
			// as unhandled.
			scanCode = e.getScanCode();
			
			return super.dispatchKeyEvent(e);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
}
