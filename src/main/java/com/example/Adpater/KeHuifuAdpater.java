/*
 * Lists PingjiaBean entries in the huifu_view3 layout. Each row shows the author's avatar and nick
 * name, which come from the item's nested user_info, along with the entry's content and creation
 * time. The avatar load and the three text assignments are independent, so their order does not
 * affect the result.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.PingjiaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class KeHuifuAdpater extends BaseRecycleAdapter<PingjiaBean.StrBean.ListBean> {
    public KeHuifuAdpater(List<PingjiaBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.guanli);
        TextView content1 = holder.getView(R.id.content);
        TextView guanli3 = holder.getView(R.id.guanli3);
        // CircleCrop clips the avatar to a circle, and R.mipmap.moren is shown in its place if the
        // load fails. getUser_info() must return an object here and on the nick-name line below.
        Glide.with(context).load(datas.get(position).getUser_info().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                .into(img);
        LinearLayout view = holder.getView(R.id.huifu);
        content1.setText(datas.get(position).getContent());
        name.setText(datas.get(position).getUser_info().getNick_name());
        // create_time is shown exactly as the bean returns it, with no date parsing or formatting.
        guanli3.setText(datas.get(position).getCreate_time());

    }

    @Override
    public int getLayoutId() {
        return R.layout.huifu_view3;
    }


}
