/*
 * Binds free-course entries from the home list data into rows of the home fee-view layout, one
 * entry per position. For each row it loads the cover image with Glide, then fills in the course
 * name, the play count and the description, with the description's HTML markup rendered as styled
 * text.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianFreeAdpater extends BaseRecycleAdapter<HomeListBean.StrBean.FreeCourseBean> {
    public TuijianFreeAdpater(List<HomeListBean.StrBean.FreeCourseBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        RequestOptions options = new RequestOptions();
        RequestOptions myOptions = options.transform(new GlideRoundTransform(context, 10));
        // Glide ties the load to the context's lifecycle, and into() replaces any earlier request
        // on this ImageView, so a recycled row does not end up showing an older cover.
        Glide.with(context).load(datas.get(position).getCover_url()).into(img);
        TextView name = holder.getView(R.id.name);
        TextView cishu = holder.getView(R.id.cishu);
        TextView msg = holder.getView(R.id.msg);
        name.setText(datas.get(position).getName());
        // Appending "" turns the play count into text. If the count is an int, passing it alone
        // would call setText(int), which treats the number as a string resource id.
        cishu.setText(datas.get(position).getPlay_num() + "");
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));//富文本标签
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feeview;
    }
}
