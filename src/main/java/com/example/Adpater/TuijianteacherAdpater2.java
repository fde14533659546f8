/*
 * Binds Minghsita list entries into the teacher-row layout, in the same way as the home
 * master-course adapter. It loads each cover with center-crop and GlideRoundTransform, then sets
 * the name, the play count and the "名师：" label built from the master id. Both adapters rely on
 * fragment_home_techeradview keeping the img, name, tea_name and shumu ids.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Minghsita;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianteacherAdpater2 extends BaseRecycleAdapter<Minghsita.StrBean.ListBean> {
    public TuijianteacherAdpater2(List<Minghsita.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);
        RequestOptions options = new RequestOptions();

        // The crop comes before GlideRoundTransform (argument 5), so that transform receives a
        // bitmap already filling the view bounds.
        RequestOptions myOptions = options.centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions)
                .into(img);
        TextView name = holder.getView(R.id.name);
        TextView tea_name = holder.getView(R.id.tea_name);
        TextView shumu = holder.getView(R.id.shumu);
        name.setText(datas.get(position).getName());
        // Appending "" makes the count a string, so setText does not take it as a resource id.
        shumu.setText(datas.get(position).getPlay_num()+"");
        tea_name.setText("名师："+datas.get(position).getMaster_id());
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_techeradview;
    }
}
