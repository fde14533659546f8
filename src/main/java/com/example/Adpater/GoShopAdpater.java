/*
 * Binds shopping-cart rows into adpater_goshop_view and lets the user change each row's count with
 * decrease and increase buttons. A tap changes the row's count at once and sets the shared type
 * field to the direction. It then posts that direction with the stored user id and token to the
 * quantity endpoint, and calls the Huidoa callback so the owner can recompute. If the server
 * answers with a nonzero errcode, or the request fails, undo reverses the one-step change and
 * calls back again. The buttons keep the count from going below 1 or above the row's stock.
 */
package com.example.Adpater;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GuigeBean;
import com.example.bean.ShopCarBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.AmountView;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoShopAdpater extends BaseRecycleAdapter<ShopCarBean.StrBean.ListBean> {

    /**
     * The owner's callback, set through setHuidoa; it may be null, so every use checks it first.
     */
    public Huidoa huidoa;
    int anInt=1;
    public GoShopAdpater(List<ShopCarBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        AmountView amountView=holder.getView(R.id.amount_view);
        amountView.setGoods_storage(datas.get(position).getStock());
        amountView.setGoods_storage1(datas.get(position).getNum());
        anInt=anInt+1;
        Log.i("eee",""+datas.get(position).getNum());
        TextView name=holder.getView(R.id.name);
        name.setFilterTouchesWhenObscured(true);
        name.setFocusable(true);
        TextView xinghao=holder.getView(R.id.xinghao);
        TextView jiagemoney=holder.getView(R.id.jiagemoney);
        LinearLayout view1=holder.getView(R.id.xuan_lin);
        ImageView img=holder.getView(R.id.img);
        ImageView xuan=holder.getView(R.id.xuan);
        Button btnDecrease=holder.getView(R.id.btnDecrease);
        // Final so the click listeners below can write the new count into it.
        final TextView etAmount=holder.getView(R.id.addas);
        etAmount.setText(datas.get(position).getNum()+"");
        Button btnIncrease=holder.getView(R.id.btnIncrease);
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a count of 2 the new amount is 1 and the change goes ahead; with a count of
                // 1 it would be 0, so the handler returns and nothing is sent.
                int amount =datas.get(position).getNum();

                amount--;
                if (amount == 0) {

                    return;
                }
                // type must be set before inviDate5 runs, because inviDate5 reads it both for the
                // request and to fix the undo step.
                type=0;
                etAmount.setText("" + amount);
                // The request goes out before setNum here, but inviDate5 keeps only the row and
                // the step, and undo subtracts from whatever count the row holds when the answer
                // arrives, so this order still gives the right result.
                inviDate5(amount,position);
                datas.get(position).setNum(amount);

                if(huidoa!=null){
                    huidoa.onCallback("");
                }

            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count stops at the row's stock, as the decrease stops at 1.
                int amount = datas.get(position).getNum()+1;
                // E.g. with stock 5 and a count of 5, the amount would be 6, so the tap is
                // ignored.
                if (amount > datas.get(position).getStock()) {
                    return;
                }
                type=1;
                etAmount.setText(""+amount);

                datas.get(position).setNum(amount);
                inviDate5(amount,position);
                if(huidoa!=null){
                    huidoa.onCallback("");
                }

            }
        });

        // xuanl must be non-null; only "1" marks the row as selected.
        if(datas.get(position).getXuanl().equals("1")){
            xuan.setSelected(true);
        }else{
            xuan.setSelected(false);
        }
        name.setText(datas.get(position).getGoods_name());
        xinghao.setText(datas.get(position).getAttr_names());
        jiagemoney.setText("￥"+datas.get(position).getPrice());
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
    }
    // 0 = decrease, 1 = increase
    public int type;
    /**
     * Sends only the user id, the row id and the direction, so the server is told up or down, not
     * the new count; amount is not put in the request.
     */
    private void inviDate5(int amount, int position) {
        final ShopCarBean.StrBean.ListBean row = datas.get(position);
        // The step is fixed now because type is shared by all rows, and a later tap may change it
        // before this answer returns; type 1 gives +1, anything else gives -1.
        final int step = type == 1 ? 1 : -1;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", ""+SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", ""+datas.get(position).getId());
        map.put("type", ""+type);

        OkGo.<String>post(MyUrl.shulliangadd)
                .headers("token",SharedPreferenceUtil.getStringData("token")).
                params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        Gson gson = new Gson();
                        GuigeBean mineBean = gson.fromJson(loginstr, GuigeBean.class);
                        // A refused change is undone, so the count and total show what the server
                        // holds, and the server's reason is shown.
                        if (mineBean.getErrcode() != 0) {
                            MyTools.showToast(context, "" + mineBean.getMsg());
                            undo(row, step);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        undo(row, step);
                    }
                });
    }

    /** Takes back a change of step that the server did not make, and tells the owner. */
    private void undo(ShopCarBean.StrBean.ListBean row, int step) {
        // E.g. a refused increase from 3 to 4 has step +1, so 4 - 1 = 3; a refused decrease from 3
        // to 2 has step -1, so 2 - (-1) = 3.
        row.setNum(row.getNum() - step);
        // Rebinding all rows makes the count text show the restored value.
        notifyDataSetChanged();
        if (huidoa != null) {
            huidoa.onCallback("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_goshop_view;
    }
}
