package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.MinhiiDesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * Binds each category to a text row whose color follows its type: "0" uses text_color and "1" uses
 * colorPrimaryDark.
 */
public class MingsayHoAdpater extends BaseRecycleAdapter<MinhiiDesBean.StrBean.CategoryBean> {
    public MingsayHoAdpater(List<MinhiiDesBean.StrBean.CategoryBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView textView=holder.getView(R.id.item_zixun);
        // getType must not be null, because equals is called on it. Any type other than "0" or "1"
        // leaves the color the recycled view already had.
        if (datas.get(position).getType().equals("0")){
            textView.setTextColor(context.getResources().getColor(R.color.text_color));
        }else if (datas.get(position).getType().equals("1")){
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
        textView.setText(datas.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minesayho_feeview;
    }
}
