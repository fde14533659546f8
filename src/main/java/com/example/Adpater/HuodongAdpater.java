/*
 * Lists AssocionBean entries in fragment_huodong_adview2 rows. Each row shows a cover image
 * rounded by GlideRoundTransform, the title, and the creation time after a fixed publication-time
 * label.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.AssocionBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class HuodongAdpater extends BaseRecycleAdapter<AssocionBean.StrBean.ListBean> {

    public HuodongAdpater(List<AssocionBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.img);
        // centerCrop is followed by GlideRoundTransform(context, 5). No error image is set for
        // this cover.
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);

        TextView textView =  holder.getView(R.id.name);
        TextView shijian = holder.getView(R.id.shijian);
        textView.setText(datas.get(position).getTitle());
        // The raw create_time value is shown here, not passed through UtilBox.times as in the
        // comment adapters.
        shijian.setText("发布时间："+datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huodong_adview2;
    }
}
