/*
 * Binds SeBeanli.StrBean.ListBean records the same way ShopAdpater binds its records: same
 * activity_shop_views layout, same rounded cover image. Each text view is looked up just before it
 * is filled.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.SeBeanli;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ShopAdpater2 extends BaseRecycleAdapter<SeBeanli.StrBean.ListBean> {

    public ShopAdpater2(List<SeBeanli.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }
    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 10));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(options).into(imageView);
        TextView name=holder.getView(R.id.name);
        name.setText(datas.get(position).getName());
        TextView msg1=holder.getView(R.id.msg1);
        // Price and sales are written through string concatenation, so a price of 9.9 shows as
        // "￥9.9" and sales of 120 follow the label prefix as "120".
        msg1.setText("￥"+datas.get(position).getPrice());
        TextView msg=holder.getView(R.id.msg);
        msg.setText("已售："+datas.get(position).getSales());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_views;
    }
}
