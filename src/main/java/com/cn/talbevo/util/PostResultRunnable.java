package com.cn.talbevo.util;

import java.util.Map;

/**
 * Posted to the notifier's handler by NetUtilsPostTask, so that result() runs on that handler's
 * thread.
 */
class PostResultRunnable implements Runnable {
	private final NetUtils.ResultNotifier notifier;
	private final String urlStr;
	private final Map result;

	PostResultRunnable(NetUtilsPostTask task, NetUtils.ResultNotifier notifier, String urlStr, Map result) {
		this.notifier = notifier;
		this.urlStr = urlStr;
		this.result = result;
	}

	@Override
	public void run() {
		notifier.result(urlStr, result);
	}
}
