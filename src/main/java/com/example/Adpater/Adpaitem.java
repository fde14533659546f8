/*
 * Shows each route entry's name in the text view of the adpater_it_view layout, with one row for
 * each list item.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.example.bean.YanxueBean;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class Adpaitem extends BaseRecycleAdapter<YanxueBean.StrBean.ListBean.RouteBean> {
    public Adpaitem(List<YanxueBean.StrBean.ListBean.RouteBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        // The view id is read from butterknife.R, while getLayoutId takes the layout from
        // com.example.taiji.R.
        TextView text = holder.getView(R.id.text);

        text.setText(datas.get(position).getName());


    }

    @Override
    public int getLayoutId() {
        return com.example.taiji.R.layout.adpater_it_view;
    }
}
