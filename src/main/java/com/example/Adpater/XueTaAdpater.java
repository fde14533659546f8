/*
 * Supplies the row layout for a recycler adapter over XueDesBean items; binding writes nothing
 * into the row, so each row shows only what the layout itself defines.
 */
package com.example.Adpater;

import android.content.Context;

import com.example.bean.XueDesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XueTaAdpater extends BaseRecycleAdapter<XueDesBean> {


    public XueTaAdpater(List<XueDesBean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fengmao_ciew;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

    }
}
