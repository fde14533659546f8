/*
 * Shows one row per String using the adpater_item_view3 layout. bindData is empty, so this class
 * itself writes nothing into the row's views.
 */
package com.example.Adpater;

import android.content.Context;

import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ItemAdpater4 extends BaseRecycleAdapter<String> {
    public ItemAdpater4(List<String> datas, Context context) {
        super(datas, context);
    }
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_item_view3;
    }


}
