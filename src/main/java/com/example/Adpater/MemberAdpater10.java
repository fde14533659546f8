/*
 * Binds each event entry to a card showing its cover, title, start time, registration deadline and
 * place, and decides from the deadline whether the registration button is live. bindData parses
 * the deadline and the current time with one pattern and compares them. A future deadline makes
 * the card clickable and opens BaomingActivvity with the entry's id. A deadline that is not in the
 * future switches the button to the ended image and text and disables clicking. getLayoutId
 * supplies the row layout that the base adapter inflates.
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
import com.example.activity.BaomingActivvity;
import com.example.bean.PingjiaBean1;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberAdpater10 extends BaseRecycleAdapter<PingjiaBean1.StrBean.ListBean> {
    public MemberAdpater10(List<PingjiaBean1.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        LinearLayout lincvide=holder.getView(R.id.lincvide);
        TextView name=holder.getView(R.id.name);
        TextView start_time=holder.getView(R.id.start_time);
        TextView end_time=holder.getView(R.id.end_time);
        TextView baoming_view=holder.getView(R.id.baoming_view);
        TextView adress=holder.getView(R.id.adress);

        // Rounds the cover corners with GlideRoundTransform given a radius argument of 10.
        RequestOptions myOptions = new RequestOptions().transform(new GlideRoundTransform(context,10));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);

        name.setText(datas.get(position).getTitle());
        start_time.setText("赛事活动时间："+datas.get(position).getStart_time());
        end_time.setText("报名截止日期："+datas.get(position).getEnd_time());
        adress.setText("赛事活动地点："+datas.get(position).getAddress());

        // The deadline is expected in yyyy-MM-dd HH:mm:ss form, matching the pattern used below
        // for the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        Date date1 = new Date();

        // The current time is formatted and then parsed back with the same pattern, so both sides
        // of the comparison have one-second precision. For example, a deadline one second after
        // now compares as later and leaves registration open.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTimes = sDateFormat.format(new java.util.Date());

        // A parse failure is only printed, and the Date objects created above keep their
        // construction-time values.
        try {
            date = sdf.parse(datas.get(position).getEnd_time());
            date1= sdf.parse(nowTimes);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // registration is open only while the deadline lies in the future
        if (date.getTime()>date1.getTime()){

            // Both views are set back to clickable here because a recycled holder may still carry
            // the disabled state set in the else branch.
            baoming_view.setBackgroundResource(R.mipmap.baoming);
            baoming_view.setText("报名");
            baoming_view.setClickable(true);
            lincvide.setClickable(true);
            lincvide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item id goes out under the "uid" extra, and the target activity reads it
                    // from there.
                    context.startActivity(new Intent(context, BaomingActivvity.class)
                    .putExtra("uid",datas.get(position).getId()));
                }
            });
        }else {
            baoming_view.setBackgroundResource(R.mipmap.yibaoming);
            baoming_view.setText("已结束");
            baoming_view.setClickable(false);
            lincvide.setClickable(false);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view10;
    }
}
