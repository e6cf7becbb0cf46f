/* Stand-in for the reader SDK's UHF006 module class: the handler it reports to. */
package com.uhf.uhf.UHF6;

import android.os.Handler;

public class UHF006 {
	public static Handler UHF6handler;
}
