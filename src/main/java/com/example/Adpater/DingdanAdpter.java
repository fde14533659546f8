/*
 * Shows the user's orders, one row per order, each with its number, its total and a nested list of
 * goods lines bound by DingAdpater. Each order's status selects its action buttons: 0 offers
 * cancel and pay, 1 offers logistics and confirm receipt, and 2 offers delete. Cancel and delete
 * both call inviDate5, which removes the order from the list on success. Confirm receipt calls
 * inviDate6, which sets the status to 2 and rebinds. Both requests send the stored user id and
 * token, and on success both store "wu" under shangchu1 and shangchu2.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.activity.DingDanDesActivity;
import com.example.activity.WuliuDesActivity;
import com.example.bean.DingdanBeana;
import com.example.bean.GuigeBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingdanAdpter extends BaseRecycleAdapter<DingdanBeana.StrBean.ListBean> {

    /**
     * Optional listener: inviDate6 calls it with an empty string after a confirmed receipt, and
     * nothing is called while it is null.
     */
    public Huidoa huidoa;
    public void setHuidoa(Huidoa huidoa1){
        this.huidoa =huidoa1;
    }

    public DingdanAdpter(List<DingdanBeana.StrBean.ListBean> datas , Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        TextView order_text = holder.getView(R.id.order_text);
        // A new DingAdpater is built on every bind with the order's goods list plus its status and
        // id, which it needs to decide whether each line offers the review action.
        DingAdpater dingAdpater = new DingAdpater(datas.get(position).getOrder_info(),context,
                datas.get(position).getStatus(),datas.get(position).getId());
        final LinearLayoutManager layoutManager4 = new LinearLayoutManager(context) ;
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = holder.getView(R.id.recy_item);
        // The click ignores the inner index i and uses the outer position, so tapping any goods
        // line opens the details of the whole order. Status 0, 1 and 2 pass the matching type
        // string "0", "1" or "2", and any other status opens nothing.
        dingAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (datas.get(position).getStatus() == 1){
                    context.startActivity(new Intent(context,DingDanDesActivity.class).putExtra("id",""+datas.get(position).getId()).putExtra("type","1"));
                }
                if (datas.get(position).getStatus() == 2){
                    context.startActivity(new Intent(context,DingDanDesActivity.class).putExtra("id",""+datas.get(position).getId()).putExtra("type","2"));
                }
                if (datas.get(position).getStatus() == 0){
                    context.startActivity(new Intent(context,DingDanDesActivity.class).putExtra("id",""+datas.get(position).getId()).putExtra("type","0"));
                }
            }
        });
       recyclerView.setLayoutManager(layoutManager4);
       recyclerView.setAdapter(dingAdpater);
       TextView heji = holder.getView(R.id.heji);
       TextView zhunbei = holder.getView(R.id.zhunbei);
       LinearLayout zhunbei1 = holder.getView(R.id.zhunbei2);
       TextView item1 = holder.getView(R.id.item1);
       TextView item2 = holder.getView(R.id.item2);
        // The order number follows a fixed label and the total follows ￥; for example a total of
        // 99.5 shows "￥99.5".
        order_text.setText("订单编号："+datas.get(position).getOrder_number());
        heji.setText("￥"+datas.get(position).getTotal_price());
        // Both shipping hints are hidden first so that only the status 1 branch below can show one
        // of them. Without this, a row bound earlier with status 1 could keep its hint.
        zhunbei.setVisibility(View.GONE);
        zhunbei1.setVisibility(View.GONE);
        // Status 0 (unpaid): item1 reads "cancel order" and item2 reads "pay now".
        if (datas.get(position).getStatus() == 0){
          item2.setVisibility(View.VISIBLE);
          item1.setVisibility(View.VISIBLE);
          item1.setText("取消订单");
          item2.setText("立即支付");
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read again at click time because the item can change after
                    // binding, for example when inviDate6 sets it to 2. In that case the tap does
                    // nothing; otherwise it only opens the details screen with type "0".
                    if (datas.get(position).getStatus() == 0){
                    context.startActivity(new Intent(context,DingDanDesActivity.class).putExtra("id",""+datas.get(position).getId()).putExtra("type","0"));
                    }
                }
            });
            item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A confirmation dialog comes first. Only the positive button sends the cancel
                    // request; the neutral and negative callbacks have empty bodies.
                    new MaterialDialog.Builder(context)
                            .title("取消订单")
                            .content("是否要取消订单？")
                            .positiveText("确认")
                            .negativeText("取消")
                            //此对话框上的“确定”按钮回调。
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Cancelling uses the same request as deleting a status 2
                                    // order below.
                                    inviDate5(position);
                                }
                            })
                            //此对话框的“中立”操作按钮上的回调。
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            //此对话框上的“否定”操作按钮回调
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .show();

                }
            });
        }
        // Status 1: without a tracking id, the logistics button is hidden and zhunbei is shown.
        // With one, zhunbei2 and the logistics button are shown. The confirm-receipt button in
        // item2 shows in both cases.
        if (datas.get(position).getStatus() == 1){
            if (datas.get(position).getTracking_id()==null){
                item1.setVisibility(View.GONE);
                zhunbei.setVisibility(View.VISIBLE);
                zhunbei1.setVisibility(View.GONE);
            }else {
                zhunbei.setVisibility(View.GONE);
                zhunbei1.setVisibility(View.VISIBLE);
                item1.setVisibility(View.VISIBLE);
            }
           item2.setVisibility(View.VISIBLE);
           item1.setText("物流信息");
           item2.setText("确认收货");
           item1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The logistics screen gets the order id as a string, for example "57".
                   context.startActivity(new Intent(context,WuliuDesActivity.class).putExtra("id",""+datas.get(position).getId()));
               }
           });
            item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(context)
                            .title("确认收货")
                            .content("是否要确认收货？")
                            .positiveText("确认")
                            .negativeText("取消")
                            //此对话框上的“确定”按钮回调。
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // On success the order becomes status 2, so the rebind
                                    // replaces these two buttons with a single delete button.
                                    inviDate6(position);
                                }
                            })
                            //此对话框的“中立”操作按钮上的回调。
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            //此对话框上的“否定”操作按钮回调
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .show();

                }
            });
        }
        // Status 2: only item1 is shown, labelled "delete order", and like cancel it goes through
        // inviDate5 after a confirmation dialog.
        if (datas.get(position).getStatus() == 2){
             item1.setText("删除订单");
             item1.setVisibility(View.VISIBLE);
             item1.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     new MaterialDialog.Builder(context)
                             .title("删除订单")
                             .content("是否要删除订单？")
                             .positiveText("确认")
                             .negativeText("取消")
                             //此对话框上的“确定”按钮回调。
                             .onPositive(new MaterialDialog.SingleButtonCallback() {
                                 @Override
                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                     inviDate5(position);
                                 }
                             })
                             //此对话框的“中立”操作按钮上的回调。
                             .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                 @Override
                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                 }
                             })
                             //此对话框上的“否定”操作按钮回调
                             .onNegative(new MaterialDialog.SingleButtonCallback() {
                                 @Override
                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                 }
                             })
                             .show();

                 }
             });
            // item2 is hidden explicitly because a row bound earlier with status 0 or 1 could
            // leave it visible.
            item2.setVisibility(View.GONE);
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view;
    }

    /**
     * Posts user_id and order_id with the token header to MyUrl.quxiao. errcode below 0 is
     * ignored. errcode 0 removes the row of the order that was sent and stores "wu"
     * under shangchu1 and shangchu2. Positive codes do nothing, and network errors only reach the
     * default handler.
     */
    private void inviDate5(final int position){
        // The item is captured before the request so that the response removes that exact order by
        // identity. By then the position may point at another row if an earlier removal shifted
        // the list.
        final DingdanBeana.StrBean.ListBean order = datas.get(position);
        Map<String,String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+"");
        map.put("order_id", datas.get(position).getId()+"");
        OkGo.<String>post(MyUrl.quxiao)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                        if (mineBean.getErrcode() <0){
                            return;
                        }
                        if (mineBean.getErrcode() ==0){
                            datas.remove(order);
                            notifyDataSetChanged();
                            SharedPreferenceUtil.SaveData("shangchu1","wu");
                            SharedPreferenceUtil.SaveData("shangchu2","wu");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts user_id and order_id with the token header to MyUrl.querenshouhuo to confirm receipt.
     * An errcode below 0 returns early and positive codes are ignored. An errcode of 0 marks the
     * order as status 2, notifies huidoa, stores "wu" under shangchu1 and shangchu2, and rebinds
     * the list.
     */
    private void inviDate6(final int position){
        Map<String,String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id")+"");
        map.put("order_id", datas.get(position).getId()+"");
        OkGo.<String>post(MyUrl.querenshouhuo)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                        if (mineBean.getErrcode() <0){
                            return;
                        }
                        if (mineBean.getErrcode() ==0){
                            // Unlike inviDate5, the item is looked up by position when the
                            // response arrives, so the position must still point at the same order
                            // then.
                            datas.get(position).setStatus(2);
                            if (huidoa != null){
                                // The listener is told before the rebind and receives an empty
                                // string, since no position is passed.
                                huidoa.onCallback("");
                            }
                            SharedPreferenceUtil.SaveData("shangchu1","wu");
                            SharedPreferenceUtil.SaveData("shangchu2","wu");
                            // Rebinding redraws this order with the status 2 buttons.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the StringCallback default runs, so a failed request leaves the
                        // list, the status and the stored values unchanged.
                        super.onError(response);
                    }
                });
    }
}
