/*
 * Binds Minghsita list items into the same row layout as the collection list, showing a Glide
 * cover with centre crop and a radius-5 rounded transform, the name and the play count. Every row
 * gets the same paid badge and has its selection toggle hidden, so rows here offer no selection.
 */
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
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.List;

public class CollectionAdpater2 extends BaseRecycleAdapter<Minghsita.StrBean.ListBean> {

    public CollectionAdpater2(List<Minghsita.StrBean.ListBean> datas , Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView = (holder.getView(R.id.img));
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.jiejian);
        TextView shuliang = holder.getView(R.id.jiage);
        ImageView fei = holder.getView(R.id.fufei);
        name.setText(datas.get(position).getName());
        // Prefixing "" makes the count a String for setText; for example 7 shows as "7".
        shuliang.setText(""+datas.get(position).getPlay_num());
            // The badge is fixed and does not depend on the item's data, so every row shows the
            // fufei image.
            fei.setImageResource(R.mipmap.fufei);
        ImageView xuan = holder.getView(R.id.xuan);
            // The toggle is hidden on every bind and gets no click listener, so tapping the row's
            // toggle area changes nothing here.
            xuan.setVisibility(View.GONE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_view;
    }

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa1){
        this.huidoa = huidoa1;
    }
}
