/*
 * Lists GaunzhuBeanRE entries with a circular avatar, a nick name and a gaunzhu button in the
 * adpater_meguanzhu_view layout. Tapping the button posts the stored user_id and the row's
 * attention_id to MyUrl.wangqilist22, with the stored token sent as a header. The response is
 * parsed back into GaunzhuBeanRE. Only an errcode of 0 removes the row and refreshes the list,
 * which keeps the list and the server in step.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.GaunzhuBeanRE;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MegauznhuAdpater extends BaseRecycleAdapter<GaunzhuBeanRE.StrBean.ListBean> {
    public MegauznhuAdpater(List<GaunzhuBeanRE.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView text = holder.getView(R.id.text);
        TextView gaunzhu = holder.getView(R.id.gaunzhu);
        // The avatar uses CircleCrop and has no error drawable.
        Glide.with(context).load(datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
        text.setText(datas.get(position).getNick_name());
        // A new listener is attached on each bind, replacing any earlier listener the reused view
        // had.
        gaunzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map =  new HashMap<>();
                // Concatenating with an empty string yields a String whatever getStringData
                // returns, so a null becomes the text null.
                map.put("user_id",""+ SharedPreferenceUtil.getStringData("user_id"));
                // The item is read at click time and captured as final, so the callback can remove
                // this same object after the network round trip.
                final GaunzhuBeanRE.StrBean.ListBean item = datas.get(position);
                map.put("attention_id",""+item.getAttention_id());
                OkGo.<String>post(MyUrl.wangqilist22)
                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String loginstr = response.body();
                                GaunzhuBeanRE mineBean = new Gson().fromJson(loginstr,GaunzhuBeanRE.class);
                                // A negative errcode stops here silently. A positive one matches
                                // neither test, so nothing happens for it either.
                                if (mineBean.getErrcode() < 0){
                                    return;
                                }
                                if (mineBean.getErrcode() == 0){
                                    MyTools.showToast(context,"取消关注成功");
                                    // remove(Object) drops the first element equal to the captured
                                    // item instead of using an index. notifyDataSetChanged then
                                    // redraws every row so later positions shift up.
                                    datas.remove(item);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meguanzhu_view;
    }


}
