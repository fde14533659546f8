/*
 * Binds each ShcangBean list item into a collection row: a cover loaded through Glide with centre
 * crop and a rounded transform of 5, the name, the play count, the description parsed as HTML, a
 * badge chosen from watch_set and mem_level, and a selection toggle. The toggle keeps its state in
 * the item's ty2 string, so the state survives rebinding. Each click rebinds all rows and then
 * reports the clicked position to the Huidoa callback set through setHuidoa.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.ShcangBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.List;

public class CollectionAdpater extends BaseRecycleAdapter<ShcangBean.StrBean.ListBean>{
    public CollectionAdpater(List<ShcangBean.StrBean.ListBean> datas , Context context) {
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
        // Prefixing "" builds a String, so setText shows the count as text; for example 12 becomes
        // "12".
        shuliang.setText(""+datas.get(position).getPlay_num());
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // watch_set 1 picks a badge by mem_level 0, 1 or 2. watch_set 2 shows the paid badge. Any
        // other value shows no badge.
        fei.setImageDrawable(null);
        // The badge view was cleared just above, so if watch_set is 1 and mem_level is outside 0
        // to 2, no badge is shown.
        if(datas.get(position).getWatch_set() == 1) {
            if(datas.get(position).getMem_level() == 0) {
                fei.setImageResource(R.mipmap.vipaa);
            }
            if(datas.get(position).getMem_level() == 1) {
                fei.setImageResource(R.mipmap.vip2);
            }
            if(datas.get(position).getMem_level() == 2) {
                fei.setImageResource(R.mipmap.vip3);
            }
        }
        if(datas.get(position).getWatch_set() == 2) {
            fei.setImageResource(R.mipmap.fufei);
        }

        ImageView xuan = holder.getView(R.id.xuan);
        // A ty1 of "0" hides the toggle and any other string shows it; in the same way a ty2 of
        // "0" draws it unselected and any other value draws it selected.
        if(datas.get(position).getTy1().equals("0")){
            xuan.setVisibility(View.GONE);
        }else {
            xuan.setVisibility(View.VISIBLE);
        }
        if(datas.get(position).getTy2().equals("0")){
            xuan.setSelected(false);
        }else {
            xuan.setSelected(true);
        }
        xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips ty2 between "0" and "1", and any value other than "0", such as "2", also
                // becomes "0". notifyDataSetChanged then rebinds so the selected state is redrawn
                // from ty2, and the callback gets the position as text, for example "3".
                if(datas.get(position).getTy2().equals("0")){
                    datas.get(position).setTy2("1");
                }else {
                    datas.get(position).setTy2("0");
                }
                notifyDataSetChanged();
                if (huidoa != null){
                    huidoa.onCallback(""+position);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_view;
    }

    /**
     * Receiver for toggle clicks. It stays null until setHuidoa is called, and while it is null a
     * click only updates the data.
     */
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa1){
        this.huidoa = huidoa1;
    }
}
