/*
 * Renders coin packages, each with a cover image loaded by Glide, a name and a number. The row
 * background shows which entry has its select flag set.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.TikeBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class ChongzhiAdpater extends BaseRecycleAdapter<TikeBean.StrBean.CoinListBean> {


    public ChongzhiAdpater(List<TikeBean.StrBean.CoinListBean> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        LinearLayout chongzhi_lin=holder.getView(R.id.chongzhi_lin);
        // A select value of exactly 0 uses the cir_yellow_background2 drawable; any other value
        // uses the zhengxinbi_back image.
        if(datas.get(position).getSelect().equals("0")){
            chongzhi_lin.setBackgroundResource(R.drawable.cir_yellow_background2);
        }else {
            chongzhi_lin.setBackgroundResource(R.mipmap.zhengxinbi_back);
        }
        ImageView imageView=holder.getView(R.id.img);
        Glide.with(context).load(datas.get(position).getCover_url()).into(imageView);

        TextView zhenxinbi=holder.getView(R.id.zhenxinbi);
        TextView jine=holder.getView(R.id.jine);
        // The empty-string prefix makes setText receive text. If a getter returns an int, it is
        // then shown as digits rather than taken as a string resource id.
        zhenxinbi.setText(""+datas.get(position).getName());
        jine.setText(""+datas.get(position).getNumber());

    }


    @Override
    public int getLayoutId() {
        return R.layout.chongzhi_view;
    }


}
