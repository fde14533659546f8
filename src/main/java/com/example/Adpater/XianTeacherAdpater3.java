/*
 * Binds WangqiBean list entries into adpater_xiante_view2 rows, following the same pattern as the
 * XainBean past-activity adapter. Glide loads the cover into zhuimg, the name view gets the period
 * and title, and the time view gets the labelled start time.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.WangqiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater3 extends BaseRecycleAdapter<WangqiBean.StrBean.ListBean> {
    public XianTeacherAdpater3(List<WangqiBean.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView cli=holder.getView(R.id.zhuimg);
        Glide.with(context).load(""+datas.get(position).getCover_url()).into(cli);
        TextView textView=holder.getView(R.id.name);
        TextView time=holder.getView(butterknife.R.id.time);
        // The period sits inside 第…期 and the title follows directly; for example, period 7 with
        // title "Spring" renders 第7期Spring.
        textView.setText("第"+datas.get(position).getPeriod()+"期"+datas.get(position).getTitle());
        // The value after the "Activity time:" label is shown without any reformatting.
        time.setText("活动时间："+datas.get(position).getStart_time());
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_xiante_view2;
    }
}
