/*
 * Binds a list of TypesEntity rows into oms_basket_item rows, each showing a name, weight figures
 * and one action button whose look depends on sendweight and orderstatus. getView reuses recycled
 * rows through a ViewHolder kept as the row's tag, so each field it shows is set again on every
 * call. Clicking an enabled button writes that row's weight and ID into static AllConfig fields
 * and then starts MainActivity. A shared AllConfig.isRun flag lets the launch go ahead only while
 * the flag is 0.
 */
package com.dorsalor.roadMag.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.talbevo.util.AllConfig;
import com.example.SP_UHFDemo_install.MainActivity;
import com.example.SP_UHFDemo_install.OMSBasketActivity;
import com.example.SP_UHFDemo_install.R;
import com.example.entity.TypesEntity;

import java.util.List;

public class OMSBasketAdapter extends BaseAdapter {
    OMSBasketActivity context;
    LayoutInflater layoutInflater;
    public int foodpoition;
    private int mTouchItemPosition = -1;

    private List<TypesEntity> foodsList;


    /**
     * Keeps the caller's list by reference rather than copying it, so edits to that list show
     * after notifyDataSetChanged; the inflater comes from the activity.
     */
    public OMSBasketAdapter(OMSBasketActivity context,
                            List<TypesEntity> foodsList) {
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

        // The position doubles as the ID, so an item's ID changes whenever rows before it are
        // added or removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A null convertView means there is no recycled row: inflate one and cache its child views
        // in a ViewHolder, otherwise take the holder saved in the recycled row's tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.oms_basket_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textview1);
            viewHolder.priceTxt = (TextView) convertView.findViewById(R.id.priceTxt);
            viewHolder.subImageView = (ImageView) convertView.findViewById(R.id.subImageView);
            viewHolder.numTextView = (TextView) convertView.findViewById(R.id.numWeightEdit);
            viewHolder.button1 = (Button) convertView.findViewById(R.id.button11);
            viewHolder.RemarkBtn = (TextView) convertView.findViewById(R.id.RemarkBtn);

            viewHolder.subImageView.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        System.out.println("orderStatus:" + foodsList.get(position).getSendweight());
        viewHolder.textView.setText(foodsList.get(position).getName());
        // Only a sendweight of exactly "0" counts as not yet loaded and gives an enabled green
        // button; any other value, null included, falls to the else branch without throwing.
        if ("0".equals(foodsList.get(position).getSendweight())) {
            viewHolder.numTextView.setText("重量：" + foodsList.get(position).getWeight() + "Kg");
            viewHolder.button1.setBackground(context.getResources().getDrawable(R.drawable.button_cornerbg_green));
            viewHolder.button1.setVisibility(View.VISIBLE);
            viewHolder.button1.setEnabled(true);
            viewHolder.button1.setText("装筐");
        } else {
            // In this branch the button is disabled and only labels orderstatus: "1" is green, "0"
            // is red, and anything else hides it while keeping its space in the layout.
            viewHolder.button1.setEnabled(false);
            viewHolder.button1.setVisibility(View.VISIBLE);
            if ("1".equals(foodsList.get(position).getOrderstatus())) {
                viewHolder.button1.setText("已交付");
                viewHolder.button1.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else if ("0".equals(foodsList.get(position).getOrderstatus())) {
                viewHolder.button1.setText("待验收");
                viewHolder.button1.setBackgroundColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.button1.setVisibility(View.INVISIBLE);
            }

            // Both figures are shown, e.g. weight "5" and sendweight "4.8" give 重量：5Kg
            // 装筐重量：4.8Kg.
            viewHolder.numTextView.setText("重量：" + foodsList.get(position).getWeight() + "Kg " + " 装筐重量：" + foodsList.get(position).getSendweight() + "Kg");

        }

        // A new listener is attached on every bind, so it captures the position of the row as
        // currently bound, not the one the recycled view was first built for.
        viewHolder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click while isRun is 0 sets it to 1 before launching; later clicks
                // only show the toast until the flag is 0 again.
                if (AllConfig.isRun == 0) {
                    Toast.makeText(context, "请稍候，正在启动扫描器...", Toast.LENGTH_SHORT).show();
                    AllConfig.isRun = 1;
                    Intent intent = new Intent(context, MainActivity.class);
                    // Weight and ID travel through static AllConfig fields rather than intent
                    // extras, so they must be set before startActivity, and the next launch
                    // overwrites them.
                    AllConfig.weight = foodsList.get(position).getWeight();
                    AllConfig.typesID = foodsList.get(position).getID();
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "请稍候，正在启动扫描器...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }


    /**
     * Caches a row's child views, so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public TextView textView;
        public TextView priceTxt;
        public TextView numTextView;
        public ImageView subImageView;
        public Button button1;
        public TextView RemarkBtn;
    }

    public void getdatas() {
    }
}
