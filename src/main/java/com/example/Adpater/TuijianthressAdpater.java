/*
 * Binds JifuBean list entries into the fragment_home_adview5 row layout. Each row shows a
 * center-cropped, GlideRoundTransform-processed cover, the item name and its points value. It uses
 * different view ids from the other home adapters, so it only works with a layout that declares
 * img, tea_nam and jifen.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JifuBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianthressAdpater extends BaseRecycleAdapter<JifuBean.StrBean.ListBean> {
    public TuijianthressAdpater(List<JifuBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);
        RequestOptions options = new RequestOptions();

        RequestOptions myOptions = options.centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions)
                .into(img);
        // The name is written into the view with id tea_nam, not name, to match the ids in
        // fragment_home_adview5.
        TextView name = holder.getView(R.id.tea_nam);
        TextView jifen = holder.getView(R.id.jifen);
        name.setText(datas.get(position).getName());
        // Points are converted to text by concatenation, so setText receives a string instead of
        // an int resource id.
        jifen.setText(datas.get(position).getPoints()+"");
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview5;
    }
}
