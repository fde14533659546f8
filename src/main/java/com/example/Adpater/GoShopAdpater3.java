/*
 * Binds read-only order lines into adpater_goshop_view3: the cover, the name, the spec, the price
 * with a trailing yuan sign and the count. Each row has a review button that opens
 * PinglunActivity2 with the goods id, the adapter's order id, the goods name and the cover URL.
 * The button's visibility comes from the order status given to the constructor and the row's
 * is_comment flag.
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
import com.example.bean.DingdanBwean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.List;

public class GoShopAdpater3 extends BaseRecycleAdapter<DingdanBwean.StrBean.OrderInfoBean> {
    public Huidoa huidoa;

    public Huidoa getHuidoa() {
        return huidoa;
    }

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }
    public String Steudf;
    public String id;
    /**
     * stdus is kept as Steudf and compared with "0", "1" and "2", so it must be non-null; id is
     * the order id sent with every review.
     */
    public GoShopAdpater3(List<DingdanBwean.StrBean.OrderInfoBean> datas, Context context,String stdus,String id) {
        super(datas, context);
        Steudf=stdus;
        this.id=id;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        TextView amountView = holder.getView(R.id.view);
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        TextView guige = holder.getView(R.id.guige);
        TextView jiage = holder.getView(R.id.jiage);
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        name.setText(datas.get(position).getGoods_name());
        guige.setText(datas.get(position).getAttr_names()
        );
        jiage.setText(datas.get(position).getPrice()+"￥");
        // E.g. a count of 3 shows as "×3".
        amountView.setText("×"+datas.get(position).getNum());
        final TextView item1=holder.getView(R.id.item1);
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each extra is made text with "" except goods_id, which uses a trailing "", so
                // the activity receives every value as a string.
                context.startActivity(new Intent(context,PinglunActivity2.class).putExtra("goods_id",datas.get(position).getGoods_id()+"").putExtra("order_id",""+id).putExtra("name",""+datas.get(position).getGoods_name()).putExtra("img",""+datas.get(position).getCover_url()));
            }
        });
        // The checks run in order and later ones win. The "2" branch is always overwritten by the
        // is_comment check. Statuses "0" and "1" hide the button whatever the flag says. For any
        // other status, a commented row hides it and an uncommented row shows it. E.g. status "2"
        // on a commented row gives GONE, and status "3" on an uncommented row gives VISIBLE.
        if(Steudf.equals("2")){
            item1.setVisibility(View.VISIBLE);
        }
        if(datas.get(position).isIs_comment()){
            item1.setVisibility(View.GONE);
        }else{
            item1.setVisibility(View.VISIBLE);
        }
        if(Steudf.equals("0")){

            item1.setVisibility(View.GONE);
        }
        if(Steudf.equals("1")){
            item1.setVisibility(View.GONE);
        }


    }
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.adpater_goshop_view3;
    }
}
