/*
 * Renders recharge options in the chongzhi_view2 layout. The row background reflects each entry's
 * select flag, and two labels show the coin count and the price.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bean.ChongzhiBeans;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ChongzhiAdpater2 extends BaseRecycleAdapter<ChongzhiBeans.StrBean.ListBean> {


    public ChongzhiAdpater2(List<ChongzhiBeans.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        LinearLayout chongzhi_lin=holder.getView(R.id.chongzhi_lin);
        // Exactly 0 gives the cir_yellow_background2 drawable; any other select value gives the
        // zhengxinbi_back background.
        if(datas.get(position).getSelect().equals("0")){
            chongzhi_lin.setBackgroundResource(R.drawable.cir_yellow_background2);
        }else {
            chongzhi_lin.setBackgroundResource(R.mipmap.zhengxinbi_back);
        }
        TextView zhenxinbi=holder.getView(R.id.zhenxinbi);
        TextView jine=holder.getView(R.id.jine);
        // The coin count is followed by the 正心币 suffix. The next line prefixes the android_money
        // value with ￥, so both labels are built as strings, never resource ids.
        zhenxinbi.setText(""+datas.get(position).getNumber() +"正心币");
        jine.setText("￥"+datas.get(position).getAndroid_money());

    }


    @Override
    public int getLayoutId() {
        return R.layout.chongzhi_view2;
    }


}
