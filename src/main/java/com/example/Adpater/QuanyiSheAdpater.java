/*
 * Binds QuanyiBean entries into fragment_home_adview8 ranking cards: a rounded cover image, a
 * circle-cropped avatar, the nickname, the title, the like count, and a rank icon chosen by row
 * position. Only the first ten positions get an icon and later rows hide it, which is why the icon
 * is made visible again before one is chosen.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.QuanyiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class QuanyiSheAdpater extends BaseRecycleAdapter<QuanyiBean.StrBean.ListBean> {

    public QuanyiSheAdpater(List<QuanyiBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView imageView = holder.getView(R.id.img);
        ImageView peixun = holder.getView(R.id.peixun);
        ImageView touxiang = holder.getView(R.id.touxiang);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(datas.get(position).getImage()).apply(myOptions).into(imageView);
        // The avatar goes through Glide's CircleCrop before display.
        Glide.with(context).load(""+datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(touxiang);
        TextView tea_nam = holder.getView(R.id.tea_nam);
        TextView name = holder.getView(R.id.name);
        TextView jifen = holder.getView(R.id.jifen);

        name.setText(datas.get(position).getNick_name());
        tea_nam.setText(datas.get(position).getTitle());
        // The like count is concatenated onto an empty string so that setText receives text.
        jifen.setText(""+datas.get(position).getLike());

        // recycled views may have had the rank icon hidden
        peixun.setVisibility(View.VISIBLE);
        // Positions 0 to 9 each map to their own mipmap icon, a through i with en at position 7;
        // position 0 is the top of the list.
        if (position==0){
            peixun.setImageResource(R.mipmap.a);
        }
        if (position==1){
            peixun.setImageResource(R.mipmap.b);
        }
        if (position==2){
            peixun.setImageResource(R.mipmap.c);
        }
        if (position==3){
            peixun.setImageResource(R.mipmap.d);
        }
        if (position==4){
            peixun.setImageResource(R.mipmap.e);
        }
        if (position==5){
            peixun.setImageResource(R.mipmap.f);
        }
        if (position==6){
            peixun.setImageResource(R.mipmap.g);
        }
        if (position==7){
            peixun.setImageResource(R.mipmap.en);
        }
        if (position==8){
            peixun.setImageResource(R.mipmap.h);
        }
        if (position==9){
            peixun.setImageResource(R.mipmap.i);
        }
        // From position 10 on, no rank icon is shown; e.g. the eleventh row hides peixun.
        if (position>=10){
            peixun.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview8;
    }
}
