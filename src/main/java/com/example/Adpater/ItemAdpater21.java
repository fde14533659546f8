/*
 * Fills adpater_item_view2, the layout shared with ItemAdpater2, from Tei list entries. name goes
 * into name, description into jianjie, and cover_url becomes a rounded, center-cropped image.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Tei;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ItemAdpater21 extends BaseRecycleAdapter<Tei.StrBean.ListBean> {

    public ItemAdpater21(List<Tei.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img= holder.getView(R.id.img);
        TextView name= holder.getView(R.id.name);
        TextView jianjie= holder.getView(R.id.jianjie);
        name.setText(datas.get(position).getName());
        // Here jianjie takes the description, where ItemAdpater2 puts health_intr, so the same
        // view id carries a different field in each adapter.
        jianjie.setText(datas.get(position).getDescription());
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        // Uses the same options as ItemAdpater2: centerCrop, then GlideRoundTransform(context, 5),
        // with no error image.
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view2;//最重要的.自己自定义的布局
    }

}
