/*
 * Binds YikatongdesBean list items into a simple row. Each row shows a cover loaded by Glide with
 * centre crop and a rounded transform of radius 5, the name in text1, and the description in
 * text2. The description is parsed with Html.fromHtml, so its markup shows as styled text rather
 * than raw tags.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.YikatongdesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class DingAdpater2 extends BaseRecycleAdapter<YikatongdesBean.StrBean.ListBean> {

    public int staus;
    public int id;
    public DingAdpater2(List<YikatongdesBean.StrBean.ListBean> datas , Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView text1 = holder.getView(R.id.text1);
        TextView text2 = holder.getView(R.id.text2);
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        text1.setText(datas.get(position).getName());
        // For example, a description of "<i>Note</i>" shows "Note" in italics.
        text2.setText(Html.fromHtml(datas.get(position).getDescription()));
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_ite_view2;
    }
}
