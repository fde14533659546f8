/*
 * Binds Jingpinkechng.StrBean.ListBean records the same way TuijianAdpater binds its records, into
 * the same fragment_home_adview layout: a rounded cover via Glide, the name, the play count and a
 * badge chosen by mem_level.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Jingpinkechng;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianAdpater1 extends BaseRecycleAdapter<Jingpinkechng.StrBean.ListBean> {

    public TuijianAdpater1(List<Jingpinkechng.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        ImageView vip=holder.getView(R.id.vip);
        TextView name=holder.getView(R.id.name);
        TextView cishu=holder.getView(R.id.cishu);
        // A fresh RequestOptions with centerCrop and a GlideRoundTransform with radius argument 5
        // is built on each bind. Loading into the same ImageView lets Glide drop an earlier
        // pending load for a reused row.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));

        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(myOptions)
                .into(imageView);

        name.setText(datas.get(position).getName());
        // The empty-string concatenation turns the play count into text, so setText shows it as a
        // number and does not look it up as a resource id.
        cishu.setText(datas.get(position).getPlay_num()+"");
        // Level 0 shows vipaa, 1 shows vip2 and 2 shows vip3. Any other level leaves the badge as
        // it was, since the view's visibility and image are not reset.
        if(datas.get(position).getMem_level()==0){
            vip.setImageResource(R.mipmap.vipaa);
        }
        if(datas.get(position).getMem_level()==1){
            vip.setImageResource(R.mipmap.vip2);
        }
        if(datas.get(position).getMem_level()==2){
            vip.setImageResource(R.mipmap.vip3);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview;
    }
}
