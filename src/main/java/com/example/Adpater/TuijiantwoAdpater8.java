/*
 * Binds Kechengbean2 course entries into the fragment_home_adview2 rows, using the same mapping as
 * the home category course adapter. It loads a center-cropped, GlideRoundTransform-processed
 * cover, then sets the name, the play count and the HTML-rendered description. Finally it chooses
 * a membership badge from mem_level, so the layout's img, name, msg, shulaing and fei ids must
 * stay in step with both adapters.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Kechengbean2;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijiantwoAdpater8 extends BaseRecycleAdapter<Kechengbean2.StrBean.CourseBean> {
    public TuijiantwoAdpater8(List<Kechengbean2.StrBean.CourseBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);
        RequestOptions options = new RequestOptions();

        RequestOptions myOptions = options.centerCrop().transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions)
                .into(img);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView shuliang = holder.getView(R.id.shulaing);
        ImageView vip = holder.getView(R.id.fei);
        name.setText(datas.get(position).getName());
        shuliang.setText(datas.get(position).getPlay_num()+"");
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));//富文本标签
        // mem_level 0 shows vipaa, 1 shows vip2 and 2 shows vip3. At most one branch runs, and for
        // any other level no image is set, so the view keeps its previous contents, possibly the
        // badge of an earlier bound item.
        if(datas.get(position).getMem_level()==0){
            vip.setImageResource(R.mipmap.vipaa);
        }
        if(datas.get(position).getMem_level()==1){
            vip.setImageResource(R.mipmap.vip2);
        }
        if(datas.get(position).getMem_level()==2){
            vip.setImageResource(R.mipmap.vip3);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview2;
    }
}
