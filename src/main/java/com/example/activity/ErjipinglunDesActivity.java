/*
 * Shows one comment with its replies and lets the user post a reply to it. inviDate fetches page
 * number page of the comment named by the id extra, redraws the header (avatar, nickname, time,
 * text, reply count) and appends that page's replies to list2, which HuifuAdpater3 renders.
 * Pull-to-refresh and a successful post reset list2 and page to 1 before fetching, while load-more
 * raises page first. page and list2 are shared by all these paths, so any new fetch path must keep
 * page equal to the last page actually loaded or being loaded.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.HuifuAdpater3;
import com.example.bean.AllBean;
import com.example.bean.AllsaysBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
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

public class ErjipinglunDesActivity extends BaseActivity2 {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.guanli)
    TextView guanli;
    @BindView(R.id.guanli2)
    TextView guanli2;
    @BindView(R.id.pinglun)
    ImageView pinglun;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.recy_lin)
    LinearLayout recyLin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pinglun2)
    TextView pinglun2;

    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;
    @BindView(R.id.code_send)
    TextView codeSend;
    private HuifuAdpater3 xianTeacherAdpater2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view2);
        ButterKnife.bind(this);
        setTitle("全部评论");
        setLeftIcon(R.mipmap.fanhui);

        // list2 is already an empty list here, because field initializers run when the activity is
        // constructed, before onCreate.
        xianTeacherAdpater2 = new HuifuAdpater3(list2, getBaseContext());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getBaseContext());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyView.setLayoutManager(layoutManager3);
        recyView.setAdapter(xianTeacherAdpater2);
        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


            }
        });



        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(200) closes the header after 200 ms whether or not the request
                // below has returned; the list is emptied at once and stays empty until page 1
                // arrives.
                refreshlayout.finishRefresh(200);

                list2.clear();
                xianTeacherAdpater2.notifyDataSetChanged();
                page = 1;
                inviDate();

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // As with refresh, the footer closes after 200 ms independently of the request it
                // starts.
                refreshlayout.finishLoadMore(200);
                // page is advanced before the request and is rolled back if the request is
                // skipped, refused or fails, not if it returns nothing.
                page++;
                inviDate();

            }
        });
        // First load, with page still at its initial value of 1.
        inviDate();
      codeSend.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // trim makes a whitespace-only reply count as empty, although setBofang3 sends the
              // untrimmed text.
              if (TextUtils.isEmpty(woyaopinglun.getText().toString().trim())){
                  MyTools.showToast(getBaseContext(),"请输入您要评论的内容");
                  return;
              }
              setBofang3();
          }
      });
    }

    /**
     * Current page, 1-based; the rollbacks in inviDate never take it below 1. Example: load-more
     * at page 2 raises it to 3, and if that request fails it drops back to 2.
     */
    public int page = 1;
    /**
     * Replies gathered across all loaded pages; cleared on refresh and after each post.
     */
    public List<AllsaysBean.StrBean.CommentTwoListBean> list2 = new ArrayList<>();


    // 发表二级评论
    private void setBofang3() {
        // When isWifiProxy reports true the post is dropped without any message.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // id comes from the id1 extra and pid from the id extra, the same id that inviDate loads.
        map.put("id", "" + getIntent().getStringExtra("id1"));
        map.put("pid", "" + getIntent().getStringExtra("id"));
        map.put("content", "" + woyaopinglun.getText().toString());
        OkGo.<String>post(MyUrl.pinglunluinzhendes).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                // A negative errcode is treated as a lost login: it opens LoginActivity and blanks
                // the stored user_id, while this screen stays open underneath.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // The keyboard is hidden through the decor view's window token; peekDecorView can
                // return null, hence the check.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getWindow().peekDecorView();//收起软键盘
                if (null != v) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // For any non-negative errcode the input is cleared and the list reloads from page
                // 1 before the toast, so even a refused post resets the list.
                woyaopinglun.setText("");
                list2.clear();
                xianTeacherAdpater2.notifyDataSetChanged();
                page = 1;
                inviDate();
                if (mineBean.getErrcode() == 0) {
                    MyTools.showToast(getBaseContext(),"评论成功");
                } else {
                    MyTools.showToast(getBaseContext(),mineBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    // 获取评论详情及二级评论列表
    private void inviDate() {
        // A skipped request undoes load-more's increment; page 1 is never lowered, so refresh and
        // the first load stay at 1.
        if (UtilBox.isWifiProxy(this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));

        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.allyaoxiama).headers("token", SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                AllsaysBean mineBean = new Gson().fromJson(loginstr, AllsaysBean.class);
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    // Same rollback as the skip path, so a later load-more retries the page that
                    // was refused.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // Glide ties the load to the content view; if the avatar fails, the moren image is
                // shown in a circle crop.
                Glide.with(content).load("" + mineBean.getStr().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
                guanli.setText(mineBean.getStr().getNick_name());
                guanli2.setText(UtilBox.times(""+mineBean.getStr().getCreate_time()));
                // Only the replies are appended; the header fields above are overwritten on every
                // page with the same comment's data.
                content.setText(mineBean.getStr().getContent()); list2.addAll(mineBean.getStr().getComment_two_list());
                xianTeacherAdpater2.notifyDataSetChanged();
                pinglun2.setText("评论(" + mineBean.getStr().getComment_two_count() + ")");
                // An empty page after the first only shows the toast and keeps page, so the next
                // load-more asks for the page after it. Example: page 3 comes back empty, so the
                // next request is for page 4.
                if (mineBean.getStr().getComment_two_list().size() == 0 && page > 1) {

                    MyTools.showToast(getBaseContext(),"没有更多数据了");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or parse failure rolls page back just like a refused request.
                if (page > 1) {
                    page--;
                }

            }
        });
    }


}
