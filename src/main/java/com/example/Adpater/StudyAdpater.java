/*
 * Binds StudyBean.StrBean.ListBean course records to fragment_home_adview3 rows. Learning progress
 * is shown both as a progress bar and as a "learned/total" text, derived from learn_count and
 * chapter_num. Each row also shows a cover image, name, play count and HTML description. watch_set
 * and mem_level choose a pay or membership badge.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.StudyBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class StudyAdpater extends BaseRecycleAdapter<StudyBean.StrBean.ListBean> {

    public StudyAdpater(List<StudyBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        ProgressBar progressBar04_id=holder.getView(R.id.progressBar04_id);

        // Concatenating with an empty string lets parseDouble accept the counts whether they are
        // stored as numbers or as numeric strings. A non-numeric value throws
        // NumberFormatException.
        double learnCount=Double.parseDouble(datas.get(position).getLearn_count()+"");
        double chapterNum=Double.parseDouble(datas.get(position).getChapter_num()+"");

        // With 3 chapters learned out of 8, the percent is 37.5, which the int cast truncates to
        // 37. A chapter_num of 0 gives NaN or Infinity in double division; the cast turns these
        // into 0 or Integer.MAX_VALUE, and ProgressBar clamps the latter to its maximum.
        double percent=learnCount/chapterNum*100;

        int progress=(int)percent;

        progressBar04_id.setProgress(progress);

        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));

        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(myOptions)
                .into(imageView);

        TextView name=holder.getView(R.id.name);
        ImageView fei=holder.getView(R.id.fei);
        ImageView fei2=holder.getView(R.id.fei2);
        TextView msg=holder.getView(R.id.msg);
        // The view id is spelled shulaing in this layout.
        TextView shuliang=holder.getView(R.id.shulaing);
        TextView xuex=holder.getView(R.id.xuex);
        // For 3 of 8 chapters this text reads "已学习：3/8".
        xuex.setText("已学习："+datas.get(position).getLearn_count()+"/"+datas.get(position).getChapter_num());
        name.setText(datas.get(position).getName());
        shuliang.setText(datas.get(position).getPlay_num()+"");
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // Both badges are hidden first so a reused row starts clean. watch_set 2 shows the fufei
        // badge in fei2. watch_set 1 shows fei with vipaa, vip2 or vip3 for mem_level 0, 1 or 2.
        // Other watch_set values leave both badges hidden, and an unmatched level keeps fei's
        // previous image.
        fei.setVisibility(View.GONE);
        fei2.setVisibility(View.GONE);

        if(datas.get(position).getWatch_set()==0){
            fei.setVisibility(View.GONE);
        }
        if(datas.get(position).getWatch_set()==2){
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
        }
        if(datas.get(position).getWatch_set()==1){
            fei.setVisibility(View.VISIBLE);
            if(datas.get(position).getMem_level()==0){
                fei.setImageResource(R.mipmap.vipaa);
            }
            if(datas.get(position).getMem_level()==1){
                fei.setImageResource(R.mipmap.vip2);
            }
            if(datas.get(position).getMem_level()==2){
                fei.setImageResource(R.mipmap.vip3);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview3;
    }
}
