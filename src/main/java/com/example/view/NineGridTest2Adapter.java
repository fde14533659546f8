/*
 * Binds a list of posts into RecyclerView rows, each showing a nine-grid of image covers, a round
 * avatar, nickname, formatted time, HTML title and like, dislike and reply counts. A row's vote
 * state comes from getIs_type: null means no vote, true means liked, false means disliked.
 * onBindViewHolder wires the vote buttons to setBofang, which casts a vote, or setBofang2, which
 * withdraws one. Both post the stored user id and token, and on errcode 0 they change the same
 * list objects passed to setList and call notifyDataSetChanged, so the next bind shows the new
 * state.
 */
package com.example.view;

import android.content.Context;
import android.content.Intent;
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
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.bean.AllBean;
import com.example.bean.OneWayBean;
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

public class NineGridTest2Adapter extends RecyclerView.Adapter<NineGridTest2Adapter.ViewHolder> {
    private Context mContext;
    private List<OneWayBean.StrBean.ListBean> mList;
    protected LayoutInflater inflater;
    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }


    /**
     * The inflater is built once from the context and reused for every row.
     */
    public NineGridTest2Adapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Keeps the given list itself, so vote callbacks later change its elements in place; it does
     * not refresh the view, so the caller must notify the adapter after calling it.
     */
    public void setList(List<OneWayBean.StrBean.ListBean> list) {
        mList = list;
    }
    @Override
    public NineGridTest2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View convertView = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NineGridTest2Adapter.ViewHolder holder, final int position) {
        holder.layout.setIsShowAll(false);//设置是否显示全部图片
        // Gathers each image's cover URL in order; a post with no images gives an empty list and
        // thus an empty grid.
        List<String> strings=new ArrayList<>();
        strings.clear();
        for(int i=0;i<mList.get(position).getImages().size();i++){
            strings.add(mList.get(position).getImages().get(i).getCover_url());
        }
        holder.layout.setUrlList(strings);

        // Prefixing "" turns the creation time into a string for UtilBox.times to format.
        holder.guanli2.setText(UtilBox.times(""+mList.get(position).getCreate_time()));
        // The title is parsed as HTML so its markup renders instead of showing as raw tags.
        holder.content.setText(Html.fromHtml(mList.get(position).getTitle()));
        holder.name.setText(mList.get(position).getNick_name());
        // The avatar is cropped to a circle, and moren is shown if loading fails.
        Glide.with(mContext).load(mList.get(position).getAvatar()).apply(RequestOptions
                .bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(holder.img);

        // Concatenating with "" passes a String to setText; the int overload would treat the count
        // as a resource id.
        holder.dianzan.setText(""+mList.get(position).getTop());
        holder.buxihuan.setText(""+mList.get(position).getDown());
        holder.pinglun.setText(""+mList.get(position).getReply_count());

        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user_id means no one is logged in, so the login screen opens
                // instead of the post detail.
                if (SharedPreferenceUtil.getStringData("user_id").equals("")){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    // Stores "onway" as "0" before opening the detail screen with the post id and
                    // a fixed section name.
                    SharedPreferenceUtil.SaveData("onway","0");
                    mContext.startActivity(new Intent(mContext, LunDesActivity.class).putExtra("id",""+mList.get(position).getId()).putExtra("name","太极论道"));
                }
            }
        });
        // Views are recycled, so every branch sets both buttons' enabled and selected states
        // explicitly rather than relying on what a previous row left behind.
        if (mList.get(position).getIs_type()==null){//还可以点赞跟不喜欢
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);
            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "0" casts a like and "1" a dislike, matching the codes setBofang sends
                    // to the server.
                    setBofang(""+mList.get(position).getId(),"0",position);
                }
            });
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBofang(""+mList.get(position).getId(),"1",position);
                }
            });

        }else if (mList.get(position).getIs_type()==true){//已点赞，不喜欢不可以点
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan_lin.setEnabled(true);
            holder.dianzan.setSelected(true);
            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBofang2(""+mList.get(position).getId(),position,"0");
                }
            });
        }else {//不喜欢
            holder.dianzan_lin.setEnabled(false);
            holder.budianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBofang2(""+mList.get(position).getId(),position,"1");
                }
            });
        }

    }
    /**
     * Posts a vote to MyUrl.Zan with user_id, post id and type, sending the stored token as a
     * header; index is the row whose model is updated once the server answers.
     */
    private void setBofang(String id, final String type, final int index){//点赞,type  1点踩    0点赞
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" +SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", ""+id);
        map.put("type", ""+type);
        OkGo.<String>post(MyUrl.Zan).headers("token",SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                // A negative errcode is handled as the session having been taken over elsewhere:
                // the user is sent to login, and user_id is cleared so later clicks also lead to
                // login.
                if (mineBean.getErrcode()<0){
                    MyTools.showToast(mContext,"账号已经在其他地方登录，请重新登录。");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                }else {
                    // The server message is shown for every non-negative errcode, but the model
                    // changes only when errcode is exactly 0.
                    MyTools.showToast(mContext, "" + mineBean.getMsg());
                    if (mineBean.getErrcode() == 0) {
                        if (type.equals("0")) {
                            mList.get(index).setIs_type(true);
                        } else {
                            mList.get(index).setIs_type(false);
                        }


                        // For example, a like on a post with top 5 sets is_type to true and top to
                        // 6, so the next bind selects the like button and shows 6.
                        if (type.equals("0")) {
                            int com = mList.get(index).getTop();
                            com++;
                            mList.get(index).setTop(com);
                        } else {
                            int com = mList.get(index).getDown();
                            com++;
                            mList.get(index).setDown(com);
                        }
                        // Rebinds all rows so the changed counts and button states appear.
                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the default error handling runs; the model and buttons stay as they were.
                super.onError(response);

            }
        });
    }

    /**
     * Withdraws a vote via MyUrl.quxiaoZan; type says which counter to decrease, "0" for likes and
     * "1" for dislikes.
     */
    private void setBofang2(String id, final int index, final String type){//取消点赞,type  1点踩    0点赞
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" +SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", ""+id);
        map.put("type", ""+type);
        OkGo.<String>post(MyUrl.quxiaoZan).headers("token",SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);

                if (mineBean.getErrcode()<0){
                    MyTools.showToast(mContext,"账号已经在其他地方登录，请重新登录。");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                }else {
                    MyTools.showToast(mContext, "" + mineBean.getMsg());
                    if (mineBean.getErrcode() == 0) {
                        // Clearing is_type back to null makes the next bind enable both buttons
                        // again.
                        mList.get(index).setIs_type(null);
                        // For example, withdrawing a like when top is 6 sets top to 5.
                        if (type.equals("0")) {
                            int com = mList.get(index).getTop();
                            com--;
                            mList.get(index).setTop(com);
                        } else {
                            int com = mList.get(index).getDown();
                            com--;
                            mList.get(index).setDown(com);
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
     * A null or empty list gives 0, so nothing is drawn before setList is called.
     */
    private int getListSize(List<OneWayBean.StrBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding a recycled row does not
     * search the layout again; name is bound to the view with id guanli.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
    NineGridTestLayout layout;
    LinearLayout conteng,dianzan_lin,budianzan_lin;
    TextView name,content,guanli2,pinglun,dianzan,buxihuan;
        ImageView img;
    public ViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.layout_nine_grid);
        img = itemView.findViewById(R.id.img);
        name=itemView.findViewById(R.id.guanli);
        guanli2=itemView.findViewById(R.id.guanli2);
        content=itemView.findViewById(R.id.content);
        dianzan=itemView.findViewById(R.id.dianzan);
        buxihuan=itemView.findViewById(R.id.buxihuan);
        pinglun=itemView.findViewById(R.id.pinglun);
        conteng=itemView.findViewById(R.id.conteng);
        budianzan_lin=itemView.findViewById(R.id.budianzan_lin);
        dianzan_lin=itemView.findViewById(R.id.dianzan_lin);
    }
}

}
