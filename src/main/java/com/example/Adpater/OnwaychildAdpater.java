/*
 * Child adapter for the grid nested in OnwayAdpater rows. Each item inflates
 * adpater_onwaychild_view and loads one fixed image URL through Glide.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class OnwaychildAdpater extends BaseRecycleAdapter<String> {

    public OnwaychildAdpater(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img = holder.getView(R.id.img);

        // The item's string is not used, so the list only sets how many cells appear: two when the
        // list comes from OnwayAdpater.
        Glide.with(context).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586951172988&di=094a38e63206de86a2db7459bf7d037e&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201603%2F09%2F20160309205408_SeLmZ.thumb.700_0.jpeg").into(img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_onwaychild_view;
    }
}
