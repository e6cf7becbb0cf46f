/*
 * Gives subclasses a shared loading dialog, stored error and success texts, and a main-thread
 * Handler that turns integer message codes into user feedback. onCreate builds the progress
 * dialog, showProgress rebuilds it if the field is null, and every handler branch ends by
 * dismissing it. A subclass stores text through setError or setSuccess before sending code 544 or
 * 512, and the handler reads whatever value is stored when the message is processed. Code 404
 * shows a toast plus a dialog that can open the Wi-Fi settings screen, and 801 shows a fixed
 * failure tip.
 */
package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.cn.talbevo.util.UIUtils;

/**
 * 封装基本方法
 */
public class BaseActivity extends Activity {
	private static final String TAG = BaseActivity.class.getName();
	/**
	 * 声明传感器
	 */
	private SensorManager sensorManager;
	/**
	 * Constant value for SENSOR_SHAKE 10
	 */
	private static final int SENSOR_SHAKE = 10;
    /**
     * Shared by showProgress, dismissProgress and the handler; package-visible, so same-package
     * subclasses can also reach it.
     */
    ProgressDialog progressDialog;
    /**
     * Read by the 544 branch of handler; while it is null no tip is shown, but the dialog is still
     * dismissed.
     */
    private String error;
    
    private String success;

	private Vibrator vibrator;

	final String ACTIVATION_STORE_NAME = "activationsetting";
	final String ISACTIVATION = "isActivation";
	final String ACCTNO = "acctno";

	/**
	 * 
	 *        activity启动时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取传感器管理服务
		sensorManager = (SensorManager) this
				.getSystemService(SENSOR_SERVICE);
		// 震动service获取
		vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		// One dialog instance is built here and reused by showProgress, whose else branch only
		// runs if this field has been set to null.
		progressDialog = new ProgressDialog(BaseActivity.this);
		progressDialog.setMessage("正在加载数据...");
		// 创建一个Drawable
		Drawable drawable = getResources().getDrawable(
				R.drawable.image_progress);
		progressDialog.setIndeterminateDrawable(drawable);
	}
	

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
	/**
	 * @param ifCancelable
	 *            是否能够销毁对话框
	 */
	public void showProgress(Boolean ifCancelable) {
		// Cancelability is applied again on every call, so each caller chooses whether Back can
		// close the dialog for that request.
		if (progressDialog != null) {
			progressDialog.setCancelable(ifCancelable);
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(BaseActivity.this);
			progressDialog.setCancelable(ifCancelable);
			progressDialog.setMessage("正在加载数据...");
			// 创建一个Drawable
			Drawable drawable = getResources().getDrawable(
					R.drawable.image_progress);
			progressDialog.setIndeterminateDrawable(drawable);
			progressDialog.show();
		}
	}
    /**
     * Calls dismiss only when a dialog object exists, so handler branches can call this whether or
     * not showProgress ran first.
     */
    public void dismissProgress(){
    	if(progressDialog != null){
    		progressDialog.dismiss();
    	}
    }

	private void openOptionsDialog() {
	}

	/**
	 * 系统退出
	 */
	public void exitSystem() {
		new android.app.AlertDialog.Builder(this)
				.setTitle("系统提示")
				.setMessage("您将退出9约，是否确定退出？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						System.exit(0);
						dialog.dismiss();
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					/**
					 * This method will be invoked when a button in the dialog
					 * is clicked.
					 *
					 * @param dialog
					 *            the dialog that received the click
					 * @param whichButton
					 *            the button that was clicked ( e.g.
					 *            {@link DialogInterface#BUTTON1}) or the
					 *            position of the item clicked
					 */
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				}).show();
	}

	/**
	 * Created during construction on the main thread, so messages sent from worker threads are
	 * handled on the UI thread, where toasts and dialogs can be shown.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 544:
				// 0x220 错误提示
				try {
					// String.valueOf logs the text "null" instead of passing a null message to
					// Log.d when no error was set.
					Log.d("tao", String.valueOf(getError()));
					if (getError() != null) {
						UIUtils.tip(BaseActivity.this, getError());
					}
					dismissProgress();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 512:
				// 0x0200 成功提示
				if (getSuccess() != null) {
					Log.d("tao", getSuccess());
					UIUtils.tip(BaseActivity.this, getSuccess());
				}
				dismissProgress();
				break;
			case 404:
				Toast.makeText(BaseActivity.this, "对不起，网络断开连接请重新连接", Toast.LENGTH_SHORT).show();
				// The Cancel button only closes the dialog; the settings button launches the
				// system Wi-Fi settings screen.
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						BaseActivity.this);
				builder.setNeutralButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							};
						});
				builder.setPositiveButton("设置网络",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent wifiSettingsIntent = new Intent(
										android.provider.Settings.ACTION_WIFI_SETTINGS);
								startActivity(wifiSettingsIntent);
							}
						});
				builder.setIcon(R.drawable.setting);
				builder.setTitle("设置网络 ");
				// Passing nulls leaves the dialog with only the neutral and positive buttons.
				builder.setNegativeButton(null, null);
				AlertDialog startAlertDialog = builder.create();
				startAlertDialog.show();
				dismissProgress();
				break;
			case 801:
				// 0x0321 获取不到数据
				Log.d("tao", "获取数据失败");
				UIUtils.tip(BaseActivity.this, "获取数据失败");
				dismissProgress();
				break;
			// This code only logs a line and closes the progress dialog; no message is shown to
			// the user.
			case 0x40004:
				System.out.println("对冻结的账号进行统一的处理");
				dismissProgress();
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public BaseActivity() {
	}
}
