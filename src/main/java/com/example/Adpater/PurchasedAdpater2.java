/*
 * Binds Guhuanbean items to the same fragment_home_adview2 card as PurchasedAdpater: rounded
 * cover, name, play count and HTML description. The badges come from the item: watch_set 2 shows
 * the fufei badge in fei2, and watch_set 1 shows a level badge in fei picked by mem_level.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Guhuanbean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class PurchasedAdpater2 extends BaseRecycleAdapter<Guhuanbean.StrBean.ListBean> {

    public PurchasedAdpater2(List<Guhuanbean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView imageView = holder.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView shuliang = holder.getView(R.id.shulaing);
        ImageView fei = holder.getView(R.id.fei);
        ImageView fei2 = holder.getView(R.id.fei2);
        name.setText(datas.get(position).getName());
        shuliang.setText(""+datas.get(position).getPlay_num());
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // Both badges are hidden first so a recycled card drops the previous item's badge;
        // watch_set 0, or any value other than 1 or 2, ends with neither shown.
        fei.setVisibility(View.GONE);
        fei2.setVisibility(View.GONE);
        if (datas.get(position).getWatch_set()==0){
            fei.setVisibility(View.GONE);
        }
        if (datas.get(position).getWatch_set()==2){
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
        }
        // For watch_set 1, mem_level 0, 1 and 2 map to vipaa, vip2 and vip3 respectively.
        if (datas.get(position).getWatch_set()==1){
            fei.setVisibility(View.VISIBLE);
            if (datas.get(position).getMem_level()==0){
                fei.setImageResource(R.mipmap.vipaa);
            }
            if (datas.get(position).getMem_level()==1){
                fei.setImageResource(R.mipmap.vip2);
            }
            if (datas.get(position).getMem_level()==2){
                fei.setImageResource(R.mipmap.vip3);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview2;
    }
}
