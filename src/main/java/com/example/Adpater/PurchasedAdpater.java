/*
 * Binds WdeBean items to fragment_home_adview2 cards: a cover loaded by Glide with center crop and
 * GlideRoundTransform, the name, the play count, the HTML-formatted description, and the fufei
 * badge on every card.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.WdeBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class PurchasedAdpater extends BaseRecycleAdapter<WdeBean.StrBean.ListBean> {

    public PurchasedAdpater(List<WdeBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView imageView = holder.getView(R.id.img);
        // The options are rebuilt on every bind and apply only to this load.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView shuliang = holder.getView(R.id.shulaing);
        ImageView vip = holder.getView(R.id.fei2);
        name.setText(datas.get(position).getName());
        // Concatenating onto an empty string turns the play count into text for setText.
        shuliang.setText(""+datas.get(position).getPlay_num());
        // The description is parsed as HTML, so markup such as <b>new</b> shows as bold text
        // rather than raw tags.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // fei2 gets the fufei image unconditionally, and the fei view in the shared layout is not
        // touched.
        vip.setImageResource(R.mipmap.fufei);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview2;
    }
}
