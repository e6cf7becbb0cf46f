/* Stand-in for the reader SDK's UHF001 module class: the handlers it reports to. */
package com.uhf.uhf.UHF1;

import android.os.Handler;

public class UHF001 {
	public static Handler mhandler;
	public static Handler UHF1handler;
}
