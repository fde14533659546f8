/*
 * Binds order-confirmation rows into adpater_goshop_view2, each with an AmountView for the
 * quantity. When the AmountView reports a new amount, the listener compares it with the row's
 * count to pick the direction. It then stores the new count, posts the direction to the quantity
 * endpoint and calls Huidoa. If the server answers with a nonzero errcode, or the request fails,
 * undo takes back one step and calls back again.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GuigeBean;
import com.example.bean.Querendingdan2;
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

public class GoShopAdpater2 extends BaseRecycleAdapter<Querendingdan2.StrBean.ListBean> {
    /**
     * The owner's callback; it may be null, so each use checks it first.
     */
    public Huidoa huidoa;
    public GoShopAdpater2(List<Querendingdan2.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    public Huidoa getHuidoa() {
        return huidoa;
    }

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        AmountView amountView = holder.getView(R.id.amount_view);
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
        jiage.setText(datas.get(position).getPrice());
        // Every row is given the fixed value 50000 here instead of a per-row stock.
        amountView.setGoods_storage(50000);
        amountView.setGoods_storage1(datas.get(position).getNum());
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

            @Override
            public void onAmountChange(View view, int amount) {
                // E.g. with a count of 3, an amount of 2 gives type 0 and an amount of 4 gives
                // type 1; an unchanged amount of 3 sends nothing and skips the callback.
                if (datas.get(position).getNum() > amount) {
                    type=0;
                    // Here the count is stored before the request in both branches, so the owner's
                    // callback already sees the new value.
                    datas.get(position).setNum(amount);
                    inviDate5(amount, position);
                    if(huidoa!=null){
                        huidoa.onCallback("");
                    }
                } else if (datas.get(position).getNum() < amount) {
                    type=1;
                    datas.get(position).setNum(amount);
                    inviDate5(amount, position);
                    if(huidoa!=null){
                        huidoa.onCallback("");
                    }
                }

            }
        });


    }

    // 0 = decrease, 1 = increase
    public int type;

    /**
     * Only the user id, the row id and the direction go to the server; amount is not sent.
     */
    private void inviDate5(int amount, int position) {
        final Querendingdan2.StrBean.ListBean row = datas.get(position);
        // The step is fixed now because type is shared by all rows and may change before the
        // answer returns; undo removes exactly this one step.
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
    private void undo(Querendingdan2.StrBean.ListBean row, int step) {
        // E.g. a refused increase from 3 to 4 gives 4 - 1 = 3; a refused decrease from 3 to 2
        // gives 2 - (-1) = 3; rebinding then redraws the rows.
        row.setNum(row.getNum() - step);
        notifyDataSetChanged();
        if (huidoa != null) {
            huidoa.onCallback("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_goshop_view2;
    }
}
