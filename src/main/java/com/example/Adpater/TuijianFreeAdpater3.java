/*
 * Fills rows of the home fee-view layout from Fagntanliabean list entries. Each row gets its cover
 * through Glide, its name, its play count and, in the msg field, the master's name. It shares the
 * row layout with the home free-course adapters, so that layout must keep the img, name, cishu and
 * msg ids.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Fagntanliabean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianFreeAdpater3 extends BaseRecycleAdapter<Fagntanliabean.StrBean.ListBean> {
    public TuijianFreeAdpater3(List<Fagntanliabean.StrBean.ListBean> datas, Context context) {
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
        // The empty-string concatenation turns the count into text and avoids setText(int), which
        // would look the number up as a resource id.
        cishu.setText(datas.get(position).getPlay_num() + "");
        msg.setText(datas.get(position).getMaster_name());
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feeview;
    }
}
