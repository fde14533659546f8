/*
 * Renders a two-sided message list in the adpater_kefu_view layout. Every row holds both a kefu
 * group and a mine group, and bindData shows exactly one of them according to the item's type.
 * Within the shown group, a message is either text or an image. The avatars come from a separate
 * KefuBan object: the user's avatar fills mine_tou on every row, and the shop cover is the kefu
 * avatar.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class KefuAdpater extends BaseRecycleAdapter<KefuBan.StrBean.ListBean> {
    /**
     * Holds the user and shop info shared by all rows. It is read on every bind, so its getStr()
     * must not be null while the list is displayed.
     */
    public KefuBan datas2;

    public KefuAdpater(List<KefuBan.StrBean.ListBean> datas, Context context, KefuBan datas2) {
        super(datas, context);
        this.datas2 = datas2;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView kefu_tou = holder.getView(R.id.kefu_tou);
        ImageView kefu_img = holder.getView(R.id.kefu_img);
        TextView kefu_text = holder.getView(R.id.kefu_text);
        TextView time = holder.getView(R.id.time);

        ImageView mine_tou = holder.getView(R.id.mine_tou);
        ImageView mine_img = holder.getView(R.id.mine_img);
        TextView mine_text = holder.getView(R.id.mine_text);
        time.setText(datas.get(position).getCreate_time());
        // mine_tou is loaded even on rows where mine_lin is later hidden, so every row gets the
        // same user avatar.
        Glide.with(context).load(datas2.getStr().getUserInfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                .into(mine_tou);
        LinearLayout mine_lin = holder.getView(R.id.mine_lin);
        LinearLayout kefulin = holder.getView(R.id.kefu_lin);
        // A type of 0 selects the kefu side, and any other value selects the mine side. For
        // example, type 1 hides kefu_lin and shows mine_lin. Each branch sets both groups'
        // visibility, so a reused holder keeps nothing from the row it showed before.
        if (datas.get(position).getType() == 0) {
            Glide.with(context).load(datas2.getStr().getShopInfo().getCover_url())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                    .into(kefu_tou);
            kefulin.setVisibility(View.VISIBLE);
            mine_lin.setVisibility(View.GONE);
            // An is_img of 0 means content is text. Any other value makes content the image
            // address loaded into kefu_img. Both views' visibility is set in each case for the
            // same reuse reason.
            if (datas.get(position).getIs_img() == 0) {
                kefu_text.setVisibility(View.VISIBLE);
                kefu_img.setVisibility(View.GONE);
                kefu_text.setText(datas.get(position).getContent());
            } else {
                // The image view is loaded without options, so no crop or error image applies
                // here, unlike the avatars.
                Glide.with(context).load(datas.get(position).getContent()).into(kefu_img);
                kefu_text.setVisibility(View.GONE);
                kefu_img.setVisibility(View.VISIBLE);
            }


        } else {
            kefulin.setVisibility(View.GONE);
            mine_lin.setVisibility(View.VISIBLE);
            if (datas.get(position).getIs_img() == 0) {
                mine_text.setVisibility(View.VISIBLE);
                mine_img.setVisibility(View.GONE);
                mine_text.setText(datas.get(position).getContent());
            } else {
                Glide.with(context).load(datas.get(position).getContent()).into(mine_img);
                mine_text.setVisibility(View.GONE);
                mine_img.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_kefu_view;
    }


}
