/*
 * Binds each fan entry into adpater_fans_view with a circular avatar, the name and a fan-count
 * line.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.FsansBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class FansAdpater extends BaseRecycleAdapter<FsansBean.StrBean.ListBean> {


    public FansAdpater(List<FsansBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        Glide.with(context).load(datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
        TextView naem=holder.getView(R.id.naem);
        TextView shuliang=holder.getView(R.id.shuliang);
        naem.setText(datas.get(position).getName());
        // The count is wrapped in a fixed label, e.g. a fans_num of 12 shows as "粉丝数：12人".
        shuliang.setText("粉丝数："+datas.get(position).getFans_num()+"人");
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fans_view;
    }
}
