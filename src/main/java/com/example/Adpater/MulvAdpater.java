/*
 * Binds each kechengBean chapter into an adpater_mulv_view row, showing the chapter name, its
 * duration and play count after fixed label prefixes, and a rank number taken from the row
 * position.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.kechengBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MulvAdpater extends BaseRecycleAdapter<kechengBean.StrBean.ChapterListBean> {

    public MulvAdpater(List<kechengBean.StrBean.ChapterListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        TextView paiming_view = holder.getView(R.id.paiming_view);
        TextView name = holder.getView(R.id.name);
        TextView bofanglaing = holder.getView(R.id.bofanglaing);
        TextView shichang = holder.getView(R.id.shichang);

        name.setText(datas.get(position).getName());
        shichang.setText("时长："+datas.get(position).getDuration());
        bofanglaing.setText("播放量："+datas.get(position).getPlay_num());
        // position is a 0-based int, so it is shifted by one and concatenated into a String; row 0
        // shows "1", and a bare int passed to setText would be read as a string resource id.
        paiming_view.setText((position+1)+"");

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_mulv_view;
    }
}
