/*
 * Lists saved addresses and wires actions on each row. Edit opens EditAddAdrssActivity with the
 * entry's id. Tapping the default marker on an entry that is not the default posts a set-default
 * request. Delete asks for confirmation before it posts a delete request. Both requests send
 * user_id and id as form parameters with the stored token as a header, and parse the reply as
 * XuanAdBean. They show its msg unless errcode is negative and notify the Huidoa listener when
 * errcode is 0. Only a delete also changes the local list.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.activity.EditAddAdrssActivity;
import com.example.bean.XuanAdBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.MyTools;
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

public class AdreaaAdpater extends BaseRecycleAdapter<XuanAdBean.StrBean.ListBean> {


    /**
     * Notified after a successful set-default or delete; when it is null, nothing outside the
     * adapter is told.
     */
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public AdreaaAdpater(List<XuanAdBean.StrBean.ListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView dizhi=holder.getView(R.id.dizhi);
        TextView moren=holder.getView(R.id.moren);
        TextView shanchu=holder.getView(R.id.shanchu);
        // Name and phone are joined by three spaces. The address line is the province, city and
        // area values followed by the street text, with no separators between them.
        name.setText(datas.get(position).getRealname()+"   "+datas.get(position).getPhone());
        dizhi.setText(datas.get(position).getProvince_id()+datas.get(position).getCity_id()
                +datas.get(position).getArea_id()+datas.get(position).getAddress());
        TextView bianji=holder.getView(R.id.bianji);
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a String extra under the key id.
                context.startActivity(new Intent(context, EditAddAdrssActivity.class).putExtra("id",""+datas.get(position).getId()));
            }
        });
        // Only is_default equal to 1 marks the entry as default; any other value clears the
        // selected state. Both branches set the state explicitly.
        if(datas.get(position).getIs_default()==1){
            moren.setSelected(true);
        }else {
            moren.setSelected(false);
        }

        moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the entry that is already the default sends no request.
                if(datas.get(position).getIs_default()==1){
                }else {
                    inviDate4(position);
                }

            }
        });

        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only from the positive button. The neutral and negative callbacks
                // are empty, so those choices send no request.
                new MaterialDialog.Builder(context)
                        .title("删除地址")
                        .content("是否要删除地址？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                inviDate3(position);

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Asks the server to make this entry the default. The local list is left unchanged, so the
     * markers shown on the rows are not updated here.
     */
    private void inviDate4(int position) {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns the stored value into text; a null value would be sent as the
        // text null.
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", datas.get(position).getId() + "");
        OkGo.<String>post(MyUrl.morendizhi).
                headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        XuanAdBean mineBean = new Gson().fromJson(loginstr, XuanAdBean.class);
                        // A negative errcode is dropped without any message. Zero or a positive
                        // value shows the server's msg, and only zero notifies the listener.
                        if (mineBean.getErrcode() < 0) {

                        } else {
                            MyTools.showToast(context, mineBean.getMsg());
                            if (mineBean.getErrcode() == 0) {

                                if (huidoa != null) {
                                    huidoa.onCallback("");
                                }


                            }

                        }


                    }

                    // Failures reach only the base StringCallback handling; no message or listener
                    // call happens here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });
    }

    /**
     * Deletes the entry on the server and, once the server confirms, from the local list as well.
     */
    private void inviDate3(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        // The entry is captured before the request so the success handler can remove that same
        // object. If rows were added or removed while the request was pending, removing by the old
        // index could drop a different entry.
        final XuanAdBean.StrBean.ListBean item = datas.get(position);
        map.put("id", item.getId()+"");
        OkGo.<String>post(MyUrl.delectaddadressiste).
                headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();

                        XuanAdBean mineBean = new Gson().fromJson(loginstr, XuanAdBean.class);
                        // Same reply rule as the set-default request: negative errcode does
                        // nothing, non-negative shows msg, zero means the delete succeeded.
                        if (mineBean.getErrcode() < 0) {

                        } else {
                            MyTools.showToast(context, mineBean.getMsg());
                            if (mineBean.getErrcode() == 0) {


                                // remove(Object) drops the first equal entry, and the list is
                                // redrawn before the listener is told.
                                datas.remove(item);
                                notifyDataSetChanged();
                                if (huidoa != null) {
                                    huidoa.onCallback("");
                                }


                            }

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dizhi_view;
    }


}
