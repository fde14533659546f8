package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Xue1;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * Binds a ranked list to the shared member row: cover image, name, description and a score
 * followed by "分". The row's position in the list decides its rank badge. The top three rows get
 * medal images, and later rows get their 1-based rank as text.
 */
public class MemberlistAdpatera extends BaseRecycleAdapter<Xue1.StrBean.ListBean> {
    public MemberlistAdpatera(List<Xue1.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView img1=holder.getView(R.id.img1);
        Glide.with(context).load(""+datas.get(position).getCover_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        TextView mingzi=holder.getView(R.id.mingzi);
        TextView mingzi2=holder.getView(R.id.mingzi2);
        TextView poingden=holder.getView(R.id.poingden);
        TextView text1=holder.getView(R.id.text1);

        mingzi.setText(""+datas.get(position).getName());
       mingzi2.setText(""+datas.get(position).getDescription());
       poingden.setText(datas.get(position).getScore()+"分");

        // Both rank views are hidden first, because a recycled holder may still show the badge or
        // number from a different position.
        img1.setVisibility(View.GONE);
        text1.setVisibility(View.GONE);

        // Positions 0, 1 and 2 each get a distinct medal image in img1.
        if (position==0){
            img1.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.onelist);
        }
        if (position==1){
            img1.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.twolist);
        }
        if (position==2){
            img1.setVisibility(View.VISIBLE);
            img1.setImageResource(R.mipmap.thress);
        }
        // From the fourth row on, the rank is position plus one. Position 5, for example, shows
        // "6".
        if (position>2){
            text1.setVisibility(View.VISIBLE);
            text1.setText(""+(position+1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view;
    }
}
