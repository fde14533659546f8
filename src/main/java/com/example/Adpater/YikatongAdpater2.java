/*
 * Fills each card the user already holds with its card number, name, scenic-spot count, and
 * validity or expiry state, and loads its cover image. The expired flag decides both the validity
 * label and whether the code area opens ErweimaActivity. The buy icon is hidden on every row, so
 * these cards cannot be bought again from here. Items come from the inherited datas list by the
 * bound position.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.ErweimaActivity;
import com.example.activity.LijigoumaiActivity;
import com.example.bean.MeyikayongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class YikatongAdpater2 extends BaseRecycleAdapter<MeyikayongBean.StrBean.ListBean> {


    public YikatongAdpater2(List<MeyikayongBean.StrBean.ListBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_yikatong_view2;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView item1 = holder.getView(R.id.item1);
        TextView item2 = holder.getView(R.id.item2);
        TextView item3 = holder.getView(R.id.item3);
        ImageView goumai = holder.getView(R.id.goumai);
        TextView kaihao = holder.getView(R.id.kaihao);
        ImageView beijing = holder.getView(R.id.beijing);
        LinearLayout erewima = holder.getView(R.id.erewima);
        kaihao.setText(datas.get(position).getCard_number());
        item1.setText(datas.get(position).getName());
        item2.setText("景点数：" + datas.get(position).getLevel());
        // Only an expired value of 0 counts as valid and shows the end time; any other value, such
        // as 1, shows "expired".
        if (datas.get(position).getExpired() == 0) {
            item3.setText("有效期：" + datas.get(position).getEnd_time());
        } else {
            item3.setText("已过期");
        }
        // Taps on the code layout are checked again at click time, so an expired card does nothing
        // when tapped.
        erewima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).getExpired() == 0) {
                    // The id is sent as a string extra, so id 12 becomes "12".
                    context.startActivity(new Intent(context, ErweimaActivity.class).putExtra("id", "" + datas.get(position).getId()));
                }

            }
        });
        // The cover passes through the project's GlideRoundTransform, built with the value 15,
        // before it is shown.
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 15));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(myOptions)
                .into(beijing);
        // GONE takes the buy icon out of the layout, so the listener below gets no taps while the
        // icon stays hidden.
        goumai.setVisibility(View.GONE);
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.startActivity(new Intent(context, LijigoumaiActivity.class).putExtra("id", "" + datas.get(position).getId()));
            }
        });
    }
}
