/*
 * Lists HuodongBean entries in the adpater_meactivity_view layout. Each row gets a rounded,
 * center-cropped cover image, the entry's title, and its start time behind a fixed label. Glide
 * loads the cover asynchronously, so the text may appear before the picture.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HuodongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class MeactivityAdpater extends BaseRecycleAdapter<HuodongBean.StrBean.ListBean> {
    public MeactivityAdpater(List<HuodongBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        TextView textView = holder.getView(R.id.time);
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        name.setText(datas.get(position).getTitle());
        // start_time is appended to the label string as returned by the bean, without any date
        // formatting.
        textView.setText("活动时间："+datas.get(position).getStart_time());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meactivity_view;
    }


}
