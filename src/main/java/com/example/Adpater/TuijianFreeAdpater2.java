/*
 * Binds interview entries from the home list data into rows of the same home fee-view layout that
 * the free-course list uses. Each row gets its cover from Glide, plus its name, play count and
 * description. The description is set as plain text here, without Html.fromHtml, so any tags in it
 * appear literally.
 */
package com.example.Adpater;

import android.content.Context;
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

public class TuijianFreeAdpater2 extends BaseRecycleAdapter<HomeListBean.StrBean.InterviewBean> {
    public TuijianFreeAdpater2(List<HomeListBean.StrBean.InterviewBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        RequestOptions options = new RequestOptions();
        RequestOptions myOptions = options.transform(new GlideRoundTransform(context, 10));
        Glide.with(context).load(datas.get(position).getCover_url()).into(img);
        TextView name = holder.getView(R.id.name);
        TextView cishu = holder.getView(R.id.cishu);
        TextView msg = holder.getView(R.id.msg);
        name.setText(datas.get(position).getName());
        // Concatenating with "" gives setText a CharSequence rather than a number, which
        // setText(int) would read as a resource id.
        cishu.setText(datas.get(position).getPlay_num() + "");
        msg.setText(datas.get(position).getDescription());
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feeview;
    }
}
