/*
 * Adapts comment items from PinglunVaBean to rows of the item_bbs_nine_grid3 layout, the layout
 * NineGridTest4Adapter also uses. Each row shows a circle-cropped avatar with an R.mipmap.moren
 * error fallback, an image grid, a level, HTML content, a time formatted by UtilBox.times and a
 * nickname. Binding only displays data, and no click listeners are attached. setList keeps the
 * caller's list without notifying the adapter, and getItemCount returns 0 while the list is null
 * or empty.
 */
package com.example.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.PinglunVaBean;
import com.example.taiji.R;
import com.example.untils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class NineGridTest5Adapter extends RecyclerView.Adapter<NineGridTest5Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference from setList. A null list means no items.
     */
    private List<PinglunVaBean.StrBean.ListBean> mList;
    protected LayoutInflater inflater;
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public NineGridTest5Adapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify the adapter, so callers refresh it after setting a list.
     */
    public void setList(List<PinglunVaBean.StrBean.ListBean> mList) {
        this.mList = mList;
    }

    @Override
    public NineGridTest5Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is not attached here, because RecyclerView attaches it when it lays out
        // the holder.
        View convertView = inflater.inflate(R.layout.item_bbs_nine_grid3, parent, false);
        NineGridTest5Adapter.ViewHolder viewHolder = new NineGridTest5Adapter.ViewHolder(convertView);

        return viewHolder;
    }

    /**
     * Every field is rebound because holders are recycled, and the grid is reset to its collapsed
     * mode first.
     */
    @Override
    public void onBindViewHolder(NineGridTest5Adapter.ViewHolder holder, final int position) {
        //设置是否全部显示图片
        holder.layout.setIsShowAll(false);
        //收集图片地址
        List<String> list = new ArrayList<>();

        // A null image list is skipped, which leaves the grid an empty URL list.
        if (mList.get(position).getImg() != null) {

            for (int i = 0; i < mList.get(position).getImg().size(); i++) {
                list.add(mList.get(position).getImg().get(i));
            }
        }

        //加载圆形头像
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).
                into(holder.img);
        // Level is turned into text by concatenation before setText.
        holder.xing.setText(mList.get(position).getLevel() + "");
        //赋值图片的URL地址
        holder.layout.setUrlList(list);
        holder.content.setText(Html.fromHtml(mList.get(position).getContent()));
        // create_time is converted to text and formatted by UtilBox.times, unlike the raw string
        // that NineGridTest4Adapter shows.
        holder.guanli2.setText(UtilBox.times(mList.get(position).getCreate_time() + ""));
        holder.name.setText(mList.get(position).getNick_name());

    }


    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Returns 0 for a null or empty list, so onBindViewHolder is only reached once items exist.
     */
    private int getListSize(List<PinglunVaBean.StrBean.ListBean> mList) {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Each view is looked up once when the row is created. The name comes from id guanli and the
     * time from guanli2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView xuan_tiem, img;
        LinearLayout item_lin;
        TextView name, guanli2, content, xing, dianzan, buxihuan, pinglun;
        LinearLayout conteng, dianzan_lin, budianzan_lin;

        public ViewHolder(View itemView) {
            super(itemView);


            layout = itemView.findViewById(R.id.layout_nine_grid);
            xuan_tiem = itemView.findViewById(R.id.xuan_tiem);
            item_lin = itemView.findViewById(R.id.item_lin);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.guanli);
            guanli2 = itemView.findViewById(R.id.guanli2);
            content = itemView.findViewById(R.id.content);
            xing = itemView.findViewById(R.id.xing);
            dianzan = itemView.findViewById(R.id.dianzan);
            buxihuan = itemView.findViewById(R.id.buxihuan);
            pinglun = itemView.findViewById(R.id.pinglun);
            conteng = itemView.findViewById(R.id.conteng);
            budianzan_lin = itemView.findViewById(R.id.budianzan_lin);
            dianzan_lin = itemView.findViewById(R.id.dianzan_lin);
        }
    }
}
