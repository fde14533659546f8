/*
 * Shows YanxueBean entries, each with a name, a rounded cover, and a nested vertical list of its
 * routes drawn by Adpaitem. Tapping a route opens LuxianActivity for that route. The outer row
 * index and the inner route index together select the data. The nested list is rebuilt on every
 * bind, and each inner RecyclerView gets at most one divider.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.LuxianActivity;
import com.example.bean.YanxueBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.untils.RecycleViewDivider;

import java.text.ParseException;
import java.util.List;

public class ItemAdpater1 extends BaseRecycleAdapter<YanxueBean.StrBean.ListBean> {

    public ItemAdpater1(List<YanxueBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView na = holder.getView(R.id.name);
        ImageView imageVie = holder.getView(R.id.img);
        na.setText(datas.get(position).getName());
        // tufushang is shown when the cover fails to load. centerCrop runs first, then
        // GlideRoundTransform with 5 as its argument.
        RequestOptions myOptions = new RequestOptions().centerCrop().error(R.mipmap.tufushang).transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageVie);
        RecyclerView recy_item = holder.getView(R.id.recy_item);
        // A new Adpaitem and layout manager are built on each bind, replacing whatever a recycled
        // row's inner list held.
        Adpaitem tuijiantwoAdpater = new Adpaitem(datas.get(position).getRoute(), context);
        final LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is built on every bind but is added only when recy_item has no decoration
        // yet.
        final RecycleViewDivider recycleViewDivider = new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recy_item.setLayoutManager(layoutManager4);
        // A recycled recy_item keeps its decorations, so adding the divider unconditionally would
        // stack another one on each rebind. The count check keeps exactly one.
        if (recy_item.getItemDecorationCount() == 0) {
            recy_item.addItemDecoration(recycleViewDivider);
        }
        recy_item.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.notifyDataSetChanged();
        // The listener is set on the Adpaitem built in this bind, so it reads the route list of
        // the row now shown.
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position1 indexes this row's route list. position is the outer row, captured at
                // bind time. The route's id and name go to LuxianActivity. The screens hand this adapter
                // their base context, which can start a screen only in a new task.
                context.startActivity(new Intent(context, LuxianActivity.class).putExtra("id", datas.get(position).getRoute().get(position1).getId()).putExtra("name", datas.get(position).getRoute().get(position1).getName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view1;//最重要的.自己自定义的布局
    }

}
