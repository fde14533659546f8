/*
 * Binds the goods lines of one order: name, attribute names, quantity prefixed with ×, price
 * prefixed with ￥, and a rounded cover image. The order's status and id come in through the
 * constructor and are shared by all rows. Together with each line's is_comment flag they decide
 * whether the item1 action is shown, and tapping item1 opens PinglunActivity2 for that line.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.PinglunActivity2;
import com.example.bean.DingdanBeana;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class DingAdpater extends BaseRecycleAdapter<DingdanBeana.StrBean.ListBean.OrderInfoBean> {

    /**
     * Status of the order that owns these lines, compared with 0, 1 and 2 on each bind.
     */
    public int staus;
    /**
     * Id of the owning order, sent as the order_id extra when item1 is tapped.
     */
    public int id;
    public DingAdpater(List<DingdanBeana.StrBean.ListBean.OrderInfoBean> datas , Context context,int status,int orderId) {
        super(datas, context);
        this.staus=status;
        this.id = orderId;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
     TextView  name = (holder.getView(R.id.name));
     TextView  guige = (holder.getView(R.id.guige));
     TextView  shuliang = (holder.getView(R.id.shuliang));
     TextView  jiage = (holder.getView(R.id.jiage));
     TextView item1 =  holder.getView(R.id.item1);
     ImageView img =  holder.getView(R.id.img);

        name.setText(datas.get(position).getGoods_name());
        guige.setText(datas.get(position).getAttr_names());
        // The quantity and price are shown after fixed signs; for example a num of 3 and a price
        // of 19.9 show "×3" and "￥19.9".
        shuliang.setText("×"+datas.get(position).getNum());
        jiage.setText("￥"+datas.get(position).getPrice());
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four extras are sent as strings by concatenating with "", so a goods id of
                // 42 arrives as "42".
                context.startActivity(new Intent(context, PinglunActivity2.class)
                        .putExtra("goods_id", ""+datas.get(position).getGoods_id())
                        .putExtra("order_id",""+id)
                        .putExtra("name",""+datas.get(position).getGoods_name())
                        .putExtra("img",""+datas.get(position).getCover_url())
                );

            }
        });
        // Taken together, the checks below show item1 only when the line has no comment yet and
        // the status is neither 0 nor 1. For example, status 2 with is_comment false shows it,
        // status 2 with is_comment true hides it, and status 0 hides it whatever the flag.
        if (staus == 2){
            item1.setVisibility(View.VISIBLE);
        }
        if (datas.get(position).isIs_comment() == true ){
            item1.setVisibility(View.GONE);
        }else {
            item1.setVisibility(View.VISIBLE);
        }
        if (staus == 0){
            item1.setVisibility(View.GONE);
        }
        if (staus == 1){
            item1.setVisibility(View.GONE);
        }
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context,5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(myOptions)
                .into(img);
    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_ite_view;
    }
}
