/*
 * Binds first-level LundaoDeaBean comments, showing the avatar, nickname, formatted time and text.
 * Under each comment it nests that comment's second-level replies, drawn by HuifuAdpater2. Tapping
 * the reply area passes the comment id to the Huidoa callback set by the screen. Tapping any
 * nested reply opens ErjipinglunDesActivity for the parent comment. id1 is fixed at construction
 * and is forwarded unchanged with every such launch.
 */
package com.example.Adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.ErjipinglunDesActivity;
import com.example.bean.LundaoDeaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class HuifuAdpater extends BaseRecycleAdapter<LundaoDeaBean.StrBean.CommentOneListBean> {

    /**
     * Optional listener. bindData checks it for null, so a tap before setHuidoa has been called
     * does nothing.
     */
    public Huidoa huidoa;
    /**
     * Sent as the "id1" extra on each ErjipinglunDesActivity launch.
     */
    public String id1;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public HuifuAdpater(List<LundaoDeaBean.StrBean.CommentOneListBean> datas, Context context,String id1) {
        super(datas, context);
        this.id1=id1;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {


        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.guanli);
        TextView content = holder.getView(com.ms.banner.R.id.content);
        TextView guanli2 = holder.getView(R.id.guanli2);

        ImageView pinglun = holder.getView(R.id.pinglun);
        LinearLayout recy_lin = holder.getView(R.id.recy_lin);
        LinearLayout huifu_lin = holder.getView(R.id.huifu_lin);
        RecyclerView recy_view = holder.getView(R.id.recy_view);

        // CircleCrop makes the avatar round, and moren replaces it when the load fails.
        RequestOptions myOptions7 = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.moren);
        // Passing the row view to Glide.with scopes the request to the fragment or activity that
        // hosts it. Prepending "" turns the avatar into a String before loading.
        Glide.with(content).load("" + datas.get(position).getAvatar()).apply(myOptions7).into(img);
        name.setText(datas.get(position).getNick_name());
        guanli2.setText(UtilBox.times(datas.get(position).getCreate_time() + ""));
        content.setText(datas.get(position).getContent());

        List<LundaoDeaBean.StrBean.CommentOneListBean.CommentTwoListBean> strings = new ArrayList<>();

        // The listener captures position at bind time. A reused row is bound again and gets a new
        // listener, so the id passed to onCallback matches the comment shown.
        huifu_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (huidoa != null) {
                    huidoa.onCallback(datas.get(position).getId() + "");
                }

            }
        });


        strings.clear();
        // Visibility is set in both branches because a recycled row may still show the previous
        // comment's replies. A comment with no replies hides both the list and its container.
        if (datas.get(position).getComment_two_list().size() == 0) {
            recy_view.setVisibility(View.GONE);
            recy_lin.setVisibility(View.GONE);
        } else {
            recy_lin.setVisibility(View.VISIBLE);
            recy_view.setVisibility(View.VISIBLE);
            strings.addAll(datas.get(position).getComment_two_list());
            // A new HuifuAdpater2 and LinearLayoutManager are built on every bind that has
            // replies, over a new list holding this comment's replies.
            final HuifuAdpater2 homeListAdpater = new HuifuAdpater2(strings, context);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            content.setText(datas.get(position).getContent());

            recy_view.setLayoutManager(layoutManager);
            recy_view.setAdapter(homeListAdpater);
            homeListAdpater.notifyDataSetChanged();
            homeListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                    // position1 is not read, so every reply row launches with the parent comment's
                    // id as "id".
                    context.startActivity(new Intent(context, ErjipinglunDesActivity.class).putExtra("id",datas.get(position).getId()+"").putExtra("id1",id1));


                }
            });

            }


        }


    @Override
    public int getLayoutId() {

        return R.layout.huifu_view;
    }

}
