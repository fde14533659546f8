/*
 * Fills the same adpater_mulv_view chapter row as the course list, but from ShidesBean chapters:
 * name, duration and play count with label prefixes, plus a 1-based rank number.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.ShidesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MulvShdesAdpater extends BaseRecycleAdapter<ShidesBean.StrBean.ChapterListBean> {

    public MulvShdesAdpater(List<ShidesBean.StrBean.ChapterListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        TextView paiming_view = holder.getView(R.id.paiming_view);
        TextView name = holder.getView(R.id.name);
        TextView bofanglaing = holder.getView(R.id.bofanglaing);
        TextView shichang = holder.getView(R.id.shichang);

        paiming_view.setText(datas.get(position).getName());
        shichang.setText("时长："+datas.get(position).getDuration());
        bofanglaing.setText("播放量："+datas.get(position).getPlay_num());
        // This write comes after the name was put into paiming_view, so the rank is what stays;
        // position 2 shows "3", and the int is turned into text so setText does not treat it as a
        // resource id.
        paiming_view.setText((position+1)+"");
        name.setText(datas.get(position).getName());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_mulv_view;
    }
}
