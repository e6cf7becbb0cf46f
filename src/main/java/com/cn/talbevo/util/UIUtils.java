/*
 * Offers three static helpers for user feedback: a centred short toast, an indeterminate
 * cancelable progress dialog, and an alert dialog with a custom view whose buttons only close it.
 */
package com.cn.talbevo.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class UIUtils {
	/**
	 * Default positive and negative labels, used by msgbox when StringUtils.isEmpty reports the
	 * caller's label as empty.
	 */
	public static final String OKBUTTON="\u7ead\ue1bf\ue17b";
	public static final String CANCEL="\u9359\u6828\u79f7";
	/**
	 * 简单提示信息，会在一定时间后自动隐藏
	 * @param context
	 */
	public static void tip(Context context , String msg){
			Toast toast=Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
	}
	
	/**
	 * 耗时比较长的操作提示信息
	 * @param context
	 */
	public static void processTip(Context context , String msg){
		// The dialog is neither stored nor returned, so callers cannot dismiss it through this
		// method.
		ProgressDialog procDialog=new ProgressDialog(context);
		procDialog.setMessage(msg);
		procDialog.setIndeterminate(true);
		procDialog.setCancelable(true);
		procDialog.show();
	}
	
	/**
	 * 对话框提示信息
	 * @param view
	 * @param context
	 * @param msg
	 */
	public static void msgbox(View view,Context context , String msg,
			String okButtonName,String cancel,boolean isShowCancel){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		builder.setTitle(msg);
		builder.setView(view);
		String ok=UIUtils.OKBUTTON;
		String cancel_=UIUtils.CANCEL;
		if(!StringUtils.isEmpty(okButtonName)){
			ok=okButtonName;
		}
		if(!StringUtils.isEmpty(cancel)){
			cancel_=cancel;
		}
		// The listeners do nothing; the AlertDialog closes itself when a button is pressed.
		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// With isShowCancel false, no negative button is added and the cancel label is ignored.
		if(isShowCancel){
			builder.setNegativeButton(cancel_, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}
		AlertDialog dlg=builder.create();
		dlg.show();
	}
	
	
	
}
