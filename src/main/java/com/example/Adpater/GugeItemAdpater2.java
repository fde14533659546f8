/*
 * Shows each HomeShoplistBean category name as a label styled by its select flag. It uses the same
 * color and background pairs as GugeItemAdpater1 but inflates the activity_guigeitem_view layout.
 */
package com.example.Adpater;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.R;

import com.example.bean.HomeShoplistBean;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class GugeItemAdpater2 extends BaseRecycleAdapter<HomeShoplistBean.StrBean.CategoryBean> {

    public GugeItemAdpater2(List<HomeShoplistBean.StrBean.CategoryBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Context.getDrawable(int) is available only from API 21, which the annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView text = holder.getView(R.id.text);
        text.setText(datas.get(position).getName());
        // "0" gives bank_bg01 text on huise, and every other string, such as "1", gives theme text
        // on lvze. Setting both properties in each branch keeps reused rows from showing stale
        // styling.
        if (datas.get(position).getSelect().equals("0")) {
            text.setTextColor(context.getResources().getColor(com.example.taiji.R.color.bank_bg01));
            text.setBackground(context.getDrawable(com.example.taiji.R.drawable.huise));
        }else {
            text.setTextColor(context.getResources().getColor(com.example.taiji.R.color.theme));
            text.setBackground(context.getDrawable(com.example.taiji.R.drawable.lvze));
        }
    }

    @Override
    public int getLayoutId() {
        return com.example.taiji.R.layout.activity_guigeitem_view;
    }
}
