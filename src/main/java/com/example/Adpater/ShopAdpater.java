/*
 * Binds HomeChlidShopBean.StrBean.ListBean product records to activity_shop_views rows. Glide
 * loads each cover URL into the image view through a GlideRoundTransform with radius argument 10.
 * The name, price and sales count fill three text views, with a yuan sign before the price and a
 * fixed label before the sales count.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HomeChlidShopBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ShopAdpater extends BaseRecycleAdapter<HomeChlidShopBean.StrBean.ListBean> {

    public ShopAdpater(List<HomeChlidShopBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }
    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        // A new RequestOptions is built on each bind. Loading into the same ImageView lets Glide
        // replace any earlier request that a reused row still had pending.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 10));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(options).into(imageView);
        TextView name=holder.getView(R.id.name);
        TextView msg1=holder.getView(R.id.msg1);
        TextView msg=holder.getView(R.id.msg);
        name.setText(datas.get(position).getName());
        msg1.setText("￥"+datas.get(position).getPrice());
        msg.setText("已售："+datas.get(position).getSales());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_views;
    }
}
