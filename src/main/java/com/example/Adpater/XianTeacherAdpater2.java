/*
 * Binds XainBean past-activity entries into adpater_xiante_view2 rows. Each row has a cover loaded
 * by Glide, a title line combining the period number with the activity title, and the start time
 * after a fixed label. The same layout is used by the WangqiBean and WaqBewan adapters.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater2 extends BaseRecycleAdapter<XainBean.StrBean.PastActivityBean> {
    public XianTeacherAdpater2(List<XainBean.StrBean.PastActivityBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView cli=holder.getView(R.id.zhuimg);
        Glide.with(context).load(""+datas.get(position).getCover_url()).into(cli);
        TextView textView=holder.getView(R.id.name);
        TextView time=holder.getView(butterknife.R.id.time);
        // The title wraps the period in 第…期 ("issue N") and then adds the title; for example,
        // period 3 and title "Open day" give 第3期Open day.
        textView.setText("第"+datas.get(position).getPeriod()+"期"+datas.get(position).getTitle());
        // The label reads "Activity time:" and is followed by the start-time value exactly as the
        // bean returns it.
        time.setText("活动时间："+datas.get(position).getStart_time());
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_xiante_view2;
    }
}
