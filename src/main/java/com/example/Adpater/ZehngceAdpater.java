/*
 * Supplies the row layout for a recycler adapter over plain strings; binding writes nothing, so
 * each row looks the same whatever string backs it.
 */
package com.example.Adpater;

import android.content.Context;

import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ZehngceAdpater extends BaseRecycleAdapter<String> {


    public ZehngceAdpater(List<String> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feeview2;
    }

    /**
     * Every row keeps the inflated layout exactly as defined, whatever its string.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

    }
}
