/*
 * Stand-in for the handheld's UHF RFID reader SDK and module (a device that is not here). It holds
 * only the members that MainActivity and LoginOldActivity use. presentTag() puts a tag into the
 * reader's field, as a run or a test would hold a basket to the reader.
 */
package com.uhf.uhf.Common;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TabHost;

import com.uhf.uhf.UHF1.UHF001;
import com.uhf.uhf.UHF1Function.AndroidWakeLock;
import com.uhf.uhf.UHF1Function.SPconfig;
import com.uhf.uhf.UHF6.UHF006;

import java.util.ArrayList;
import java.util.List;

public class Comm {
	public enum operateType {nullOperate, getPower}

	/** A tag in the reader's list: its EPC and how often it was read since the last clean. */
	public static class Tag {
		public String strEPC;
		public int nReadCount;
	}

	public static class Reader {
		public void CloseReader() {
		}
	}

	public static class ReaderPower {
		public void PowerDown() {
		}
	}

	public static class App {
		public String Curepc;
		public Reader Mreader;
		public ReaderPower Rpower;
		public long exittime;
	}

	public static class TagReader {
		public void free() {
		}
	}

	public static class TabFragment {
		public TagReader mReader;
	}

	public static class RfidOperate {
		public Handler mHandler;
	}

	public static App myapp = new App();
	public static TabFragment baseTabFragment = new TabFragment();
	public static RfidOperate rfidOperate;
	public static UHF006 uhf6;

	public static TabHost supoinTabHost;
	public static AndroidWakeLock Awl;
	public static Application app;
	public static SPconfig spConfig;
	public static Context context;
	public static SoundPool soundPool;
	public static boolean repeatSound;

	public static boolean isQuick;
	public static boolean isrun;
	public static List<Tag> lsTagList = new ArrayList<Tag>();
	public static int tagListSize;

	public static Handler connecthandler;
	public static Handler mOtherHandler;
	public static operateType opeT = operateType.nullOperate;

	private static boolean powered;
	private static int readCount;
	private static final int[] antPower = {30, 30, 30, 30};

	public static void checkDevice() {
	}

	public static boolean powerUp() {
		powered = true;
		return true;
	}

	public static void powerDown() {
		powered = false;
		isrun = false;
	}

	/** Reports the module message to connecthandler; it is empty while the module has no power. */
	public static void Connect() {
		Message msg = connecthandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putString("Msg", powered ? "UHF module connected" : "");
		msg.setData(bd);
		connecthandler.sendMessage(msg);
	}

	public static void startScan() {
		readCount = 0;
		isrun = true;
	}

	public static void stopScan() {
		isrun = false;
	}

	public static void clean() {
		lsTagList.clear();
		tagListSize = 0;
	}

	public static boolean setParameters() {
		return powered;
	}

	public static void getAntPower() {
		Message msg = mOtherHandler.obtainMessage();
		Bundle b = new Bundle();
		for (int i = 0; i < antPower.length; i++) {
			b.putInt("ant" + (i + 1) + "Power", antPower[i]);
		}
		msg.setData(b);
		mOtherHandler.sendMessage(msg);
	}

	/**
	 * Holds a tag in the reader's field: while scanning, the tag is added or its count goes up, the
	 * list's last tag is the one read last, and the reads of this scan go to UHF001.mhandler as
	 * "readCount".
	 */
	public static synchronized void presentTag(String epc) {
		if (!isrun) {
			return;
		}
		Tag tag = new Tag();
		tag.strEPC = epc;
		for (Tag t : lsTagList) {
			if (t.strEPC.equals(epc)) {
				tag = t;
			}
		}
		lsTagList.remove(tag);
		lsTagList.add(tag);
		tag.nReadCount++;
		readCount++;
		Message msg = UHF001.mhandler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("readCount", readCount);
		msg.setData(b);
		UHF001.mhandler.sendMessage(msg);
	}
}
