/*
 * Binds WaqBewan list entries into adpater_xiante_view2 rows. Each row shows a cover in zhuimg,
 * the entry's name and a labelled start time. Unlike the other adapters on this layout, it shows
 * the name directly rather than building a 第N期 heading from a period and title.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.WaqBewan;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater8 extends BaseRecycleAdapter<WaqBewan.StrBean.ListBean> {
    public XianTeacherAdpater8(List<WaqBewan.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView cli=holder.getView(R.id.zhuimg);
        // Concatenating with "" hands Glide a String even when the cover value is null, in which
        // case the string is "null".
        Glide.with(context).load(""+datas.get(position).getCover_url()).into(cli);
        TextView textView=holder.getView(R.id.name);
        TextView time=holder.getView(butterknife.R.id.time);
        textView.setText(datas.get(position).getName());
        // The start time is appended unchanged after the "Activity time:" label.
        time.setText("活动时间："+datas.get(position).getStart_time());
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_xiante_view2;
    }
}
