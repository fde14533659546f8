/*
 * Binds each comment entry to a row with a round avatar, nickname, level, formatted creation time
 * and content, and hides the reply area for every row. getLayoutId supplies the row layout used by
 * the base adapter.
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
import com.example.bean.PingjiaBeanda;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class MemberAdpater11 extends BaseRecycleAdapter<PingjiaBeanda.StrBean.ListBean> {
    public MemberAdpater11(List<PingjiaBeanda.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        TextView name=holder.getView(R.id.guanli);
        // This id is taken from the banner library's R class, not from the app's own R.
        TextView content=holder.getView(com.ms.banner.R.id.content);
        TextView guanli3=holder.getView(R.id.guanli3);
        TextView xinghao=holder.getView(R.id.xinghao);
        // If getLevel returns a number, the empty-string prefix matters, because TextView.setText
        // with an int would treat the value as a string resource id.
        xinghao.setText(""+datas.get(position).getLevel());

        // The avatar is cropped to a circle, and R.mipmap.moren is shown if the load fails.
        Glide.with(context).load(""+datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);

        // The creation time is turned into a string and handed to UtilBox.times, which produces
        // the displayed text.
        guanli3.setText(UtilBox.times(""+datas.get(position).getCreate_time()));

        LinearLayout huif=holder.getView(R.id.huifu);


        name.setText(""+datas.get(position).getNick_name());
        // Replies are never shown in this list, so the reply block is hidden on every bind.
        huif.setVisibility(View.GONE);

        content.setText(""+datas.get(position).getContent());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view11;
    }
}
