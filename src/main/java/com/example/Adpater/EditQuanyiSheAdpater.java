/*
 * Binds each list entry into a row with a rounded cover, a circular avatar, the nickname, title
 * and like count, and a selection badge. The badge is hidden when the row's type is "0". Its
 * selected state follows the row's select field. Tapping it clears select on every row, sets it to
 * "1" on the tapped row and redraws the whole list, so after a tap only that row shows as
 * selected. The training image view is hidden on every row.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.QuanyiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class EditQuanyiSheAdpater extends BaseRecycleAdapter<QuanyiBean.StrBean.ListBean> {

    public EditQuanyiSheAdpater(List<QuanyiBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.img);
        ImageView peixun = holder.getView(R.id.peixun);
        ImageView xuamn = holder.getView(R.id.xuamn);
        ImageView touxiang = holder.getView(R.id.touxiang);
        // The cover is center-cropped first, then GlideRoundTransform is applied with 5 as its
        // argument.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(datas.get(position).getImage()).apply(myOptions).into(imageView);

        // Prefixing with "" passes the text "null" to Glide when the avatar is missing, not a null
        // model.
        Glide.with(context).load(""+datas.get(position).getAvatar()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(touxiang);
        TextView tea_nam=holder.getView(R.id.tea_nam);
        TextView name=holder.getView(R.id.name);
        TextView jifen=holder.getView(R.id.jifen);
        name.setText(datas.get(position).getNick_name());
        tea_nam.setText(datas.get(position).getTitle());
        // Concatenating with "" makes setText receive text; an int passed directly would be read
        // as a string resource id.
        jifen.setText(""+datas.get(position).getLike());
        // Both type and select must be non-null, since equals is called on them; any value other
        // than "0" counts as on.
        if(datas.get(position).getType().equals("0")){
            xuamn.setVisibility(View.GONE);
        }else{
            xuamn.setVisibility(View.VISIBLE);
        }
        if(datas.get(position).getSelect().equals("0")){
            xuamn.setSelected(false);
        }else{
            xuamn.setSelected(true);
        }
        xuamn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row is reset before the tapped one is set, and notifyDataSetChanged
                // rebinds all rows, so a badge selected earlier turns off; position is the one
                // captured when this row was bound.
                for(int i=0;i<datas.size();i++){
                    datas.get(i).setSelect("0");
                }
                datas.get(position).setSelect("1");
                notifyDataSetChanged();
            }
        });
        peixun.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview80;
    }
}
