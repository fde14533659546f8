/*
 * Shows each attribute value of a GuigeBean goods attribute as a text label in the
 * activity_guigeitem_view2 layout. The label's text color and background follow the value's select
 * flag.
 */
package com.example.Adpater;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.R;

import com.example.bean.GuigeBean;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class GugeItemAdpater1 extends BaseRecycleAdapter<GuigeBean.StrBean.GoodsAttrBean.AttrValueBean> {

    public GugeItemAdpater1(List<GuigeBean.StrBean.GoodsAttrBean.AttrValueBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Context.getDrawable(int) exists only from API 21, which is why bindData is marked as needing
     * Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView text = holder.getView(R.id.text);
        // A select of "0" gets bank_bg01 text on huise, and any other value gets theme text on
        // lvze. Each branch sets both color and background because recycled rows keep the previous
        // row's styling.
        if (datas.get(position).getSelect().equals("0")) {
            text.setTextColor(context.getResources().getColor(com.example.taiji.R.color.bank_bg01));
            text.setBackground(context.getDrawable(com.example.taiji.R.drawable.huise));
        } else {
            text.setTextColor(context.getResources().getColor(com.example.taiji.R.color.theme));
            text.setBackground(context.getDrawable(com.example.taiji.R.drawable.lvze));
        }
        text.setText(datas.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return com.example.taiji.R.layout.activity_guigeitem_view2;
    }
}
