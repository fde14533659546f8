/*
 * Inflates adpater_huati_view for each string in its list. bindData writes nothing into the row,
 * so every row shows the layout exactly as defined, whatever its string.
 */
package com.example.Adpater;

import android.content.Context;

import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ImgAddAdpater extends BaseRecycleAdapter<String> {

    public ImgAddAdpater(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_huati_view;//最重要的.自己自定义的布局
    }

}
