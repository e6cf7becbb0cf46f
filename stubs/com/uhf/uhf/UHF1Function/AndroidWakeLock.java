/* Stand-in for the reader SDK's wake lock helper; it holds a real PowerManager wake lock. */
package com.uhf.uhf.UHF1Function;

import android.os.PowerManager;

public class AndroidWakeLock {
	private final PowerManager.WakeLock wakeLock;

	public AndroidWakeLock(PowerManager pm) {
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "uhf:read");
	}

	public void WakeLock() {
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	public void ReleaseWakeLock() {
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}
}
