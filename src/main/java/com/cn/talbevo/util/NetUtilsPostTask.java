/*
 * Performs one POST through NetUtils.post and delivers the result map to the notifier, through its
 * handler when one is present, otherwise directly on the thread running this task.
 */
package com.cn.talbevo.util;

import java.util.HashMap;
import java.util.Map;

class NetUtilsPostTask implements Runnable{
	private final Map req;
	private final String urlStr;
	private final NetUtils.ResultNotifier notifier;

	NetUtilsPostTask(Map req, String urlStr, NetUtils.ResultNotifier notifier) {
		this.req = req;
		this.urlStr = urlStr;
		this.notifier = notifier;
	}

	@Override
	public void run() {
		final Map rst = new HashMap();
		try{
			rst.putAll(NetUtils.post(req, urlStr));
		}catch (Throwable e){
			rst.put("status", "-1");
			rst.put("msg", "亲，网络不给力啊,请检查网络");
		}
		// 40004为账号被冻结的状态码
		if("40004".equals(String.valueOf(rst.get("status")))){
			rst.put("msg","亲，账号已经被冻结！");
			if(notifier.getHandler() != null){
				// 通知界面弹出提示
				notifier.getHandler().sendEmptyMessage(0x40004);
			}
		}
		
		if(notifier.getHandler() != null){
			notifier.getHandler().post(new PostResultRunnable(this, notifier,urlStr, rst));
		}else{
			notifier.result(urlStr, rst);
		}
	}
}
