package com.example.android.bluetoothchat;

/**
 * Defines several constants used between {@link BluetoothChatService} and the
 * UI.
 */
public interface Constants {

	// Message types sent from the BluetoothChatService Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	/**
	 * This extends the stock message types. Keep every what code distinct so the UI handler can
	 * tell the messages apart.
	 */
	public static final int MESSAGE_WEIGHT_INIT = 6;
	// Key names received from the BluetoothChatService Handler
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";

}
