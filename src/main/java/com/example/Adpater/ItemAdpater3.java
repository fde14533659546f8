/*
 * Binds YangshngjiBean.DataBeanX.DataBean items into the same adpater_item_view2 layout that
 * ItemAdpater22 uses. health_name goes to the name view, health_intr to jianjie, and the
 * health_thumb URL is loaded by Glide into the image view. It uses the same center-crop plus
 * GlideRoundTransform options.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.YangshngjiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ItemAdpater3 extends BaseRecycleAdapter<YangshngjiBean.DataBeanX.DataBean> {
    public ItemAdpater3(List<YangshngjiBean.DataBeanX.DataBean> datas, Context context) {
        super(datas, context);
    }
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        TextView jianjie = holder.getView(R.id.jianjie);
        // Only the field getters differ from ItemAdpater22, so the two adapters can share one row
        // layout and its ids.
        name.setText(datas.get(position).getHealth_name());
        jianjie.setText(datas.get(position).getHealth_intr());
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getHealth_thumb()).apply(myOptions).into(img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view2;
    }


}
