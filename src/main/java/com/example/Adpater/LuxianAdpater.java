/*
 * Shows Luxides photo entries in the activity_luxna_view2 row. Each row gets the photo's
 * description as text and its cover_url as an image. The binding matches ItemDesAdpater except
 * that a failed image load shows the tufushang picture.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class LuxianAdpater extends BaseRecycleAdapter<Luxides.StrBean.ActivityBean.PhotosBean> {
    public LuxianAdpater(List<Luxides.StrBean.ActivityBean.PhotosBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView shuoming = holder.getView(R.id.text);
        ImageView imageVie = holder.getView(com.example.taiji.R.id.img);
        shuoming.setText(datas.get(position).getDescription());

        // The error drawable applies only when the cover load fails. Center-crop and the
        // GlideRoundTransform built with 5 are applied to images that do load.
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .error(com.example.taiji.R.mipmap.tufushang)
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageVie);

    }

    @Override
    public int getLayoutId() {
        return com.example.taiji.R.layout.activity_luxna_view2;
    }
}
