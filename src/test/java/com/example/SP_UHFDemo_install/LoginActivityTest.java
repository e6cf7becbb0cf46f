/*
 * Drives the login screen from the package's launch intent: the prefilled fields, the phone-number
 * check while typing, the move to the scale screen and the back button.
 */
package com.example.SP_UHFDemo_install;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.example.android.bluetoothchat.MainBluetoothActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@Test
	public void launcherOpensPrefilledLoginThatChecksPhoneAndOpensScale() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

		EditText user = (EditText) login.findViewById(R.id.userName);
		// The fields start out prefilled with fixed test credentials.
		assertEquals("1390000000", user.getText().toString());
		assertEquals("123456", ((EditText) login.findViewById(R.id.userPwdTxt)).getText().toString());

		// Eleven digits in the wrong pattern are expected to raise a format toast as soon as the
		// text changes.
		user.setText("12345678901");
		assertEquals("对不起，电话号码格式出错", ShadowToast.getTextOfLatestToast());
		// Reset so that the null check below sees only toasts caused by the valid number.
		ShadowToast.reset();
		user.setText("13912345678");
		assertNull(ShadowToast.getLatestToast());

		login.findViewById(R.id.loginBtn).performClick();
		assertEquals(MainBluetoothActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// Logging in also finishes this screen, so going back does not return to it.
		assertTrue(login.isFinishing());

		// A fresh instance is needed because the first one is already finishing.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		again.findViewById(R.id.imgActionBarLeft).performClick();
		assertTrue(again.isFinishing());
	}
}
