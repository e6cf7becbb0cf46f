/*
 * Binds HomeViewPageEntity orders into order_item rows for OrderListActivity. Each row shows a
 * title built from createdate and noTitle, the category description, the order time and a coloured
 * status label chosen by orderStyle. Rows are recycled through a ViewHolder kept in the view's
 * tag. getView rewrites each shown text field and the label's visibility on every call.
 */
package com.dorsalor.roadMag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.jaldaren.Entity.HomeViewPageEntity;
import com.example.SP_UHFDemo_install.OrderListActivity;
import com.example.SP_UHFDemo_install.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    OrderListActivity context;
    LayoutInflater layoutInflater;
    public int foodpoition;

    private List<HomeViewPageEntity> foodsList;


    /**
     * Holds the caller's list by reference, so changes to it appear after notifyDataSetChanged.
     */
    public OrderListAdapter(OrderListActivity context,
                            List<HomeViewPageEntity> foodsList) {
        super();
        this.context = context;
        this.foodsList = foodsList;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return foodsList.size();
    }

    @Override
    public Object getItem(int position) {

        return foodsList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The ID is just the position, so it does not follow an order when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // With no recycled row, inflate one and cache its child views; otherwise reuse the holder
        // stored in the recycled row's tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.order_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview1);
            viewHolder.priceTxt = (TextView) convertView.findViewById(R.id.priceTxt);
            viewHolder.subImageView = (ImageView) convertView.findViewById(R.id.subImageView);
            viewHolder.numTextView = (TextView) convertView.findViewById(R.id.numTextView);
            viewHolder.RemarkBtn = (TextView) convertView.findViewById(R.id.RemarkBtn);
            viewHolder.button1 = (TextView) convertView.findViewById(R.id.buttonStyle);
            viewHolder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
            viewHolder.button1.setTag(position);
            viewHolder.subImageView.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset to visible first, because a recycled row may have been hidden by the last branch
        // below.
        viewHolder.button1.setVisibility(View.VISIBLE);
        // Only "0", "1" and "3" are mapped; any other orderStyle, null included, hides the label.
        // Comparing against the literal means a null orderStyle does not throw.
        if ("0".equals(foodsList.get(position).getOrderStyle())) {
            viewHolder.button1.setBackgroundColor(context.getResources().getColor(R.color.red));
            viewHolder.button1.setText("未装筐");
        } else if ("1".equals(foodsList.get(position).getOrderStyle())) {
            viewHolder.button1.setBackgroundColor(context.getResources().getColor(R.color.green));
            viewHolder.button1.setText("已装筐待交付");
        } else if ("3".equals(foodsList.get(position).getOrderStyle())) {
            viewHolder.button1.setBackgroundColor(context.getResources().getColor(R.color.green));
            viewHolder.button1.setText("交付完成");
        } else {
            viewHolder.button1.setVisibility(View.INVISIBLE);
        }

        // String.valueOf turns a null createdate into "null" instead of throwing, e.g. createdate
        // "A" and noTitle "B" give "A对B采购单".
        viewHolder.textView.setText(new StringBuilder(String.valueOf(foodsList.get(position).getCreatedate())).append("对").append(foodsList.get(position).getNoTitle()).append("采购单").toString());
        // String concatenation also prints a null typeDescribe or time as "null" instead of
        // failing.
        viewHolder.priceTxt.setText("采购单包括品类：" + foodsList.get(position).getTypeDescribe());
        viewHolder.textViewTime.setText("订单时间：" + foodsList.get(position).getTime());
        // The listener is replaced on every bind, and its handler takes no action.
        viewHolder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        return convertView;
    }


    /**
     * Here button1 is a TextView, used as a coloured status label.
     */
    public static class ViewHolder {
        public TextView textView;
        public TextView priceTxt;
        public TextView numTextView;
        public ImageView subImageView;
        public TextView button1;
        public TextView RemarkBtn;
        public TextView textViewTime;
    }

}
