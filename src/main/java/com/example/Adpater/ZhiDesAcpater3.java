/*
 * Shows rows from ZhiHuiBean items with the item's name and a circle-cropped network cover,
 * alternating two decorative views by row parity. Every row, the last included, is bound from its
 * own item at the given position.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.ZhiHuiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ZhiDesAcpater3 extends BaseRecycleAdapter<ZhiHuiBean.StrBean.ListBean> {


    public ZhiDesAcpater3(List<ZhiHuiBean.StrBean.ListBean> mDatas, Context mContext) {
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
        // Position 1 shows view1 and position 2 shows view2. Both views are set on every bind so a
        // reused row never shows both or neither.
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
        // The URL is turned into a String by the empty-string join, and CircleCrop makes the cover
        // round.
        Glide.with(context)
                .load("" + datas.get(position).getCover_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
