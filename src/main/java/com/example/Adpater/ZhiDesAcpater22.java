/*
 * Shows rows from JidiliateBean items with each item's name, description and circle-cropped
 * network cover. Two decorative views alternate by row parity, and unlike the variant that swaps
 * in a fixed entry, every position here uses its own item.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JidiliateBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ZhiDesAcpater22 extends BaseRecycleAdapter<JidiliateBean.StrBean.ListBean> {


    public ZhiDesAcpater22(List<JidiliateBean.StrBean.ListBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {

        return R.layout.adpater_zhitiem_view;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        View view1 = holder.getView(R.id.view1);
        View view2 = holder.getView(R.id.view2);
        // Odd positions show view1 and even positions, such as 0 and 2, show view2. Both views are
        // set each time so a reused row shows the right one.
        if (position % 2 == 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
        }
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        ImageView imageView = holder.getView(R.id.icon);
        name.setText(datas.get(position).getName());
        msg.setText(datas.get(position).getDescription());
        // Joining the cover URL to an empty string hands Glide a String, and CircleCrop clips the
        // result to a circle.
        Glide.with(context)
                .load("" + datas.get(position).getCover_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
