/*
 * Shows PinglunBean list entries in huifu_view2 rows. Each row has a round avatar, the entry's
 * name, its time run through UtilBox.times, and its content. The huifu container is always hidden.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class HuifuAdpater4 extends BaseRecycleAdapter<PinglunBean.StrBean.ListBean> {



    public HuifuAdpater4(List<PinglunBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.guanli);
        TextView content = holder.getView(com.ms.banner.R.id.content);
        TextView guanli3 = holder.getView(R.id.guanli3);

        RequestOptions myOptions7 = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.moren);
        // CircleCrop rounds the avatar, and the moren image replaces it if loading fails.
        Glide.with(context).load("" + datas.get(position).getAvatar()).apply(myOptions7).into(img);
        guanli3.setText(UtilBox.times(datas.get(position).getCreate_time() + ""));
        LinearLayout huif=holder.getView(R.id.huifu);
        // Prepending "" makes the name a String before setText. By Java string concatenation, a
        // null name is shown as the text "null".
        name.setText(""+datas.get(position).getName());

        huif.setVisibility(View.GONE);

        // The same concatenation applies to content, so a null content is displayed as "null".
        content.setText(""+datas.get(position).getContent());
    }

    @Override
    public int getLayoutId() {

        return R.layout.huifu_view2;

    }
}
