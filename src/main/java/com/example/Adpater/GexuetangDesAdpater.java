/*
 * Binds ranked entries into adpater_dadsa_view. Positions 0 to 2 get their own background and
 * badge, and every later position clears both. Each row then shows the name, the project and a
 * circular avatar, with a fallback image if the load fails.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XueDesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class GexuetangDesAdpater extends BaseRecycleAdapter<XueDesBean.StrBean.HeroBean> {


    public GexuetangDesAdpater(List<XueDesBean.StrBean.HeroBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        LinearLayout view_one=holder.getView(R.id.view_one);
        ImageView img_one=holder.getView(R.id.img_one);
        ImageView one=holder.getView(R.id.one);
        TextView name_des=holder.getView(R.id.name_des);
        TextView name_one=holder.getView(R.id.name_one);
        // Positions 0, 1 and 2 each set a distinct background and badge. Later positions clear
        // both.
        if(position>2){
            // A recycled holder may last have been bound at positions 0 to 2, so without this
            // reset a later row would keep that background and badge.
            view_one.setBackgroundResource(0);
            one.setImageDrawable(null);
        }
        if(position==0){
            view_one.setBackgroundResource(R.mipmap.hdais);
            one.setImageResource(R.mipmap.ada);
        }
        if(position==1){
            view_one.setBackgroundResource(R.mipmap.dasfafsad);
            one.setImageResource(R.mipmap.adb);
        }
        if(position==2){
            view_one.setBackgroundResource(R.mipmap.dasdasf);
            one.setImageResource(R.mipmap.adc);
        }
        name_one.setText(datas.get(position).getName());
        name_des.setText(datas.get(position).getProject());
        // Prefixing with "" turns a missing avatar into the text "null"; error() sets the image
        // shown when loading fails.
        Glide.with(context).load(""+datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.moren)).into(img_one);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_dadsa_view;
    }
}
