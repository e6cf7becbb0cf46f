/*
 * Backs a ListView with the caller's list of RFIDDataEntity. getCount and getView read that list
 * directly, so changes to it show after notifyDataSetChanged, while getItem wraps a row's EPC in a
 * fresh map.
 */
package com.example.SP_UHFDemo_install;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.entity.RFIDDataEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of listitemview_inv for the loaded baskets, alternating white and light blue.
 */
public class OkOrderListAdapter extends BaseAdapter {
	private final List<RFIDDataEntity> list;
	private final LayoutInflater inflater;

	public OkOrderListAdapter(Context context, List<RFIDDataEntity> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * The row as a map, with the EPC under "EPC ID".
	 */
	@Override
	public Object getItem(int position) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("EPC ID", list.get(position).getRFIDEPCStr());
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, but every text and the background are set again
		// below, so no stale values carry over.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitemview_inv, null);
		}
		// Row numbers start at 1, so position 0 shows "1".
		RFIDDataEntity entity = list.get(position);
		((TextView) convertView.findViewById(R.id.textView_readsort)).setText(String.valueOf(position + 1));
		((TextView) convertView.findViewById(R.id.textView_readepc)).setText(entity.getRFIDEPCStr());
		((TextView) convertView.findViewById(R.id.textView_readcnt)).setText(entity.getRFIDnReadCount());
		((TextView) convertView.findViewById(R.id.textView_weight)).setText(entity.getRFIDWeight());
		int[] colors = {Color.WHITE, Color.rgb(219, 238, 244)};
		// Even positions get white and odd ones light blue; for example, position 3 gives 3 % 2 =
		// 1, the blue.
		convertView.setBackgroundColor(colors[position % 2]);
		return convertView;
	}
}
