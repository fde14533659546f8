/*
 * Binds each master to a row with a circle-cropped avatar, the master's name and a student count
 * after "学员人员：". getLayoutId supplies adpater_ming_say_view.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MingBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MingSaylistAdpater extends BaseRecycleAdapter<MingBean.StrBean.ListBean> {
    public MingSaylistAdpater(List<MingBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView nam=holder.getView(R.id.name);
        TextView renshu=holder.getView(R.id.renshu);
        ImageView imageView=holder.getView(R.id.img);
        // No error image is set here, unlike the member adapters, so a failed load leaves the view
        // without the fallback picture.
        Glide.with(context).load(datas.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
       nam.setText(datas.get(position).getName());
       renshu.setText("学员人员："+datas.get(position).getStudents());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_ming_say_view;
    }
}
