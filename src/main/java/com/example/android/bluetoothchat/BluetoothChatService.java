package com.example.android.bluetoothchat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Connects to the paired scale over RFCOMM (serial port profile) and reads its continuous weight
 * frames, one a line, on its own thread. Each weight goes to the handler as MESSAGE_READ with the
 * weight text as obj.
 */
public class BluetoothChatService {
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * How the frames are read: 1 hxhq ("ST,GS,+0012.35kg"), 2 express ("=53.2100", the digits of
	 * 0012.35 in reverse order).
	 */
	public static int hxhqDisCode = 1;

	private final Handler mHandler;
	private ConnectedThread mConnectedThread;

	public BluetoothChatService(Handler handler) {
		mHandler = handler;
	}

	public synchronized void connect(BluetoothDevice device) {
		stop();
		mConnectedThread = new ConnectedThread(device);
		mConnectedThread.start();
	}

	public synchronized void stop() {
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
	}

	/**
	 * The weight of one frame as plain decimal text, or null for a frame that isn't a weight.
	 */
	static String parseWeight(String frame, int disCode) {
		String number = null;
		frame = frame.trim();
		if (disCode == 1 && frame.endsWith("kg")) {
			number = frame.substring(frame.lastIndexOf(',') + 1, frame.length() - 2).trim();
		} else if (disCode == 2 && frame.startsWith("=")) {
			number = new StringBuilder(frame.substring(1)).reverse().toString();
		}
		try {
			return number == null ? null : new BigDecimal(number).toPlainString();
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private class ConnectedThread extends Thread {
		private final BluetoothDevice mDevice;
		private BluetoothSocket mSocket;

		ConnectedThread(BluetoothDevice device) {
			mDevice = device;
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
				mSocket.connect();
				BufferedReader in = new BufferedReader(
						new InputStreamReader(mSocket.getInputStream(), StandardCharsets.US_ASCII));
				String frame;
				while ((frame = in.readLine()) != null) {
					String weight = parseWeight(frame, hxhqDisCode);
					if (weight != null) {
						mHandler.obtainMessage(Constants.MESSAGE_READ, weight).sendToTarget();
					}
				}
			} catch (IOException e) {
				// connection failed or lost
			}
			if (!isInterrupted()) {
				mHandler.obtainMessage(Constants.MESSAGE_TOAST).sendToTarget();
			}
		}

		void cancel() {
			interrupt();
			try {
				if (mSocket != null) {
					mSocket.close();
				}
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
