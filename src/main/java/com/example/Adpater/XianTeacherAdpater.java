/*
 * Shows XainBean master-list entries as rows of adpater_xiante_view. Each row holds a circular
 * avatar and the master's name. Glide loads the avatar with a CircleCrop bitmap transform, so
 * whatever the source shape, the image is cropped to a circle inside the xian_img view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater extends BaseRecycleAdapter<XainBean.StrBean.MasterListBean> {
    public XianTeacherAdpater(List<XainBean.StrBean.MasterListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView cli=holder.getView(R.id.xian_img);
        TextView name=holder.getView(R.id.name);
        // Prefixing "" makes the argument a String; a null avatar is therefore passed as the text
        // "null", not as null.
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
