/*
 * Shows YUyueBean bookings in adpater_pay_view2 rows with the name, the start time and a cancel or
 * finished marker chosen by status. The contact number passed to the constructor serves every row.
 * Tapping cancel opens a MaterialDialog that shows this number, and its positive button passes the
 * number to UtilBox.callPhone.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.bean.YUyueBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class PayAdpater1 extends BaseRecycleAdapter<YUyueBean.StrBean.ListBean> {

    /**
     * Number used for cancelling. It is set once in the constructor and is the same for the whole
     * list.
     */
    private String mobile;
    public PayAdpater1(List<YUyueBean.StrBean.ListBean> datas, Context context, String mobile) {
        super(datas, context);
        this.mobile=mobile;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView quxiaoyuyue = holder.getView(R.id.quxiaoyuyue);
        TextView jieshu = holder.getView(R.id.jieshu);
        name.setText(datas.get(position).getName());
        time.setText("活动时间："+datas.get(position).getStart_time());
        // Both markers start hidden so a recycled row drops its previous booking's state; a status
        // other than 0, 1 or 2 leaves both hidden.
        quxiaoyuyue.setVisibility(View.GONE);
        jieshu.setVisibility(View.GONE);
        // Statuses 1 and 0 both show the cancel text, while status 2 shows the finished marker
        // instead.
        if(datas.get(position).getStatus()==1){
            quxiaoyuyue.setVisibility(View.VISIBLE);
            jieshu.setVisibility(View.GONE);
        }
        if (datas.get(position).getStatus()==0){

            quxiaoyuyue.setVisibility(View.VISIBLE);
            jieshu.setVisibility(View.GONE);
        }
        if (datas.get(position).getStatus()==2){

            quxiaoyuyue.setVisibility(View.GONE);
            jieshu.setVisibility(View.VISIBLE);
        }

        // A fresh listener replaces the old one on each bind. It reads only the shared mobile, not
        // the row, so every row opens the same dialog.
        quxiaoyuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // 弹窗
                new MaterialDialog.Builder(context)
                        .title("取消报名")
                        .content("拨打下方电话取消报名\n"+mobile)
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                UtilBox.callPhone(context,""+mobile);
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            // The neutral and negative callbacks do nothing, and no neutral text
                            // is set.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_pay_view2;
    }
}
