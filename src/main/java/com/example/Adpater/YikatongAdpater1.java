/*
 * Fills each purchasable card row with its price, name, scenic-spot count, validity and a cover
 * image, and turns the buy icon into a purchase launcher. The item list and context are the
 * inherited datas and context fields, and every row reads its item by the position passed to
 * bindData. Tapping the buy icon opens LijigoumaiActivity with the item id passed as a string
 * extra.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.LijigoumaiActivity;
import com.example.bean.YikatongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class YikatongAdpater1 extends BaseRecycleAdapter<YikatongBean.StrBean.ListBean> {


    public YikatongAdpater1(List<YikatongBean.StrBean.ListBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_yikatong_view1;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView jiage = holder.getView(R.id.jiage);
        TextView item1 = holder.getView(R.id.item1);
        TextView item2 = holder.getView(R.id.item2);
        TextView item3 = holder.getView(R.id.item3);
        ImageView goumai = holder.getView(R.id.goumai);
        ImageView beijing = holder.getView(R.id.beijing);

        // The price is prefixed with the yuan sign, so a price of 99 shows as "￥99"; the next two
        // labels read "number of scenic spots:" and "validity period:".
        jiage.setText("￥" + datas.get(position).getPrice());
        item1.setText(datas.get(position).getName());
        item2.setText("景点数：" + datas.get(position).getLevel());
        item3.setText("有效期：" + datas.get(position).getValid_date());
        // The cover is loaded through the project's GlideRoundTransform, built with the context
        // and the value 15, before it reaches the background image view.
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, 15));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(myOptions)
                .into(beijing);

        // The listener keeps the position given at bind time and looks up the item only when the
        // icon is tapped.
        goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Concatenating with an empty string turns the id into a String, so an id of 7
                // arrives as "7" and the receiver must read a string extra.
                context.startActivity(new Intent(context, LijigoumaiActivity.class).putExtra("id", "" + datas.get(position).getId()));
            }
        });
    }
}
