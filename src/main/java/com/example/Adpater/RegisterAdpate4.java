/*
 * Gives BaseRecycleAdapter a list of plain strings and the adpater_register_view4 row layout, and
 * looks up each row's name and phone text views when the row is bound.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpate4 extends BaseRecycleAdapter<String> {

    public RegisterAdpate4(List<String> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView phone=holder.getView(R.id.phone);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view4;
    }
}
