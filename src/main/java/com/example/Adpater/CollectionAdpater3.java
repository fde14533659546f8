/*
 * Binds Jingpinkechng list items into the collection row layout: a Glide cover with centre crop
 * and a 5-radius rounded transform, the name, the play count and the HTML description. The badge
 * comes from mem_level alone, with no watch_set check. The selection toggle is left as the layout
 * defines it and gets no listener.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Jingpinkechng;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.List;

public class CollectionAdpater3 extends BaseRecycleAdapter<Jingpinkechng.StrBean.ListBean> {

    public CollectionAdpater3(List<Jingpinkechng.StrBean.ListBean> datas , Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView = (holder.getView(R.id.img));
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.jiejian);
        TextView shuliang = holder.getView(R.id.jiage);
        ImageView fei = holder.getView(R.id.fufei);
        name.setText(datas.get(position).getName());
        shuliang.setText(""+datas.get(position).getPlay_num());
          // Html.fromHtml turns markup in the description into styled text, so a value like
          // "<b>Intro</b>" shows in bold without the tags.
          msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // mem_level 0, 1 and 2 map to the vipaa, vip2 and vip3 images. The three checks are
        // exclusive, so at most one sets an image; for example level 1 sets vip2.
        if(datas.get(position).getMem_level() == 0) {
            fei.setImageResource(R.mipmap.vipaa);
        }
        if(datas.get(position).getMem_level() == 1) {
            fei.setImageResource(R.mipmap.vip2);
        }
        if(datas.get(position).getMem_level() == 2) {
            fei.setImageResource(R.mipmap.vip3);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_view;
    }

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa1){
        this.huidoa = huidoa1;
    }
}
