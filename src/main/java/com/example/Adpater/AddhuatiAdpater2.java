/*
 * Binds image address strings into the adpater_huati_view2 layout, with the same row behaviour as
 * a 9-slot picker but a 3-slot counter. The final row shows an add control that forwards clicks to
 * the Huidoa listener. Each earlier row loads its image and removes itself when its overlay is
 * clicked.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.view.Huidoa;

import java.text.ParseException;
import java.util.List;

public class AddhuatiAdpater2 extends BaseRecycleAdapter<String> {


    /**
     * Optional listener; while it is null, clicks on the add control are ignored.
     */
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public AddhuatiAdpater2(List<String> datas, Context context) {
        super(datas,context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView view=holder.getView(R.id.img);
        TextView textView =holder.getView(R.id.te);
        LinearLayout recy_lin=holder.getView(R.id.recy_lin);
        RelativeLayout relativeLayout=holder.getView(R.id.re);

        recy_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (huidoa != null) {
                    huidoa.onCallback("");
                }
            }
        });



        if(datas.size()==10){
            recy_lin.setVisibility(View.GONE);
        }else {
            recy_lin.setVisibility(View.VISIBLE);
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index-based removal followed by a full redraw, so the row after the removed one
                // becomes the new row at that position.
                datas.remove(position);
                notifyDataSetChanged();
            }
        });



        // Only the final list entry becomes the add control. With 3 entries, positions 0 and 1
        // load images and position 2 shows the add control.
        if(position+1 == datas.size()){
            recy_lin.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        }else {
            RequestOptions myOptions = new RequestOptions().centerCrop();
            Glide.with(context).load(datas.get(position)).apply(myOptions).into(view);
            relativeLayout.setVisibility(View.VISIBLE);
            recy_lin.setVisibility(View.GONE);
        }

        // Excludes the final slot from the count, so 3 entries read 2/3.
        textView.setText((datas.size()-1)+"/3");

    }


    @Override
    public int getLayoutId() {
        return R.layout.adpater_huati_view2;
    }


}
