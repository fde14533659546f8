/*
 * Binds HuiyuanBean options to adpater_startmember_view rows. The type string marks an option as
 * unselected ("0") or selected ("1"), and the text colours and background switch to match. The
 * amount is shown followed by the yuan unit, and the card name comes from the row position.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bean.HuiyuanBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class StartMemBerAdpater extends BaseRecycleAdapter<HuiyuanBean> {

    public StartMemBerAdpater(List<HuiyuanBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        LinearLayout money_lin=holder.getView(R.id.money_lin);
        TextView year_item=holder.getView(R.id.year_item);
        TextView money_item=holder.getView(R.id.money_item);
        // The year colour is reset first. With a type other than "0" or "1", the year view keeps
        // this colour, while the money view and background keep whatever a reused row last had.
        // Type must be non-null, because equals is called on it.
        year_item.setTextColor(context.getResources().getColor(R.color.bank_bg01));
        if(datas.get(position).getType().equals("0")){
            money_item.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            year_item.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            money_lin.setBackgroundResource(R.drawable.mony_unselect);
        }else if(datas.get(position).getType().equals("1")){
            money_item.setTextColor(context.getResources().getColor(R.color.white));
            year_item.setTextColor(context.getResources().getColor(R.color.white));
            money_lin.setBackgroundResource(R.mipmap.xuanzhong);
        }

        // A huiyuan value of 30 is shown as " 30元" with a leading space. Only positions 0, 1 and 2
        // get a card name below, so a later row keeps the year text of the view it reuses.
        money_item.setText(" "+datas.get(position).getHuiyuuan()+"元");
        /*卡类型按位置区分*/
        if(position == 0){
            year_item.setText("月卡");
        }
        if(position == 1){
            year_item.setText("季卡");
        }

        if(position == 2){
            year_item.setText("年卡");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_startmember_view;
    }
}
