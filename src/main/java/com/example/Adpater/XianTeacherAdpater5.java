/*
 * Shows MeHuodongBean master-list entries as adpater_xiante_view rows, in the same way as the
 * XainBean master adapter. Each avatar is cropped to a circle by Glide's CircleCrop transform and
 * placed in xian_img, and the master's name is set beside it. Both adapters depend on that layout
 * keeping the xian_img and name ids.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MeHuodongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater5 extends BaseRecycleAdapter<MeHuodongBean.StrBean.MasterListBean>  {
    public XianTeacherAdpater5(List<MeHuodongBean.StrBean.MasterListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView cli=holder.getView(R.id.xian_img);
        TextView name=holder.getView(R.id.name);
        // The "" prefix turns the avatar value into a String before loading; a null value becomes
        // the literal text "null".
        Glide.with(context).load(""+datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(cli);
        name.setText(datas.get(position).getName());

    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_xiante_view;
    }
}
