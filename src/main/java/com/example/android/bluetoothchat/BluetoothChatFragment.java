/*
 * Shows the scale's weight display and a settings panel, and stores each user choice in static
 * fields of MainBluetoothActivity and BluetoothChatService rather than in the fragment. The views
 * are looked up in onViewCreated, after onCreateView has inflated the layout, so the listeners are
 * only wired once the view exists. The order button opens OrderListActivity, and the voice buttons
 * set speaking flags. The display-mode group picks code 1 or 2 and copies it into the service.
 */
package com.example.android.bluetoothchat;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.SP_UHFDemo_install.OrderListActivity;
import com.example.SP_UHFDemo_install.R;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class BluetoothChatFragment extends Fragment {
	private static final String TAG = "BluetoothChatFragment";
	

	// Layout Views
	private TextView linck2;
	private RadioGroup setDis;

	private RadioButton hxhqCd;

	private RadioButton expressCd;

	// Public and static so code outside this fragment can reach the weight display; each
	// onViewCreated overwrites it with the view of the newest instance.
	public static TextView weightView;

	private Button button1;

	private RadioGroup setspeak;

	private RadioButton autoSpeak;

	private RadioButton noAutoSpeak;

	private Button speakWeight;

	// Name of the connected device
	private String mConnectedDeviceName = null;
	// Member object for the chat services
	private BluetoothChatService mChatService = null;

	private HandlerThread voiceT;

	private Message weightms;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bluetooth_chat, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// 初始化重量显示
		weightView = (TextView) view.findViewById(R.id.weightView);
		weightView.setBackgroundColor(getResources().getColor(R.color.white));
		linck2 = (TextView) view.findViewById(R.id.link2);
		setDis = (RadioGroup) view.findViewById(R.id.setDisplyCode);
		hxhqCd = (RadioButton) view.findViewById(R.id.radioButtonHxhq);
		expressCd = (RadioButton) view.findViewById(R.id.radioButtonExpress);
		button1 = (Button) view.findViewById(R.id.button1);
		setspeak = (RadioGroup) view.findViewById(R.id.setVoice);
		autoSpeak = (RadioButton) view.findViewById(R.id.autoVoice);
		noAutoSpeak = (RadioButton) view.findViewById(R.id.handVoice);
		speakWeight = (Button) view.findViewById(R.id.voiceButton);
		speakWeight.setClickable(false);
		// 使链接可点击
		linck2.setMovementMethod(LinkMovementMethod.getInstance());
		// Html.fromHtml turns the anchor into a link span, which only responds to taps because of
		// the movement method set just above.
		linck2.setText(Html.fromHtml("示例厂商网站:"
				+ "<a href=\"http://www.vendor.example/\">  www.vendor.example</a>"));

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(),
						OrderListActivity.class);
				startActivity(intent);
			}
		});
		// 手动语音播放
		speakWeight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A press only raises the manual-speak flag while the manual-mode radio button is
				// checked; in auto mode the click does nothing.
				if (noAutoSpeak.isChecked()) {
					MainBluetoothActivity.f_speakButton = true;
				}
			}
		});

		// 进行显示模式设置按钮
		setDis
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup rbgDisCode,
							int checkedId) {
						// The Hxhq radio button maps to display code 1 and the Express button to
						// 2; any other id, such as -1 when the group is cleared, leaves the
						// previous code unchanged.
						if (checkedId == R.id.radioButtonHxhq) {
							MainBluetoothActivity.hxhqCode = 1;
						} else {
							if (checkedId == R.id.radioButtonExpress) {
								MainBluetoothActivity.hxhqCode = 2;
							}
						}
						// Runs on every change, so the service's display code matches the
						// activity's value afterwards.
						BluetoothChatService.hxhqDisCode = MainBluetoothActivity.hxhqCode;
					}
				});
		// 设置语音播放按钮
		setspeak
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Auto mode sets f_AutoSpeak to true and manual mode sets it to false; any
						// other id leaves it as it was.
						if (checkedId == R.id.autoVoice) {
							MainBluetoothActivity.f_AutoSpeak = true;
						} else if (checkedId == R.id.handVoice) {
							MainBluetoothActivity.f_AutoSpeak = false;
						}
					}
				});
	}

}
