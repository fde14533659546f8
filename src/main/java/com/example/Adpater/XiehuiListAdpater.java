/*
 * Binds XiehuiBean list entries into adpater_xiehuiliat_view rows. Each row gets a cover image, a
 * name, and content text parsed from HTML. The cover request center-crops the image and then
 * applies GlideRoundTransform with argument 5, and the request is tied to the adapter's context.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XiehuiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class XiehuiListAdpater extends BaseRecycleAdapter<XiehuiBean.StrBean.ListBean> {
    public XiehuiListAdpater(List<XiehuiBean.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        TextView textView=holder.getView(R.id.name);
        TextView neirong=holder.getView(R.id.neirong);
        RequestOptions options = new RequestOptions();

        // Cropping before GlideRoundTransform means that transform works on a bitmap already sized
        // to fill the img view.
        RequestOptions myOptions = options.centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions)
                .into(img);
        textView.setText(datas.get(position).getName());
        // Html.fromHtml turns the content's markup into a styled Spanned, so tags such as bold or
        // line breaks show as formatting rather than raw text.
        neirong.setText(Html.fromHtml(datas.get(position).getContent()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_xiehuiliat_view;
    }
}
