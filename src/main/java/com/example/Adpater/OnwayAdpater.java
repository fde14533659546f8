/*
 * Renders each string of its list as a row with a round-cropped picture and a nested three-column
 * grid backed by OnwaychildAdpater. The row's string is never read. Each bind refills one shared
 * list with two empty strings, builds a new child adapter and grid manager over that list, and
 * loads a fixed image URL with Glide.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.ItemOffsetDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OnwayAdpater extends BaseRecycleAdapter<String> {

    public OnwayAdpater(List<String> datas, Context context) {
        super(datas, context);
    }
    /**
     * One list shared by every row, so all child adapters built in bindData hold this same
     * instance.
     */
    List<String> list2 = new ArrayList<>();
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);
        RecyclerView recy_view = holder.getView(R.id.recy_view);
        list2.clear();
        list2.add("");
        list2.add("");
        OnwaychildAdpater tuijianAdpater = new OnwaychildAdpater(list2,context);
        // Children created without layout params get full width and wrap-content height.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recy_view.setLayoutManager(layoutManager2);
        // Holders are rebound when recycled, and each addItemDecoration call stacks another
        // offset, so the decoration is added only on a row's first bind.
        if (recy_view.getItemDecorationCount() == 0) {
            recy_view.addItemDecoration(new ItemOffsetDecoration(context, R.dimen.dda));
        }
        recy_view.setAdapter(tuijianAdpater);

        Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586951172988&di=b50ea8420ea90b6548295426318971ff&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201509%2F04%2F20150904110552_vHmGS.jpeg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_onway_view;
    }
}
