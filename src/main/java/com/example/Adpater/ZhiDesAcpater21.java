/*
 * Shows rows from JidiliateBean items with a name, a description and a circle-cropped cover,
 * alternating two decorative views by parity. The last row always becomes a fixed member-card
 * entry with a bundled image, so the item at that position never has its own data shown.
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

public class ZhiDesAcpater21 extends BaseRecycleAdapter<JidiliateBean.StrBean.ListBean> {


    public ZhiDesAcpater21(List<JidiliateBean.StrBean.ListBean> mDatas, Context mContext) {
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
        // Odd positions show view1 and even positions show view2; setting both on every bind stops
        // a reused row from keeping the other parity's state.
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
        // With 4 items, position 3 shows "member all-in-one card" and "all-in-one card
        // introduction" and a local mipmap, while positions 0 to 2 use their own name, description
        // and cover.
        if (position == datas.size() - 1) {
            name.setText("会员一卡通");
            msg.setText("一卡通介绍");
            imageView.setImageResource(R.mipmap.yikatong);
        } else {
            name.setText(datas.get(position).getName());
            msg.setText(datas.get(position).getDescription());

            // The cover URL is made a String by joining it to an empty string, then CircleCrop
            // draws it as a circle.
            Glide.with(context)
                    .load("" + datas.get(position).getCover_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }

    }
}
