/*
 * Binds MsgBean.StrBean.ListBean notices to msg_view rows, showing the title as plain text, the
 * content rendered from HTML and the creation time reformatted.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.example.bean.MsgBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class TongZhiAdpater extends BaseRecycleAdapter<MsgBean.StrBean.ListBean> {

    public TongZhiAdpater(List<MsgBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        TextView msg=holder.getView(R.id.msg);
        msg.setText(Html.fromHtml(datas.get(position).getContent()));
        name.setText(datas.get(position).getTitle());
        // create_time is parsed with the pattern yyyy-MM-dd HH:mm:ss into a long. That long, not
        // the original string, is what UtilBox.format turns into the shown text.
        long createTime= UtilBox.getStringToDate(datas.get(position).getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        time.setText(UtilBox.format(createTime));

    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_view;
    }
}
