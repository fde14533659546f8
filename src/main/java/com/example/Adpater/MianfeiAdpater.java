package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MianFeiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

/**
 * Binds each free course to a card with a rounded cover, name, HTML-rendered description and play
 * count. It hides the fee badge and the price, since those belong to paid entries in the same
 * adpater_fufei_view layout.
 */
public class MianfeiAdpater extends BaseRecycleAdapter<MianFeiBean.StrBean.ListBean> {
    public MianfeiAdpater(List<MianFeiBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView fei=holder.getView(R.id.fei);
        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView jiage=holder.getView(R.id.jiage);
        TextView shuliang=holder.getView(R.id.shuliang);
        // centerCrop runs before the corner rounding with radius 5, so the rounded corners fit the
        // cropped image.
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
          Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);

          name.setText(datas.get(position).getName());
          // The description is parsed as HTML, so markup from the data is shown as styled text
          // rather than raw tags.
          msg.setText(Html.fromHtml(datas.get(position).getDescription()));
          shuliang.setText(""+datas.get(position).getPlay_num());
        // The fee badge and price are hidden because a free item has neither.
        fei.setVisibility(View.GONE);
        jiage.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }
}
