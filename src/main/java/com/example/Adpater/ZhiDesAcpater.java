/*
 * Shows intro rows with a name, a description and a circle-cropped cover, alternating two
 * decorative views by row parity. The final row always becomes a fixed "past highlights" entry
 * with a bundled image instead of its own data.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.ZhiHuiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ZhiDesAcpater extends BaseRecycleAdapter<ZhiHuiBean.StrBean.ListBean> {


    public ZhiDesAcpater(List<ZhiHuiBean.StrBean.ListBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {

        return R.layout.adpater_zhitiem_view;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        View view1 = holder.getView(R.id.view1);
        View view2 = holder.getView(R.id.view2);
        // Odd positions show view1 and even ones, including 0, show view2; position 3 shows view1.
        // Both views are set on every bind, so a reused row never keeps the other parity's state.
        if (position % 2 == 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
        }
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        msg.setText(datas.get(position).getDescription());
        ImageView imageView = holder.getView(R.id.icon);
        name.setText(datas.get(position).getName());
        // For a list of 5 items, position 4 has its name and description overwritten with "past
        // highlights" and "past highlights routes", and it shows a local mipmap instead of a
        // network cover.
        if(position==datas.size()-1){
            name.setText("往期风采");
            msg.setText("往期风采路线");
            imageView.setImageResource(R.mipmap.wangqifengcaia);
        }else{
            // Prefixing the URL with an empty string hands Glide a String, and CircleCrop clips
            // the cover into a circle.
            Glide.with(context)
                    .load("" + datas.get(position).getCover_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }

    }
}
