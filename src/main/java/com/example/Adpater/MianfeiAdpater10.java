package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Minghsita;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

/**
 * Binds each master-video entry to the adpater_fufei_view2 card: rounded cover, name, the master
 * id after "名师：" and the play count. The play count is shown in the price view, the separate count
 * view is hidden, and the paid badge image is set.
 */
public class MianfeiAdpater10 extends BaseRecycleAdapter<Minghsita.StrBean.ListBean> {
    public MianfeiAdpater10(List<Minghsita.StrBean.ListBean> datas, Context context) {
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
          // Shows getMaster_id after the label, while MianfeiAdpater2 shows getMaster_name on the
          // same layout.
          msg.setText("名师："+datas.get(position).getMaster_id());
          shuliang.setText(""+datas.get(position).getPlay_num());
          // The count is written and then hidden, so the only visible play count is the one placed
          // in jiage below.
          shuliang.setVisibility(View.GONE);
          jiage.setText("播放量:"+datas.get(position).getPlay_num());
          // The paid badge is never made visible or invisible here, so its visibility comes from
          // the layout.
          fei.setImageResource(R.mipmap.fufei);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view2;
    }
}
