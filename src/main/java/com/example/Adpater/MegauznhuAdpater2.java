/*
 * Shows the same avatar and nick-name rows as MegauznhuAdpater, in the same adpater_meguanzhu_view
 * layout, but without any way to change the entry. The gaunzhu view is hidden and gets no click
 * listener, so this adapter only displays data and makes no network calls.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GaunzhuBeanRE;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MegauznhuAdpater2 extends BaseRecycleAdapter<GaunzhuBeanRE.StrBean.ListBean> {
    public MegauznhuAdpater2(List<GaunzhuBeanRE.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView text = holder.getView(R.id.text);
        TextView gaunzhu = holder.getView(R.id.gaunzhu);
        Glide.with(context).load(datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
        text.setText(datas.get(position).getNick_name());
        // GONE also removes the view's space in the layout, so the row lays out as if the button
        // were absent.
        gaunzhu.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meguanzhu_view;
    }


}
