/*
 * Binds each of the user's course entries to a card with a rounded, center-cropped cover, play
 * count, name, student count, update day and Android price. getLayoutId returns
 * fragment_des_adview2 for the base adapter.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MineListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class MinesayDesAdpater extends BaseRecycleAdapter<MineListBean.StrBean.ListBean> {
    public MinesayDesAdpater(List<MineListBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        TextView bofanglaing=holder.getView(R.id.bofanglaing);
        TextView name=holder.getView(R.id.name);
        TextView renshu=holder.getView(R.id.renshu);
        // The time view's id is resolved through butterknife's R class rather than the app's R.
        TextView time=holder.getView(butterknife.R.id.time);
        TextView jiage=holder.getView(R.id.jiage);

        bofanglaing.setText(""+datas.get(position).getPlay_num());
        name.setText(datas.get(position).getName());
        renshu.setText("学员人数："+datas.get(position).getWatch_set());
        // Keeps the first ten characters of the update time. For a value shaped like yyyy-MM-dd
        // HH:mm:ss that is the day part. A string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        time.setText("更新日期："+datas.get(position).getUpdate_time().substring(0,10));
        // The displayed price is the Android-specific amount, prefixed with the yuan sign.
        jiage.setText("￥"+datas.get(position).getAndroid_money());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_des_adview2;
    }
}
