/*
 * Binds kjideBwan.StrBean.PhotosBean photos into the activity_luxna_view2 row, the same layout
 * ItemDesAdpater uses. The description goes to the text view. The cover_url image is
 * center-cropped and passed through GlideRoundTransform before Glide places it in the img view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.kjideBwan;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ItemDesAdpater2 extends BaseRecycleAdapter<kjideBwan.StrBean.PhotosBean> {
    public ItemDesAdpater2(List<kjideBwan.StrBean.PhotosBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.img);
        TextView  text  = holder.getView(R.id.text);
        text.setText(datas.get(position).getDescription());
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luxna_view2;
    }
}
