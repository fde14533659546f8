/*
 * Shows a list of Luxides photo entries, each row holding a description and a cover picture, in
 * the activity_luxna_view2 layout. bindData sets the text from the item's description and then
 * loads its cover_url through Glide with center-crop and GlideRoundTransform.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class ItemDesAdpater extends BaseRecycleAdapter<Luxides.StrBean.ActivityBean.PhotosBean> {
    public ItemDesAdpater(List<Luxides.StrBean.ActivityBean.PhotosBean> datas, Context context) {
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
