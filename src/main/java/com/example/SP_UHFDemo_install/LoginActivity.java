/*
 * Login screen that pre-fills phone and password from shared preferences, using fixed sample
 * values when nothing is saved, and warns when an 11-character phone entry fails the mobile-number
 * pattern. The login button opens MainBluetoothActivity and closes this screen. doLogin posts
 * credentials from a background thread and reports back through handlerSec and the inherited
 * handler. The static la points at the live instance between onCreate and onDestroy, and TimeCount
 * drives a countdown label on the check button.
 */
package com.example.SP_UHFDemo_install;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.talbevo.util.NetUtils;
import com.cn.talbevo.util.NetworkCheck;
import com.cn.talbevo.util.SharedPreferencesUtil;
import com.cn.talbevo.util.StringUtils;
import com.cn.talbevo.util.UIUtils;
import com.example.android.bluetoothchat.MainBluetoothActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private TextView forgetTextView;



	private ImageView imgActionBarLeft;
	private TextView txtActionBarTitle;

	private String code;

	private Boolean ifOkUser;

	private Button checkButton;

	private TextView newUsertextView;
	
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen is alive.
     */
    public static LoginActivity la = null;
    
    private TimeCount time;

    private EditText checkTxt;
    
    private EditText pwdEditTxt;
    
    public EditText userName;
    
	/**
	 * Codes 1–4, 291 and 292 each show one string resource as a short toast; code 16, sent by
	 * doLogin when the status is "200", closes the dialog and the screen.
	 */
	Handler handlerSec = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				dismissProgress();
				finish();
				break;
		    case 1:
		    	Toast.makeText(LoginActivity.this,getText(R.string.nameAndPwd), Toast.LENGTH_SHORT).show();
		    	break;
		    case 3:
		    	Toast.makeText(LoginActivity.this,getText(R.string.conError), Toast.LENGTH_SHORT).show();
		    	break;
		    case 4:
		    	Toast.makeText(LoginActivity.this,getText(R.string.noNetwork), Toast.LENGTH_SHORT).show();
		    	break;
		    case 2:
		    	Toast.makeText(LoginActivity.this,getText(R.string.loginYan), Toast.LENGTH_SHORT).show();
		    break;
		    case 291:
		    	Toast.makeText(LoginActivity.this,getText(R.string.nameCheck), Toast.LENGTH_SHORT).show();
		    	break;
		    case 292:
		    	Toast.makeText(LoginActivity.this,getText(R.string.pwdCheck), Toast.LENGTH_SHORT).show();
		    	break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_load);
		la=this;
		
		/** 倒计时60秒，一次1秒 */
		time = new TimeCount(60000, 1000);
		initView();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		la = null;
	}

	private void initView() {
		forgetTextView = (TextView) findViewById(R.id.forgetTextView);
		forgetTextView.setOnClickListener(this);
		userName = (EditText)findViewById(R.id.userName);
		// When the saved value is empty, the sample number is shown instead, so the field is never
		// left blank.
		String user = new SharedPreferencesUtil(LoginActivity.this).getValue("user");
		userName.setText(StringUtils.isEmpty(user) ? "1390000000" : user);
		//设置用户名触发事件,校验手机号是否正确
		userName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The check runs only at exactly 11 characters, so shorter or longer input
				// produces no warning while the user types.
				if(s.toString().length()==11){
					if(!isMobileNO(s.toString().trim())){
						Toast.makeText(LoginActivity.this, "对不起，电话号码格式出错", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		/** ------actionbar代码--------- */
		txtActionBarTitle = (TextView) findViewById(R.id.txtActionBarTitleAll);
		txtActionBarTitle.setText("登录");
		imgActionBarLeft = (ImageView) findViewById(R.id.imgActionBarLeft);
		imgActionBarLeft.setImageResource(R.drawable.goback);
		imgActionBarLeft.setOnClickListener(this);

		/** -----------------------结束-------------- */


		checkTxt = (EditText) findViewById(R.id.userCheckEdit);
		// The phone keypad is used because this field expects a numeric code.
		checkTxt.setInputType( InputType.TYPE_CLASS_PHONE);
		pwdEditTxt =(EditText) findViewById(R.id.userPwdTxt);
		String pwd = new SharedPreferencesUtil(LoginActivity.this).getValue("pwd");
		pwdEditTxt.setText(StringUtils.isEmpty(pwd) ? "123456" : pwd);
		checkButton = (Button) findViewById(R.id.loginBtn);
		checkButton.setOnClickListener(this);
		newUsertextView = (TextView) findViewById(R.id.newUsertextView);
		newUsertextView.setOnClickListener(this);
	}
	
	//发起登录请求
		private void doLogin(final String urlStr, final String phone,final String pwd) {
			// Passing false makes the dialog non-cancelable during the request; each outcome below
			// dismisses it.
			showProgress(false);
			// 检查网络是否连接
			if (NetworkCheck.check(LoginActivity.this) != null) {
				// 连接之后，发起网络请求
				new Thread(new Runnable() {
					@Override
					public void run() {
						Map<String, Object> req = new HashMap<String, Object>();
						req.put("usercode", phone);
						req.put("password", pwd);
						
						// The inherited handler is handed to NetUtils through getHandler, and null
						// results are routed to code 801 on that handler.
						NetUtils.asyncPost(urlStr, req,
								new NetUtils.ResultNotifier<Map>() {
									@Override
									public void result(String action, Map result) {
										Log.d("login  返回的数据：", "resp:" + result);
										if (result != null) {
											// String.valueOf turns a missing status into the text
											// "null", so only an exact "200" sends code 16. For
											// example, status 200 becomes "200", the screen
											// finishes and the tip is shown; status 500 shows only
											// the tip.
											String retCode = String.valueOf(result.get("status"));
											String retMsg = (String) result.get("msg");
											if (retCode != null && "200".equals(retCode)) {
												handlerSec.sendEmptyMessage(16);
											}
											dismissProgress();
											// The server's msg is shown for any non-null result,
											// whether the login succeeded or failed.
											UIUtils.tip(LoginActivity.this, retMsg);
										} else {
											dismissProgress();
											handler.sendEmptyMessage(801);
										}
									}
									@Override
									public Handler getHandler() {
										return handler;
									}
								});
					}
				}).start();

			} else {
				dismissProgress();
				// With no network, the base handler shows a toast and a dialog offering the Wi-Fi
				// settings.
				handler.sendEmptyMessage(404);
			}

		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgActionBarLeft:
			finish();
			break;
		// Calling finish after starting the next screen removes the login form, so Back from
		// MainBluetoothActivity does not return here.
		case R.id.loginBtn:
			 Intent intent = new Intent(LoginActivity.this,
			 MainBluetoothActivity.class);

			 startActivity(intent);
			 finish();
			break;
		}

	}
	//验证手机号码是否是合格要求
		private boolean isMobileNO(String mobiles) {
			// The number must be 1, then one of 3, 4, 5, 7 or 8, then nine digits, making 11
			// digits in all. For example, "13800000000" matches, while "12800000000" fails at the
			// second digit.
			Pattern p = Pattern
					.compile("^1[34578][0-9]{9}$");
			Matcher m = p.matcher(mobiles);
			System.out.println(m.matches() + "---");
			return m.matches();
		}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the countdown ends, the button becomes clickable again and shows the retry
			// label.
			checkButton.setText("重新验证");			
			checkButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			checkButton.setClickable(false);
			// Integer division truncates, so 45999 ms left shows as "45秒"; the button stays
			// unclickable on every tick.
			checkButton.setText(millisUntilFinished / 1000 + "秒");			
		}
	}
}
