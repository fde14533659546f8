/*
 * Adapter for a full-screen video feed: each bound row sets up a looping player with a rounded
 * poster, fills in the author's name, title, avatar and counters, and wires the row's buttons for
 * follow, like/unlike, comments, replies, rewards, sharing and joining the activity. Every server
 * call is an OkGo POST carrying the stored user_id and a token header, parsed with Gson. A
 * negative errcode ends the callback silently, and errcode 0 updates both the list model and the
 * visible views. The comment and reply dialogs share adapter-wide paging fields and backing lists,
 * so only one of each should be open at a time. Share data and the activity flags are refetched on
 * every bind and cached in fields that the click handlers read later.
 */
package com.example.tiktok;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.ChongzhiAdpater;
import com.example.Adpater.HuifuAdpater4;
import com.example.Adpater.HuifuAdpater5;
import com.example.Adpater.PinglunBean;
import com.example.activity.ActivityDesActivity;
import com.example.activity.ChongzhimoneyActivity;
import com.example.bean.QuanyiBean;
import com.example.bean.TikeBean;
import com.example.bean.YaoiqnBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.example.view.Huidoa;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds QuanyiBean list items to item_tiktok rows. Besides the row data, it holds the state for
 * the bottom-sheet dialogs it opens: the page counters, the comment and reply lists, their
 * adapters, and the last responses from the share and activity requests.
 */
public class TikTokRecyclerViewAdapter extends RecyclerView.Adapter<TikTokRecyclerViewAdapter.MyViewHolder> {

    public static final String TAG = "AdapterTikTokRecyclerView";

    private Context context;
    /**
     * Receives onCallback("") when a row's back control is tapped. It may be left null, and the
     * click handler checks for that before calling it.
     */
    public Huidoa huidoa;
    /**
     * Row data, indexed by adapter position. The list reference passed to the constructor is
     * stored as is, and follow, like and comment results write their new flags and counts back
     * into these items, so a rebound row shows the updated values.
     */
    public List<QuanyiBean.StrBean.ListBean> listBeans;
    /**
     * Page number for the comment list loaded by inviDate2. Opening the comment dialog, refreshing
     * it, or sending a comment resets it to 1, and each load-more adds one.
     */
    public int page = 1;
    /**
     * Page number for the reply list loaded by inviDate3; it is also sent with rewards.
     */
    public int page2 = 1;
    public int page1 = 1;
    /**
     * Adapter of the most recently opened comment dialog. It is replaced every time
     * ShowDiologPingyu runs, and inviDate2's callback notifies whichever instance is current when
     * the response arrives.
     */
    private HuifuAdpater4 xianTeacherAdpater2;
    /**
     * Adapter of the most recently opened reply dialog, replaced by ShowDiologPingyu2 and notified
     * by inviDate3.
     */
    private HuifuAdpater5 xianTeacherAdpater21;
    /**
     * Scratch value for the like count: it is read from the model, moved by one and written back
     * to both the model and the label.
     */
    private int xihaun;
    /**
     * Activity identifier. It is sent with like and unlike requests and with the activity query in
     * inviDate, and it is passed as the "id" extra when opening ActivityDesActivity.
     */
    public String activity_id;
    /**
     * Only inviDate4 writes this field. The other callbacks declare a local variable of the same
     * name, which shadows it.
     */
    private PinglunBean homeListBean1;
    /**
     * Last response of inviDate. It is overwritten each time a row binds, and the join button's
     * click handler reads its is_shoot flag.
     */
    private QuanyiBean homeListBean211;
    /**
     * Last response of setBofang3. Both share handlers read the invitation code from it and refuse
     * to share while it or its str part is null.
     */
    private YaoiqnBean mineBean31;

