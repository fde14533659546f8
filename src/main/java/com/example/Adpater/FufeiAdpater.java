/*
 * Binds each paid item into adpater_fufei_view: a rounded, center-cropped cover, the name, the
 * play count, a description rendered from HTML, and the Android price with a yuan sign. The same
 * paid badge image is set on every row.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Fu;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class FufeiAdpater extends BaseRecycleAdapter<Fu.StrBean.ListBean> {

    public FufeiAdpater(List<Fu.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);

        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView jiage = holder.getView(R.id.jiage);
        TextView shuliang = holder.getView(R.id.shuliang);
        ImageView vip = holder.getView(R.id.fei);

        name.setText(datas.get(position).getName());
        // Appending "" hands setText text; a bare int would be taken as a string resource id.
        shuliang.setText(datas.get(position).getPlay_num()+"");
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // The yuan sign goes in front of the price, e.g. an android_money of "9.9" shows as
        // "￥9.9".
        jiage.setText("￥"+datas.get(position).getAndroid_money());
        // The badge does not depend on the row's data.
        vip.setImageResource(R.mipmap.fufei);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }
}
