/*
 * Adapts a list of topic items to rows that show an avatar, an image grid, an HTML title, a
 * formatted time and like, dislike and reply counts. onBindViewHolder reads each item by position
 * and wires each row click either to a single-select marker or to opening LunDesActivity. It wires
 * the like and dislike rows either to setBofang, which casts a vote, or to setBofang2, which
 * withdraws it, according to the item's Is_type. Both network methods change the shared mList in
 * place after a zero errcode and call notifyDataSetChanged, so the next bind shows the new vote
 * and count.
 */
package com.example.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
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
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.bean.AllBean;
import com.example.bean.MineHuatiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTest3Adapter extends RecyclerView.Adapter<NineGridTest3Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Caller's list, held by reference. The selection and vote handlers change it in place, and
     * the click listeners read it by index.
     */
    private List<MineHuatiBean.StrBean.ListBean> mList;
    protected LayoutInflater inflater;
    /**
     * Optional listener, notified after every row click whether the click toggled selection or
     * opened the detail screen.
     */
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public NineGridTest3Adapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference without notifying the adapter, so callers refresh it afterwards. A null
     * list gives zero items.
     */
    public void setList(List<MineHuatiBean.StrBean.ListBean> mList) {
        this.mList = mList;

    }

    @Override
    public NineGridTest3Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets the parent's layout params, and RecyclerView
        // attaches the view itself.
        View convertView = inflater.inflate(R.layout.item_bbs_nine_grid2, parent, false);
        NineGridTest3Adapter.ViewHolder viewHolder = new NineGridTest3Adapter.ViewHolder(convertView);

        return viewHolder;
    }

    /**
     * Every view state is reset from the item on each bind because holders are recycled: texts,
     * the selection marker, vote highlighting, enabled state and listeners. The listeners capture
     * position, so mList must not be reordered before the next rebind.
     */
    @Override
    public void onBindViewHolder(NineGridTest3Adapter.ViewHolder holder, final int position) {
        //设置是否全部显示图片
        holder.layout.setIsShowAll(false);
        //收集图片地址
        List<String> list = new ArrayList<>();
        // Collects each image's cover URL in order for the grid, so an item with no images gives
        // an empty URL list.
        for (int i = 0; i < mList.get(position).getImages().size(); i++) {
            list.add(mList.get(position).getImages().get(i).getCover_url());
        }

        //加载圆形头像
        Glide.with(mContext).load(mList.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).
                into(holder.img);

        //赋值图片的URL地址
        holder.layout.setUrlList(list);
        Log.i("eee", "" + mList.get(position).getAvatar());
        // The title is parsed as HTML so its markup renders as styled text, and create_time is
        // converted to text and formatted by UtilBox.times.
        holder.content.setText(Html.fromHtml(mList.get(position).getTitle()));
        holder.guanli2.setText(UtilBox.times(mList.get(position).getCreate_time() + ""));
        holder.name.setText(mList.get(position).getNick_name());
        holder.dianzan.setText(mList.get(position).getTop() + "");
        holder.buxihuan.setText(mList.get(position).getDown() + "");
        holder.pinglun.setText(mList.get(position).getReply_count() + "");

        // xuan controls selection mode. "0" hides the marker; any other value shows it, and it is
        // ticked unless xuansetlect is "0".
        if (mList.get(position).getXuan().equals("0")) {
            holder.xuan_tiem.setVisibility(View.GONE);
        } else {
            holder.xuan_tiem.setVisibility(View.VISIBLE);
            if (mList.get(position).getXuansetlect().equals("0")) {
                holder.xuan_tiem.setSelected(false);
            } else {
                holder.xuan_tiem.setSelected(true);
            }
        }


        // Is_type has three states: null means no vote, true means liked and false means disliked.
        // The voted count text is highlighted and the opposite row disabled. The block below
        // repeats these settings, re-enables the voted row and attaches the listeners, so its
        // result is what the row ends with.
        if (mList.get(position).getIs_type() == null) {
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);

        } else if (mList.get(position).getIs_type()) {
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan.setSelected(true);

        } else {
            holder.dianzan_lin.setEnabled(false);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);
        }

        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In selection mode ("1") a click selects only this row. Every flag is reset to
                // "0" first, so the clicked item's flag reads "0" next and becomes "1", and
                // notifyDataSetChanged redraws all markers. Other xuan values open LunDesActivity
                // with the item id as a string and a fixed name extra.
                if (mList.get(position).getXuan().equals("1")) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setXuansetlect("0");

                    }
                    if (mList.get(position).getXuansetlect().equals("0")) {

                        mList.get(position).setXuansetlect("1");

                    } else {

                        mList.get(position).setXuansetlect("0");
                    }
                    notifyDataSetChanged();
                } else {
                    mContext.startActivity(new Intent(mContext, LunDesActivity.class).putExtra("id", mList.get(position).getId() + "").putExtra("name", "我的话题"));
                }


                // Runs after either branch, and is skipped when no listener has been set.
                if (huidoa != null) {
                    huidoa.onCallback("");

                }
            }
        });


        // No vote yet: both rows are enabled, and each sends a new vote through setBofang, with
        // type "0" for like and "1" for dislike.
        if (mList.get(position).getIs_type() == null) {
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);
            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //type 0点赞 1不喜欢
                    setBofang(mList.get(position).getId() + "", "0", position);
                }
            });

            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBofang(mList.get(position).getId() + "", "1", position);

                }
            });
        } else if (mList.get(position).getIs_type()) {
            // Liked: only the like row gets a fresh listener, which withdraws the like through
            // setBofang2. The dislike row may still hold a listener from a recycled item, but a
            // disabled view delivers no clicks.
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan.setSelected(true);
            holder.dianzan_lin.setEnabled(true);

            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //type 0点赞 1不喜欢
                    setBofang2(mList.get(position).getId() + "", position, "0");
                }
            });


        } else {
            // Disliked: the mirror case. The dislike row withdraws the dislike, and the disabled
            // like row ignores clicks.
            holder.dianzan_lin.setEnabled(false);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);
            holder.budianzan_lin.setEnabled(true);
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBofang2(mList.get(position).getId() + "", position, "1");

                }
            });
        }

    }

    /**
     * Posts a new vote to MyUrl.Zan with the stored user_id, the token header, the item id and the
     * type. An errcode below zero means the session was lost: a re-login toast is shown,
     * LoginActivity starts and user_id is cleared. Otherwise the server message is shown, and only
     * errcode 0 updates the item. For example, a like on an item with top 5 sets Is_type true and
     * top to 6, then redraws.
     */
    private void setBofang(String id, final String type, final int position) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        mMap.put("id", id + "");
        mMap.put("type", type + "");


        OkGo.<String>post(MyUrl.Zan).headers("token", SharedPreferenceUtil.getStringData("token")).params(mMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                // A positive errcode reaches only the toast and leaves the item unchanged.
                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");

                } else {

                    MyTools.showToast(mContext, mineBean.getMsg() + "");

                    if (mineBean.getErrcode() == 0) {
                        // The type decides both the new Is_type and which counter rises: "0" means
                        // a like and the top counter, any other value a dislike and the down
                        // counter.
                        if (type.equals("0")) {
                            mList.get(position).setIs_type(true);


                        } else {
                            mList.get(position).setIs_type(false);

                        }
                        if (type.equals("0")) {
                            int zan = mList.get(position).getTop();
                            zan++;
                            mList.get(position).setTop(zan);
                        } else {
                            int zan = mList.get(position).getDown();
                            zan++;
                            mList.get(position).setDown(zan);

                        }

                        notifyDataSetChanged();
                    }
                }

            }

            // On a network failure only the default handling runs, so the item and its views keep
            // their previous state.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Withdraws a vote through MyUrl.quxiaoZan, with the same parameters and the same lost-session
     * handling as setBofang. The parameter order differs from setBofang: position comes before
     * type. For example, withdrawing a dislike with down 3 leaves down 2.
     */
    private void setBofang2(String id, final int position, final String type) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        mMap.put("id", id + "");
        mMap.put("type", type + "");

        OkGo.<String>post(MyUrl.quxiaoZan).headers("token", SharedPreferenceUtil.getStringData("token")).params(mMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String loginstr = response.body();
                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");

                } else {

                    MyTools.showToast(mContext, mineBean.getMsg() + "");

                    if (mineBean.getErrcode() == 0) {

                        // Null returns the item to the no-vote state, so the next bind enables
                        // both rows and attaches new-vote listeners.
                        mList.get(position).setIs_type(null);

                        // Type "0" lowers the like count and any other value the dislike count,
                        // matching the vote being withdrawn.
                        if (type.equals("0")) {
                            int zan = mList.get(position).getTop();
                            zan--;
                            mList.get(position).setTop(zan);
                        } else {
                            int zan = mList.get(position).getDown();
                            zan--;
                            mList.get(position).setDown(zan);

                        }

                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Returns 0 for a null or empty list, so onBindViewHolder never runs before setList supplies
     * items.
     */
    private int getListSize(List<MineHuatiBean.StrBean.ListBean> mList) {
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Each view is found by id once, when the row is created, so binding does no lookups. The name
     * text uses id guanli, and guanli2 holds the time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView xuan_tiem, img;
        LinearLayout item_lin;
        TextView name, guanli2, content, dianzan, buxihuan, pinglun;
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
            dianzan = itemView.findViewById(R.id.dianzan);
            buxihuan = itemView.findViewById(R.id.buxihuan);
            pinglun = itemView.findViewById(R.id.pinglun);
            conteng = itemView.findViewById(R.id.conteng);
            budianzan_lin = itemView.findViewById(R.id.budianzan_lin);
            dianzan_lin = itemView.findViewById(R.id.dianzan_lin);
        }
    }
}
