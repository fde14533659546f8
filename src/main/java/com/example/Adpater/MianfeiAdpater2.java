package com.example.Adpater;

import android.content.Context;
import android.view.View;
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

/**
 * Binds each entry to the adpater_fufei_view2 card: rounded cover, name, the master's name after
 * "名师：" and the play count in the price slot. The separate count view and the fee badge are both
 * hidden.
 */
public class MianfeiAdpater2 extends BaseRecycleAdapter<Fagntanliabean.StrBean.ListBean> {
    public MianfeiAdpater2(List<Fagntanliabean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView fei=holder.getView(R.id.fei);
        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView jiage=holder.getView(R.id.jiage);
        TextView shuliang=holder.getView(R.id.shuliang);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);

        name.setText(datas.get(position).getName());
        // Uses the master's name, whereas MianfeiAdpater10 shows the master id in this slot.
        msg.setText("名师："+datas.get(position).getMaster_name());
        shuliang.setText(""+datas.get(position).getPlay_num());
        // The play count is written to shuliang and then hidden, so only the copy in jiage is
        // visible.
        shuliang.setVisibility(View.GONE);
        // The fee badge is hidden on every bind, so no row shows it.
        fei.setVisibility(View.GONE);
        // The price view is reused to carry the play count with a "播放量:" label.
        jiage.setText("播放量:"+datas.get(position).getPlay_num());

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view2;
    }
}