    public TikTokRecyclerViewAdapter( Context context,List<QuanyiBean.StrBean.ListBean> listBeans,String activity_id) {
        this.context = context;
        this.listBeans = listBeans;
        this.activity_id = activity_id;
    }

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    int[] videoIndexs = new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9
    };
    /**
     * Backing list of the comment dialog's adapter. It is cleared whenever the comment list
     * restarts from page 1, and inviDate2 appends each fetched page to it.
     */
    public List<PinglunBean.StrBean.ListBean> list = new ArrayList<>();
    /**
     * Backing list of the reply dialog's adapter. ShowDiologPingyu2 clears it, and inviDate3
     * appends each page to it.
     */
    public List<PinglunBean.StrBean.ListBean> list2 = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false as the last argument lets the layout pick up the parent's layout params
        // without adding the view to the parent, which RecyclerView does on its own.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiktok, parent, false));
        return holder;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Logging the player's hash code shows which recycled holder is reused for which position.
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        // The data source takes cover_url as the address to play and nick_name as the title, so
        // the video URL has to arrive in the cover_url field.
        JZDataSource jzDataSource = new JZDataSource(listBeans.get(position).getCover_url(), listBeans.get(position).getNick_name());
        // The player restarts the clip when it ends instead of stopping.
        jzDataSource.looping = true;
        holder.jzvdStd.setUp(jzDataSource, 0);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 5));
        // Loads the poster image into the player's own poster view, with corners rounded by a
        // radius of 5.
        Glide.with(context).load(listBeans.get(position).getImage()).apply(myOptions)
                .into(holder.jzvdStd.posterImageView);
        // Refetches the invitation data on every bind, so mineBean31 is usually ready by the time
        // the user opens the share sheet.
        setBofang3();
        holder.fanhui_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (huidoa != null) {
                    huidoa.onCallback("");
                }
            }
        });
        holder.name.setText(""+listBeans.get(position).getNick_name());
        // Both title views are hidden first, and the branches below then set them again. Only a
        // non-null, non-empty user_title makes them visible and sets their text. Checking for null
        // before calling equals keeps a missing title from throwing.
        holder.chenwei_lin.setVisibility(View.GONE);
        holder.chenwei.setVisibility(View.GONE);
        if (listBeans.get(position).getUser_title()==null){
            holder.chenwei_lin.setVisibility(View.GONE);
            holder.chenwei.setVisibility(View.GONE);
        }else  if (listBeans.get(position).getUser_title().equals("")){
            holder.chenwei_lin.setVisibility(View.GONE);
            holder.chenwei.setVisibility(View.GONE);

        }else {
            holder.chenwei_lin.setVisibility(View.VISIBLE);
            holder.chenwei.setVisibility(View.VISIBLE);
            holder.chenwei.setText(listBeans.get(position).getUser_title());
        }

        // The avatar is cropped to a circle, and the moren mipmap is shown if loading fails.
        Glide.with(context).load(""+listBeans.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error( R.mipmap.moren))
                .into(holder.img);
        // Concatenating with a string turns the int count into a CharSequence. Calling
        // setText(int) directly would treat the number as a string resource id.
        holder.like_lin.setText(""+listBeans.get(position).getLike());
        holder.pinglun_text.setText(""+listBeans.get(position).getComment_count());
        // The follow label comes from the model's is_attention flag, so a recycled view never
        // keeps the previous row's label.
        if (listBeans.get(position).is_attention){
            holder.guanzhud.setText("已关注");
        }else {
            holder.guanzhud.setText("关注");
        }
        // Follow click. When the row is already followed nothing happens. Otherwise it posts the
        // author's user_id, and on errcode 0 it marks the model as followed and changes the label.
        // No request in this handler ever removes a follow.
        holder.guanzhud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listBeans.get(position).is_attention){

                }else {
                    Map<String, String> map = new HashMap<>();
                    map.put("attention_user_id", ""+listBeans.get(position).getUser_id());
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    OkGo.<String>post(MyUrl.dainzan2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    PinglunBean homeListBean1 = new Gson().fromJson(
                                            loginstr, PinglunBean.class);
                                    // Negative codes end the callback silently. Positive nonzero
                                    // codes fall through both checks, so they also leave the label
                                    // unchanged.
                                    if (homeListBean1.getErrcode() < 0) {
                                        return;
                                    }
                                    if (homeListBean1.getErrcode() == 0) {
                                        listBeans.get(position).setIs_attention(true);
                                        holder.guanzhud.setText("已关注");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                }


            }
        });
        holder.msg.setText(listBeans.get(position).getTitle());
        // Tapping the title area first checks whether the video has any replies (inviDate4). The
        // reply dialog opens only if it has some.
        holder.pingyu_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviDate4(listBeans.get(position).getId(),position);


            }
        });
        // Opens the comment dialog and hands it this row's count label, so a sent comment can
        // raise the number shown on the row.
        holder.pinglun_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiologPingyu(position,holder.pinglun_text);

            }
        });
        // page1 is one field for the whole adapter, overwritten on every bind with that row's
        // comment count. The comment dialog sets it from its own video's count plus one, stores
        // that in the model and writes it to the count label.
        page1 = listBeans.get(position).getComment_count();
        // The two branches install identical listeners and differ only in the starting selected
        // state. Each click then decides from the label's current selected state, not from the
        // state at bind time, so successive taps alternate between unliking and liking.
        if (listBeans.get(position).isIs_like()) {
            holder.like_lin.setSelected(true);
            holder.like_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected label means the video is liked, so the tap posts to dainzan3 to
                    // remove the like. An unselected label posts to dainzan to add one. Nothing
                    // changes locally until the server answers with errcode 0.
                    if (holder.like_lin.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("activity_id", "" + activity_id);
                        map.put("video_id", "" + listBeans.get(position).getId());
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        OkGo.<String>post(MyUrl.dainzan3).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        PinglunBean homeListBean1 = new Gson().fromJson(
                                                loginstr, PinglunBean.class);
                                        if (homeListBean1.getErrcode() < 0) {
                                            return;
                                        }
                                        if (homeListBean1.getErrcode() == 0) {
                                            listBeans.get(position).setIs_like(false);
                                            // Example: a video with 10 likes becomes 9 in the
                                            // model and on the label, and the label is unselected
                                            // so the next tap likes it again.
                                            xihaun = listBeans.get(position).getLike();
                                            xihaun = xihaun - 1;
                                            MyTools.showToast(context, homeListBean1.getMsg());
                                            listBeans.get(position).setLike(xihaun);
                                            holder.like_lin.setText("" + xihaun);
                                            holder.like_lin.setSelected(false);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("activity_id", "" + activity_id);
                        map.put("video_id", "" + listBeans.get(position).getId());
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        OkGo.<String>post(MyUrl.dainzan).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        PinglunBean homeListBean1 = new Gson().fromJson(
                                                loginstr, PinglunBean.class);
                                        if (homeListBean1.getErrcode() < 0) {
                                            return;
                                        }
                                        if (homeListBean1.getErrcode() == 0) {
                                            listBeans.get(position).setIs_like(true);
                                            xihaun = listBeans.get(position).getLike();
                                            // Example: 10 likes become 11, stored in the model and
                                            // shown, and the label turns selected so the next tap
                                            // unlikes.
                                            xihaun = xihaun + 1;
                                            MyTools.showToast(context, homeListBean1.getMsg());
                                            listBeans.get(position).setLike(xihaun);
                                            holder.like_lin.setText("" + xihaun);
                                            holder.like_lin.setSelected(true);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                }
            });
        } else {
            // Same toggle as in the liked branch above. Only the starting state is unselected, so
            // the first tap adds a like.
            holder.like_lin.setSelected(false);
            holder.like_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.like_lin.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("activity_id", "" + activity_id);
                        map.put("video_id", "" + listBeans.get(position).getId());
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        OkGo.<String>post(MyUrl.dainzan3).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        PinglunBean homeListBean1 = new Gson().fromJson(
                                                loginstr, PinglunBean.class);
                                        if (homeListBean1.getErrcode() < 0) {
                                            return;
                                        }
                                        if (homeListBean1.getErrcode() == 0) {
                                            listBeans.get(position).setIs_like(false);
                                            xihaun = listBeans.get(position).getLike();
                                            xihaun = xihaun - 1;
                                            MyTools.showToast(context, homeListBean1.getMsg());
                                            listBeans.get(position).setLike(xihaun);

                                            holder.like_lin.setText("" + xihaun);
                                            holder.like_lin.setSelected(false);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("activity_id", "" + activity_id);
                        map.put("video_id", "" + listBeans.get(position).getId());
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        OkGo.<String>post(MyUrl.dainzan).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String loginstr = response.body();
                                        PinglunBean homeListBean1 = new Gson().fromJson(
                                                loginstr, PinglunBean.class);
                                        if (homeListBean1.getErrcode() < 0) {
                                            return;
                                        }
                                        if (homeListBean1.getErrcode() == 0) {
                                            listBeans.get(position).setIs_like(true);
                                            xihaun = listBeans.get(position).getLike();
                                            xihaun = xihaun + 1;
                                            MyTools.showToast(context, homeListBean1.getMsg());
                                            listBeans.get(position).setLike(xihaun);
                                            holder.like_lin.setText("" + xihaun);
                                            holder.like_lin.setSelected(true);
                                        }

                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                }
            });
        }
        // Reward click. It compares the stored user_id, trimmed of surrounding spaces, with the
        // author's id as text. Example: a stored " 42" trims to "42", which equals user_id 42, so
        // a toast appears instead of the reward dialog.
        holder.dashang_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((SharedPreferenceUtil.getStringData("user_id").trim()).equals(""+listBeans.get(position).getUser_id())){
                    MyTools.showToast(context,"自己不能打赏自己哦!");
                }else {
                    ShowDiologPingyu4(position);
                }

            }
        });
        // Opens the share sheet. Sharing needs mineBean31, which setBofang3 fills in.
        holder.fenxiang_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog();
            }
        });
        // Join click. It reads is_shoot from the last activity response; if that is true the user
        // is told they have already taken part. Otherwise it opens ActivityDesActivity with the
        // activity id and type "1".
        holder.woyaocanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeListBean211.getStr().isIs_shoot()){
                    MyTools.showToast(context,"您已参加过本期活动啦");
                }else {
                    Intent intent=new Intent(context, ActivityDesActivity.class).putExtra("id",activity_id).putExtra("type", "1");
                    context.startActivity(intent);
                }

            }
        });

        // Each bind requests the activity state for this row's join button. The button stays
        // hidden until the response reports that an activity is running.
        inviDate( holder.woyaocanjia);
    }

    /**
     * Hides the join button, then posts page 1 of the activity video list. The parsed response is
     * stored in homeListBean211, where the join click reads it. Its is_activity flag alone decides
     * whether the button is shown, and errcode is not checked here.
     */
    private void inviDate(final TextView woyaocanjia) {
        woyaocanjia.setVisibility(View.GONE);

        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("activity_id", "" + activity_id);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.shipinlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        homeListBean211 = new Gson().fromJson(
                                loginstr, QuanyiBean.class);

                        if (homeListBean211.getStr().isIs_activity()){
                            woyaocanjia.setVisibility(View.VISIBLE);
                        }else {
                            woyaocanjia.setVisibility(View.GONE);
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
        // One row per item in listBeans.
        return listBeans.size();
    }

    /**
     * Caches the row's views, looked up once by id from item_tiktok. jzvdStd is the video player
     * whose posterImageView receives the poster image.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        JzvdStdTikTok jzvdStd;
        ImageView fanhui_view;
        ImageView img;
        TextView woyaocanjia;
        LinearLayout pingyu_lin;
        TextView msg;
        TextView guanzhud;
        TextView like_lin;
        TextView dashang_text;
        TextView pinglun_text;
        TextView name;
        TextView chenwei;
        TextView fenxiang_lin;
        LinearLayout chenwei_lin;
        public MyViewHolder(View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.videoplayer);
            fanhui_view = itemView.findViewById(R.id.fanhui_view);
            img = itemView.findViewById(R.id.img);
            woyaocanjia = itemView.findViewById(R.id.woyaocanjia);
            pingyu_lin = itemView.findViewById(R.id.pingyu_lin);
            msg = itemView.findViewById(R.id.msg);
            guanzhud = itemView.findViewById(R.id.guanzhud);
            like_lin = itemView.findViewById(R.id.like_lin);
            dashang_text = itemView.findViewById(R.id.dashang_text);
            pinglun_text = itemView.findViewById(R.id.pinglun_text);
            name = itemView.findViewById(R.id.name);
            chenwei = itemView.findViewById(R.id.chenwei);
            fenxiang_lin = itemView.findViewById(R.id.fenxiang_lin);
            chenwei_lin = itemView.findViewById(R.id.chenwei_lin);
        }
    }
    /**
     * Opens the bottom-sheet reply list for the video at position. page2 and list2 are reset
     * before the dialog is built, a new HuifuAdpater5 is attached over list2, and the first page
     * is then loaded through inviDate3. Paging reuses the adapter-wide page2 field, so closing the
     * dialog and opening another starts again from page 1.
     */
    private void ShowDiologPingyu2( final int position){
        page2 = 1;
        list2.clear();
        final Dialog mCameraDialog = new Dialog(context, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.diolog_invite_view8, null);
        final SmartRefreshLayout mRefreshLayout = root.findViewById(R.id.refreshLayout);
        final RecyclerView pinglun_view = root.findViewById(R.id.pinglun_view);
        mCameraDialog.setContentView(root);
        LinearLayout up_down = root.findViewById(R.id.up_down);
        Window dialogWindow = mCameraDialog.getWindow();
        // The sheet sits at the bottom of the screen, fills the width and is as tall as its
        // content. Those sizes take effect only when setAttributes is called below.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside the sheet closes it.
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        // The field is reassigned so that inviDate3's callback notifies this dialog's list.
        xianTeacherAdpater21 = new HuifuAdpater5(list2,context);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        pinglun_view.setLayoutManager(layoutManager3);
        pinglun_view.setAdapter(xianTeacherAdpater21);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Pull-to-refresh is switched off and load-more is switched on.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The header is closed after 200 ms, without waiting for the request. The list is
                // then emptied and page 1 is fetched again.
                refreshlayout.finishRefresh(200);
                page2 = 1;
                list2.clear();
                xianTeacherAdpater21.notifyDataSetChanged();
                inviDate3(listBeans.get(position).getId());
            }
        });
        up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 200 ms whatever the request's outcome. page2 goes up
                // before the fetch, and inviDate3 steps it back if the request fails.
                refreshlayout.finishLoadMore(200);
                page2 = page2 + 1;
                inviDate3(listBeans.get(position).getId());
            }
        });
        // Initial load of page 1.
        inviDate3(listBeans.get(position).getId());
    }

    /**
     * Opens the bottom-sheet comment list for row po, with an input box and two send controls
     * (fasong1 and fasong) that run the same handler. pingyu_lin is the row's comment-count label,
     * which a successful send updates. page and list are reset first, and list is paged through
     * inviDate2 into a new HuifuAdpater4.
     */
    private void ShowDiologPingyu( final int po,final TextView pingyu_lin) {
        page = 1;
        list.clear();
        final Dialog mCameraDialog = new Dialog(context, R.style.CustomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.diolog_invite_view7, null);
        final SmartRefreshLayout mRefreshLayout = root.findViewById(R.id.refreshLayout);
        final RecyclerView pinglun_view = root.findViewById(R.id.pinglun_view);
        mCameraDialog.setContentView(root);
        LinearLayout up_down = root.findViewById(R.id.up_down);
        LinearLayout fasong1 = root.findViewById(R.id.fasong1);
        final EditText woyaopinglun = root.findViewById(R.id.woyaopinglun);
        TextView fasong = root.findViewById(R.id.fasong);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        fasong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty rejects only an empty text. Text made only of spaces passes
                // and is sent.
                if (TextUtils.isEmpty(woyaopinglun.getText().toString())){
                    MyTools.showToast(context,"请发表你的观点");
                }else {
                    // The progress dialog is dismissed in both onSuccess and onError.
                    UtilBox.showDialog(context, "请稍等");
                    Map<String, String> map = new HashMap<>();
                    map.put("content", "" +woyaopinglun.getText().toString());
                    map.put("video_id", "" + listBeans.get(po).getId());
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    OkGo.<String>post(MyUrl.fabiaopinglun).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    QuanyiBean homeListBean1 = new Gson().fromJson(
                                            loginstr, QuanyiBean.class);
                                    UtilBox.dismissDialog();
                                    if (homeListBean1.getErrcode() < 0) {
                                        return;
                                    }
                                    // The server's message is shown for errcode 0 and for positive
                                    // codes. Only errcode 0 goes on to update the count.
                                    MyTools.showToast(context, homeListBean1.getMsg());
                                    if (homeListBean1.getErrcode() == 0) {
                                        page1 = listBeans.get(po).getComment_count() + 1;
                                        listBeans.get(po).setComment_count(page1);
                                        // The list is emptied and page reset to 1 before
                                        // reloading, so the new comment appears in a fresh first
                                        // page instead of being appended after pages already
                                        // loaded. Example: with pages 1 and 2 shown, a send makes
                                        // the next request page 1 on an empty list.
                                        list.clear();
                                        page = 1;
                                        pingyu_lin.setText(""+page1);
                                        // The keyboard is hidden using the input box's window
                                        // token, and the box is cleared, before the reload starts.
                                        InputMethodManager imm = (InputMethodManager)woyaopinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        //隐藏输入法
                                       if (imm != null) {
                                            imm.hideSoftInputFromWindow(woyaopinglun.getWindowToken(), 0);
                                       }
                                        woyaopinglun.setText("");
                                        inviDate2(listBeans.get(po).getId());
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                }
                            });
                }
            }
        });


        // Second send control, with the same steps as fasong1 above.
        fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(woyaopinglun.getText().toString())){
                    MyTools.showToast(context,"请发表你的观点");
                }else {
                    UtilBox.showDialog(context, "请稍等");
                    Map<String, String> map = new HashMap<>();
                    map.put("content", "" +woyaopinglun.getText().toString());
                    map.put("video_id", "" + listBeans.get(po).getId());
                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    OkGo.<String>post(MyUrl.fabiaopinglun).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    QuanyiBean homeListBean1 = new Gson().fromJson(
                                            loginstr, QuanyiBean.class);
                                    UtilBox.dismissDialog();
                                    if (homeListBean1.getErrcode() < 0) {
                                        return;
                                    }
                                    MyTools.showToast(context, homeListBean1.getMsg());
                                    if (homeListBean1.getErrcode() == 0) {
                                        page1 = listBeans.get(po).getComment_count() + 1;
                                        listBeans.get(po).setComment_count(page1);
                                        list.clear();
                                        page = 1;
                                     pingyu_lin.setText(""+page1);
                                        InputMethodManager imm = (InputMethodManager)woyaopinglun.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        //隐藏输入法
                                        if (imm != null) {
                                            imm.hideSoftInputFromWindow(woyaopinglun.getWindowToken(), 0);
                                        }
                                        woyaopinglun.setText("");
                                        inviDate2(listBeans.get(po).getId());
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                }
                            });
                }
            }
        });
        // The dialog is shown before its adapter is set. The list fills in when inviDate2's first
        // response arrives.
        mCameraDialog.show();

        // The adapter is built over the shared list field, so what inviDate2 appends shows up
        // after notifyDataSetChanged.
        xianTeacherAdpater2 = new HuifuAdpater4(list,context);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        pinglun_view.setLayoutManager(layoutManager3);
        pinglun_view.setAdapter(xianTeacherAdpater2);


        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh is switched off, but if it runs it clears the comments and loads page 1
                // again.
                refreshlayout.finishRefresh(200);
                list.clear();
                page = 1;
                inviDate2(listBeans.get(po).getId());
            }
        });
        up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes after 200 ms. page goes up before the request, and inviDate2
                // rolls it back on a network error.
                refreshlayout.finishLoadMore(200);
                page=page+1;
                inviDate2(listBeans.get(po).getId());
            }
        });
        // Initial load of page 1.
        inviDate2(listBeans.get(po).getId());
    }

    /**
     * Fetches page page of comments for video id and appends them to list. A negative errcode ends
     * the callback. On pages after the first, an empty result shows a "no more" toast and appends
     * nothing. On page 1 an empty result just leaves the list empty. Results are appended only for
     * errcode 0, and then xianTeacherAdpater2 is notified.
     */
    private void inviDate2(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("id", "" + id);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.fabiaopinglunlist).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        PinglunBean homeListBean1 = new Gson().fromJson(
                                loginstr, PinglunBean.class);
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        }
                        if (page>1){
                            if (homeListBean1.getStr().getList().size() == 0) {
                                //评论为空
                                MyTools.showToast(context,"没有更多数据了");
                                return;
                            }
                        }
                        if (homeListBean1.getErrcode() == 0) {
                            list.addAll(homeListBean1.getStr().getList());
                            xianTeacherAdpater2.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error, page is stepped back so the next load-more asks for
                        // the same page again. Example: a failed request for page 3 leaves page at
                        // 2, and the next load-more requests 3 once more. Page 1 is never lowered.
                        super.onError(response);
                        if (page>1){
                            page--;
                        }
                    }
                });

    }
    /**
     * Opens the reward sheet for the video at position. It shows the coin balance and a
     * three-column grid of coin options, lets the user pick one, and posts the choice. The options
     * are kept in a local list that the response, the grid's click handler and the send button all
     * share.
     */
    private void ShowDiologPingyu4( final int position) {
        final Dialog mCameraDialog = new Dialog(context, R.style.my_dialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.diolog_invite_view10, null);
        final SmartRefreshLayout layout = root.findViewById(R.id.refreshLayout);
        final RecyclerView pinglun_view = root.findViewById(R.id.pinglun_view);
        mCameraDialog.setContentView(root);
        LinearLayout layout1 = root.findViewById(R.id.up_down);
        final TextView textView = root.findViewById(R.id.yue_lin);
        TextView dashang = root.findViewById(R.id.dashang);
        TextView chongzi = root.findViewById(R.id.chongzi);
        // The recharge control opens ChongzhimoneyActivity and leaves the sheet open.
        chongzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ChongzhimoneyActivity.class));
            }
        });

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);


        mCameraDialog.show();


        // This local list is captured by the callbacks below. It stays empty until the coin
        // response arrives, so tapping send before then finds nothing selected.
        final List<TikeBean.StrBean.CoinListBean> list = new ArrayList<>();
        list.clear();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.fabiaopinglunlist3).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        TikeBean homeListBean1 = new Gson().fromJson(
                                loginstr, TikeBean.class);
                        // The balance text is set before errcode is checked, so it is filled in
                        // even when the callback then returns.
                        textView.setText(""+homeListBean1.getStr().getCoin());
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        }
                        list.addAll(homeListBean1.getStr().getCoin_list());
                        // Every option starts unselected ("0").
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect("0");
                        }
                        final ChongzhiAdpater xianTeacherAdpater2 = new ChongzhiAdpater(list,context);
                        // Three options per row, laid out vertically.
                        GridLayoutManager layoutManager3 = new GridLayoutManager(context,3);
                        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                        pinglun_view.setLayoutManager(layoutManager3);
                        pinglun_view.setAdapter(xianTeacherAdpater2);
                        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Single choice: the tapped index gets "1" and every other option
                                // gets "0", so at most one option is selected.
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    if (i1==i){
                                        list.get(i1).setSelect("1");
                                    }else {
                                        list.get(i1).setSelect("0");
                                    }
                                }
                                xianTeacherAdpater2.notifyDataSetChanged();
                            }
                        });



                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
        // 1 means no option is selected yet. The send handler changes it to 2 once it finds a
        // selection.
        dashangState = 1;

        dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scans the list for the option marked "1". Finding one sets dashangState to 2,
                // and the request goes out.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelect().equals("1")){
                        dashangState=2;
                    }
                }
                if (dashangState==1){
                    MyTools.showToast(context,"请选择打赏金额");
                }else {
                    Map<String, String> map = new HashMap<>();
                    // The reply-list page number is sent along with the reward.
                    map.put("page",""+page2);
                    map.put("receiver_id", "" + listBeans.get(position).getUser_id());
                    map.put("video_id", "" + listBeans.get(position).getId());
                    // Adds the id of the selected option. Because of the single-choice handler, at
                    // most one option matches.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getSelect().equals("1")){
                            map.put("boxing_coin_id", ""+list.get(i).getId());
                        }
                    }

                    map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                    OkGo.<String>post(MyUrl.fabiaopinglunlist4).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String loginstr = response.body();
                                    PinglunBean homeListBean1 = new Gson().fromJson(
                                            loginstr, PinglunBean.class);
                                    if (homeListBean1.getErrcode() < 0) {
                                        return;
                                    }
                                    MyTools.showToast(context,""+homeListBean1.getMsg());
                                    // errcode 0 closes the sheet. Positive codes leave it open
                                    // after their message has been shown.
                                    if (homeListBean1.getErrcode()==0){
                                        mCameraDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });

                }

            }
        });

    }
    /**
     * Reward selection state for ShowDiologPingyu4: 1 means none chosen, 2 means one chosen. It is
     * a single adapter field, set to 1 each time the sheet opens.
     */
    private int dashangState;

    /**
     * Reply-list counterpart of inviDate2. It fetches page page2 for id from fabiaopinglunlist2,
     * appends to list2 and notifies xianTeacherAdpater21. The errcode, empty-page and error
     * rollback rules are the same.
     */
    private void inviDate3(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page2);
        map.put("id", "" + id);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.fabiaopinglunlist2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        PinglunBean homeListBean1 = new Gson().fromJson(
                                loginstr, PinglunBean.class);
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        }
                        if (page2>1){
                            if (homeListBean1.getStr().getList().size() == 0) {
                                //评论为空
                                MyTools.showToast(context,"没有更多数据了");
                                return;
                            }
                        }
                        if (homeListBean1.getErrcode() == 0) {
                            list2.addAll(homeListBean1.getStr().getList());
                            xianTeacherAdpater21.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors step page2 back so the failed page is requested again.
                        // Page 1 is never lowered.
                        if (page2>1){
                            page2--;
                        }
                    }
                });

    }

    /**
     * Probes the first page of the reply list; page2 is not read or changed here. An empty result
     * shows a toast instead of opening the dialog. A non-empty result opens ShowDiologPingyu2,
     * which resets page2 to 1 and loads again.
     */
    private void inviDate4(int id, final int po) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("id", "" + id);
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.fabiaopinglunlist2).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // The parsed response is stored in the adapter field, not in a local
                        // variable.
                        homeListBean1 = new Gson().fromJson(
                                loginstr, PinglunBean.class);
                        if (homeListBean1.getErrcode() < 0) {
                            return;
                        }
                        // Only the size of the first page is checked. The dialog then loads its
                        // own data through inviDate3.
                        if (homeListBean1.getStr().getList().size()==0){
                            MyTools.showToast(context,"此视频没有评语哦！");
                        }else {
                            ShowDiologPingyu2(po);
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Shows the share sheet, with a cancel control and two share targets. Both targets need the
     * invitation code from mineBean31 to build the shared link.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(context, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.diolog_invite_view, null);


        final LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        final LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        final LinearLayout weixin = root.findViewById(R.id.weixin);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);


        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the invitation data has not arrived yet, a toast is shown and setBofang3 is
                // called again. The handler then returns with the sheet still open, so the user
                // can tap again.
                if (mineBean31 == null || mineBean31.getStr() == null) {
                    MyTools.showToast(context, "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                // Bitmap creation and the share call run on a new thread. The sheet is dismissed
                // at once without waiting.
                new Thread() {
                    public void run() {
                        Bitmap bitmap1;
                        try {
                            // Loads the logo drawable and converts it into the thumbnail bitmap
                            // passed to shareWeb. Any exception, including one from bitmap
                            // creation, is caught and only printed.
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.logo);
                            bitmap1 = drawableToBitmap(drawable);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            // The two share handlers differ only in the final argument passed to
                            // shareWeb: "1" here and "2" in the other handler.
                            WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", "https://www.sample-host.example/index/index/webRegister?invitation_code=" + mineBean31.getStr().getInvitation_code(), "快来加入我们", "弘扬传统文化 \n 尽在示例应用  ", bitmap1, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineBean31 == null || mineBean31.getStr() == null) {
                    MyTools.showToast(context, "邀请码获取中，请稍后再试");
                    setBofang3();
                    return;
                }
                // Same work as the other share handler, run off the main thread. The sheet is
                // closed right after the thread starts.
                new Thread() {
                    public void run() {
                        Bitmap bitmap1;
                        try {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.logo);
                            bitmap1 = drawableToBitmap(drawable);
                            WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", "https://www.sample-host.example/index/index/webRegister?invitation_code=" + mineBean31.getStr().getInvitation_code(), "快来加入我们", "弘扬传统文化 \n 尽在示例应用  ", bitmap1, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });


    }

    /**
     * Fetches the current user's invitation data into mineBean31. The response replaces the field
     * whatever its errcode. A network error leaves the previous value in place.
     */
    private void setBofang3() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.yaoxiama).headers("token", SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        mineBean31 = new Gson().fromJson(
                                loginstr, YaoiqnBean.class);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Draws a drawable into a new bitmap of the drawable's intrinsic size. Opaque drawables get
     * RGB_565 and all others get ARGB_8888, so transparency is kept. Example: a translucent 48x48
     * logo gives a 48x48 ARGB_8888 bitmap. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap throws for a non-positive width or height.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap. Otherwise draw paints into whatever bounds the
        // drawable already had.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }
}
