/*
 * Binds each organisation member to the shared member row: a circular avatar, a "job:name" line
 * and a second line with the job alone. getLayoutId returns the adpater_meber_view layout, which
 * other adapters also use.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JiagouBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MemberAdpater2 extends BaseRecycleAdapter<JiagouBean.StrBean.ListBean> {
    public MemberAdpater2(List<JiagouBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        // Uses a circle crop, with R.mipmap.moren as the fallback when the avatar cannot be
        // loaded.
        Glide.with(context).load(""+datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        TextView mingzi=holder.getView(R.id.mingzi);
        TextView mingzi2=holder.getView(R.id.mingzi2);
        // The job appears twice. For job "X" and name "Y" the first line reads "X:Y" and the
        // second reads "X".
        mingzi.setText(datas.get(position).getJob()+":"+datas.get(position).getName());
        mingzi2.setText(""+datas.get(position).getJob());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view;
    }
}
