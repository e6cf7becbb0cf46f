/* Stand-in for the reader SDK's saved reader settings; the stand-in reader has none to keep. */
package com.uhf.uhf.UHF1Function;

import android.content.Context;

public class SPconfig {
	public SPconfig(Context context) {
	}
}
