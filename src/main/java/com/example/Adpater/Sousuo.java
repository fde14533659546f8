/*
 * Binds SeacherBean.StrBean.CourseDataBean course records to adpater_fufei_view rows. Each row
 * shows a centre-cropped, rounded cover image, the name, an HTML description, a price and a play
 * count. The watch_set and mem_level values then decide which badge image appears and whether the
 * price is shown.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.SeacherBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class Sousuo extends BaseRecycleAdapter<SeacherBean.StrBean.CourseDataBean> {
    public Sousuo(List<SeacherBean.StrBean.CourseDataBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        ImageView fei = holder.getView(R.id.fei);
        ImageView fei2 = holder.getView(R.id.fei2);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView jiage = holder.getView(R.id.jiage);
        TextView shuliang = holder.getView(R.id.shuliang);

        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);

        name.setText(datas.get(position).getName());
        jiage.setText("￥" + datas.get(position).getAndroid_money());
        // The description is parsed as HTML, so tags in it style the text instead of appearing
        // literally.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        shuliang.setText(datas.get(position).getPlay_num() + "");

        // The price and both badges are hidden first so a reused row starts clean. A watch_set
        // outside 0, 1 and 2 leaves all three hidden, and the watch_set 0 branch below only
        // repeats this state.
        jiage.setVisibility(View.GONE);
        fei.setVisibility(View.GONE);
        fei2.setVisibility(View.GONE);

        if (datas.get(position).getWatch_set() == 0) {
            jiage.setVisibility(View.GONE);
            fei.setVisibility(View.GONE);
        }
        // watch_set 2 shows the fufei badge in fei2 and makes the price visible.
        if (datas.get(position).getWatch_set() == 2) {
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
            jiage.setVisibility(View.VISIBLE);

        }
        // watch_set 1 shows the fei badge, with the image chosen by mem_level: 0 gives vipaa, 1
        // gives vip2, 2 gives vip3. Any other level leaves whatever image fei last held.
        if (datas.get(position).getWatch_set() == 1) {
            jiage.setVisibility(View.GONE);
            fei.setVisibility(View.VISIBLE);
            if (datas.get(position).getMem_level() == 0) {
                fei.setImageResource(R.mipmap.vipaa);
            }
            if (datas.get(position).getMem_level() == 1) {
                fei.setImageResource(R.mipmap.vip2);
            }
            if (datas.get(position).getMem_level() == 2) {
                fei.setImageResource(R.mipmap.vip3);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }
}
