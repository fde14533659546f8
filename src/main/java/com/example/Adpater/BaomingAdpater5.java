/*
 * Binds each entry's name and an icon whose selected state comes from the entry's xuan string.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.BesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class BaomingAdpater5 extends BaseRecycleAdapter<BesBean.StrBean.ListBean> {


    public BaomingAdpater5(List<BesBean.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        ImageView select=holder.getView(R.id.select);
        name.setText(datas.get(position).getName());
        // Only the exact string 0 leaves the icon unselected; any other value, for example 1,
        // selects it. Setting both branches means the icon never keeps a state from an earlier
        // bind.
        if(datas.get(position).getXuan().equals("0")){
            select.setSelected(false);
        }else {
            select.setSelected(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.baoming_view;
    }


}
