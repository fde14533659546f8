/*
 * Binds each student to the shared member row, showing only a circular avatar and a nickname. The
 * second text line is cleared and the score view is hidden, because the same layout is also used
 * by the ranking list.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Xuewyuanshji;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MemberAdpater3 extends BaseRecycleAdapter<Xuewyuanshji.StrBean.ListBean> {
    public MemberAdpater3(List<Xuewyuanshji.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        Glide.with(context).load(""+datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        TextView mingzi=holder.getView(R.id.mingzi);
        TextView mingzi2=holder.getView(R.id.mingzi2);
        TextView poingden=holder.getView(R.id.poingden);
        mingzi.setText(""+datas.get(position).getNick_name());
        // The second line is cleared explicitly so the row does not show the layout's default
        // text.
        mingzi2.setText("");
        // The score field belongs to the ranking use of this layout and has no value here.
        poingden.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view;
    }
}
