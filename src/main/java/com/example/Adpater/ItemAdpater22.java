/*
 * Fills each row with a JiudianBwan.StrBean.ListBean item's name, description and cover image,
 * using the adpater_item_view2 layout. bindData reads the item at the given position from the
 * inherited datas list. It sets both text views first, then starts an asynchronous Glide load of
 * the cover URL into the image view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JiudianBwan;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ItemAdpater22 extends BaseRecycleAdapter<JiudianBwan.StrBean.ListBean> {
    public ItemAdpater22(List<JiudianBwan.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        TextView jianjie = holder.getView(R.id.jianjie);
        name.setText(datas.get(position).getName());
        jianjie.setText(datas.get(position).getDescription());
        // The cover is center-cropped first, then passed through a GlideRoundTransform built with
        // the context and 5. A new options object is created on every bind.
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view2;
    }


}
