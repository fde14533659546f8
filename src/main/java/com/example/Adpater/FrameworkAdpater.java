/*
 * Binds each member entry into adpater_frame_view with a circular avatar, a line joining job and
 * name, and a description rendered from HTML.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JiaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class FrameworkAdpater extends BaseRecycleAdapter<JiaBean.StrBean.ListBean> {

    public FrameworkAdpater(List<JiaBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        Glide.with(context).load(datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
        TextView name=holder.getView(R.id.name);
        TextView jianjie=holder.getView(R.id.jianjie);
        // Job and name are joined by a colon, e.g. job "A" and name "B" show as "A:B".
        name.setText(datas.get(position).getJob()+":"+datas.get(position).getName());
        // Html.fromHtml turns tags in the description into styled text instead of showing them
        // literally.
        jianjie.setText(Html.fromHtml(datas.get(position).getDescription()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_frame_view;
    }
}
