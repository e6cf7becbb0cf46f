/*
 * Keeps a running list of weighing records and shows them in a ListView with totals. When
 * MainBluetoothActivity.f_recodeAble allows it, pressing the save button copies the current
 * weight, unit price and total text into a new record. summation then recomputes the weight and
 * amount sums over only the records still marked as checked. Tapping a row's check cell flips that
 * record between kept and voided, recolors the row, sets a flag on MainBluetoothActivity and
 * recomputes the sums.
 */
package com.example.android.bluetoothchat;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.SP_UHFDemo_install.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WeightRecord extends Fragment {
	ListView lv;

	private ArrayList<WeightData> weightDatas = new ArrayList<WeightData>(32);
	private MyAdapter myAdapter;
	/**
	 * Count of records added. It stays equal to weightDatas.size() because only dataRecord
	 * appends, and it increments this right after.
	 */
	private int index = 0;
	public EditText univalent;
	public TextView weight;
	private Button record;
	public TextView total;
	public TextView weightAdd;
	public TextView totalAdd;
	public static CheckBox autRecord;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weight_record, container, false);
		lv = (ListView) view.findViewById(R.id.listview1);
		weight = (TextView) view.findViewById(R.id.wtView);
		total = (TextView) view.findViewById(R.id.taView);
		weightAdd = (TextView) view.findViewById(R.id.btit2);
		totalAdd = (TextView) view.findViewById(R.id.btit4);
		univalent = (EditText) view.findViewById(R.id.prView);
		record = (Button) view.findViewById(R.id.saveButton);
		autRecord = (CheckBox) view.findViewById(R.id.autRecord);
		// 为listview设置adapter
		myAdapter = new MyAdapter();
		record.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is cleared after saving, so one save is made each time it is set to
				// true.
				if(MainBluetoothActivity.f_recodeAble){
					dataRecord();
					MainBluetoothActivity.f_recodeAble = false;
				}
			}
		});

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void dataRecord() {
		WeightData wt = new WeightData();
		wt.serial = index + 1;
		wt.weightN = weight.getText().toString();
		wt.unitN = univalent.getText().toString();
		wt.priceN = total.getText().toString();
		wt.f_chek = true;
		weightDatas.add(wt);
		index++;
		// Setting the adapter again makes the ListView reload from weightDatas, which brings in
		// the new row.
		lv.setAdapter(myAdapter);
		MainBluetoothActivity.f_record = true;
		summation();
	}
	// 汇总已勾选记录的重量和金额

	private void summation() {
		float wtd = 0f;
		float tot = 0f;
		String sd = weight.getText().toString();
		// The decimal places of the current weight text set the scale of the weight sum. For
		// "12.345" the dot is at index 2 and the length is 6, which gives 3 places; text without a
		// dot gives 0.
		int decIdex = sd.indexOf(".", 0);
		int decw = 0;
		if (decIdex >= 0) {
			decw = sd.length() - decIdex - 1;
		}

		for (int i = 0; i < index; i++) {
			WeightData wt = weightDatas.get(i);
			if (wt.f_chek) {
				// Float.valueOf throws NumberFormatException if a stored weight or total text is
				// empty or not a number, so that text must be numeric when it is saved.
				wtd = wtd + Float.valueOf(wt.weightN);
				tot = tot + Float.valueOf(wt.priceN);
			}
		}

		BigDecimal bdw = new BigDecimal(wtd);
		weightAdd.setText(String.valueOf(bdw.setScale(decw,
				BigDecimal.ROUND_HALF_UP)));
		BigDecimal bdtot = new BigDecimal(tot);
		// The amount sum is always shown with two decimals, rounding half up; for example, 3.125
		// becomes 3.13.
		totalAdd.setText(String.valueOf(bdtot.setScale(2,
				BigDecimal.ROUND_HALF_UP)));

	}

	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return weightDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return weightDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder vh;
			// 优化UI
			if (convertView == null) {
				vh = new ViewHolder();
				// 为控件创建真实的对象
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.my_item, null);
				vh.serialTv = (TextView) convertView.findViewById(R.id.data1);
				vh.weightTv = (TextView) convertView.findViewById(R.id.data2);
				vh.unitTv = (TextView) convertView.findViewById(R.id.data3);
				vh.priceTv = (TextView) convertView.findViewById(R.id.data4);
				vh.chekTv = (TextView) convertView.findViewById(R.id.chekbx);

				convertView.setTag(vh);

			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// A new listener is attached on every bind with the current position, so a recycled
			// row view toggles the record it now shows rather than the one it showed before.
			vh.chekTv.setOnClickListener(new MyListener(position, vh.unitTv,
					vh.serialTv, vh.weightTv, vh.priceTv));
			// 从集合中取出对应的索引的数据
			WeightData wd = weightDatas.get(position);

			// 为控件设置我们从集合中取出来的数据
			if (wd.f_chek == true) {
				// Checked records are drawn in black with "Y"; voided ones are drawn in red with
				// the other label.
				vh.chekTv.setText("Y");
				vh.unitTv.setTextColor(Color.BLACK);
				vh.serialTv.setTextColor(Color.BLACK);
				vh.weightTv.setTextColor(Color.BLACK);
				vh.priceTv.setTextColor(Color.BLACK);
				vh.chekTv.setTextColor(Color.BLACK);
			} else {
				vh.chekTv.setText("作废");
				vh.unitTv.setTextColor(Color.RED);
				vh.serialTv.setTextColor(Color.RED);
				vh.weightTv.setTextColor(Color.RED);
				vh.priceTv.setTextColor(Color.RED);
				vh.chekTv.setTextColor(Color.RED);
			}
			vh.unitTv.setText(wd.unitN);
			vh.serialTv.setText("" + wd.serial);
			vh.weightTv.setText(wd.weightN);
			vh.priceTv.setText(wd.priceN);

			return convertView;
		}

	}

	static class ViewHolder {
		TextView serialTv;
		TextView weightTv;
		TextView unitTv;
		TextView priceTv;
		TextView chekTv;
	}

	/**
	 * One saved row. The strings are the display texts captured at save time, and f_chek tells
	 * summation whether to include the row.
	 */
	private class WeightData {
		int serial;
		String weightN;
		String unitN;
		String priceN;
		// 是否勾选
		boolean f_chek;

	}

	private class MyListener implements View.OnClickListener {
		int mPosition;
		TextView unitV;
		TextView serialV;
		TextView weightV;
		TextView priceV;

		public MyListener(int inPosition, TextView dv, TextView sv, TextView wv,
				TextView pv) {
			mPosition = inPosition;
			unitV = dv;
			serialV = sv;
			weightV = wv;
			priceV = pv;
		}

		@Override
		public void onClick(View v) {
			// v是我们按的那个按钮

			TextView tv = (TextView) v.findViewById(R.id.chekbx);
			System.out.println(mPosition);

			// mPosition is the list index given at bind time. It indexes weightDatas directly
			// because records are only ever appended.
			WeightData wd = weightDatas.get(mPosition);
			if (wd.f_chek == true) {
				wd.f_chek = false;
				tv.setText("作废");
				unitV.setTextColor(Color.RED);
				serialV.setTextColor(Color.RED);
				weightV.setTextColor(Color.RED);
				priceV.setTextColor(Color.RED);
				tv.setTextColor(Color.RED);
				MainBluetoothActivity.f_delete = true;
			} else {
				wd.f_chek = true;
				tv.setText("Y");
				unitV.setTextColor(Color.BLACK);
				serialV.setTextColor(Color.BLACK);
				weightV.setTextColor(Color.BLACK);
				priceV.setTextColor(Color.BLACK);
				tv.setTextColor(Color.BLACK);
				MainBluetoothActivity.f_restore = true;
			}
			// Sums are recomputed after each toggle, so voided rows drop out of the totals at
			// once.
			summation();
		}
	}

}
