/*
 * Lists XiehuiyaunBean.StrBean.ListBean members in the adpater_meber_view layout. Each row shows a
 * circular avatar and the member's nick name in the mingzi view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XiehuiyaunBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MemberAdpater extends BaseRecycleAdapter<XiehuiyaunBean.StrBean.ListBean> {
    public MemberAdpater(List<XiehuiyaunBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);
        // Prefixing with an empty string makes the avatar a String even when the getter returns
        // null. If the load then fails, the R.mipmap.moren image is shown.
        Glide.with(context).load(""+datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                .into(img);
        TextView mingzi = holder.getView(R.id.mingzi);
        mingzi.setText(datas.get(position).getNick_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view;
    }


}
