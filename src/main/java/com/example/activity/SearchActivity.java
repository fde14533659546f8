/*
 * Search screen. It loads the user's saved keyword history as tappable chips in a FlowLayout, runs
 * paged keyword searches against a server, and lists the results in a RecyclerView, where a tap
 * opens CurriculumActivity. The field shuu holds the keyword of the current search. The search
 * button, the Enter key and each chip set it, reset page to 1, clear courseDataBeans and then call
 * inviDate, which reads shuu and page. Load-more only raises page and calls inviDate again, so
 * later pages reuse the same keyword and are appended. Both requests send user_id and a token
 * header from SharedPreferenceUtil, and a negative errcode sends the user to LoginActivity.
 */
package com.example.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.Sousuo;
import com.example.bean.AllBean;
import com.example.bean.SeacherBean;
import com.example.bean.SuosoulishiBean;
import com.example.taiji.R;
import com.example.untils.DensityUtil;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StringUtils;
import com.example.untils.UtilBox;
import com.example.view.FlowLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class SearchActivity extends FragmentActivity {
    @BindView(R.id.re_fi)
    ImageView reFi;
    @BindView(R.id.shuru)
    EditText shuru;
    @BindView(R.id.sousuo)
    TextView sousuo;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.de_lishi)
    TextView deLishi;
    @BindView(R.id.lishi)
    FlowLayout lishi;
    @BindView(R.id.lishi_lin)
    LinearLayout lishiLin;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * 1-based page number sent by the next inviDate request. Each new search resets it to 1.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the Sousuo adapter. It is cleared and appended in place,
     * so the adapter always sees the current contents after notifyDataSetChanged.
     */
    public List<SeacherBean.StrBean.CourseDataBean> courseDataBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchactivity_view);
        // Must follow setContentView, because the @BindView ids are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        reFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed keyword is stored in the field that inviDate reads. Input made only
                // of whitespace trims to length 0 and is rejected here.
                shuu = shuru.getText().toString().trim();
                if (shuu.length() == 0) {
                    MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                    return;
                }
                // The old results are cleared and page goes back to 1 before the request, so a new
                // search never mixes with earlier results. Notifying first empties the list on
                // screen at once.
                courseDataBeans.clear();
                page = 1;
                fufeiAdpater.notifyDataSetChanged();

                // Shows the results pane and hides the history pane.
                you.setVisibility(View.VISIBLE);
                lishiLin.setVisibility(View.GONE);
                inviDate();
            }
        });
        deLishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(SearchActivity.this);
                mMaterialDialog.setTitle("删除搜索历史")
                        .setMessage("是否删除搜索历史")

                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clear request carries only user_id as a parameter, plus the
                                // token header.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                                OkGo.<String>post(MyUrl.cleanlishi)
                                        .params(map)
                                        .headers("token", SharedPreferenceUtil.getStringData("token"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String loginstr = response.body();
                                                AllBean mineBean = new Gson().fromJson(loginstr, AllBean.class);
                                                // The server's message is shown whatever errcode it
                                                // came with.
                                                MyTools.showToast(getBaseContext(), "" + mineBean.getMsg());
                                                // On errcode 0 the chips are removed and the history
                                                // pane is hidden. inviDate2 then reloads the
                                                // history, and it shows the pane again if the server
                                                // still returns entries.
                                                if (mineBean.getErrcode() == 0) {
                                                    lishi.removeAllViews();
                                                    lishi.invalidate();
                                                    lishiLin.setVisibility(View.GONE);
                                                    inviDate2();
                                                }


                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);

                                            }
                                        });


                                // Dismissed as soon as the request is queued. The asynchronous
                                // callback runs later, whether the dialog is open or not.
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .show();


            }
        });
        // onKey fires for both key down and key up. Only the release of Enter starts a search, so
        // one press starts one search. Every branch returns false, which leaves the event to the
        // EditText's own handling.
        shuru.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key released
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && event.getAction() == KeyEvent.ACTION_UP) {


                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    final String inputContent = shuru.getText().toString();
                    shuu = shuru.getText().toString().trim();
                    if (shuu.length() == 0) {
                        MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                        return false;
                    }
                    if (!StringUtils.isBlank(inputContent.trim())) {

                        shuu = shuru.getText().toString().trim();
                        if (shuu.length() == 0) {
                            MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                            return false;
                        }
                        // Same reset as the search button. The search response arrives
                        // asynchronously, so switching the panes after calling inviDate still
                        // happens before the results arrive.
                        courseDataBeans.clear();
                        page = 1;
                        fufeiAdpater.notifyDataSetChanged();

                        inviDate();
                        you.setVisibility(View.VISIBLE);
                        lishiLin.setVisibility(View.GONE);


                    }
                    return false;
                }
                return false;
            }
        });
        // The adapter wraps courseDataBeans directly. It is created here, before any click or key
        // listener above can fire.
        fufeiAdpater = new Sousuo(courseDataBeans, getBaseContext());
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getBaseContext());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), 0, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(layoutManager4);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(fufeiAdpater);
        // position indexes courseDataBeans, the adapter's list. The tapped course's id is passed
        // as the string extra "id".
        fufeiAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                        .putExtra("id", "" + courseDataBeans.get(position).getId())
                );
            }
        });

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh only ends its animation after 200 ms and does not reload the results.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新


                refreshlayout.finishRefresh(200);
            }
        });
        // The animation ends after 200 ms whatever the request does. Example: after a search
        // showing page 1, a load-more sends page 2. If that fails, onError sets page back to 1, so
        // the next load-more asks for page 2 again.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


                //上拉加载
                refreshlayout.finishLoadMore(200);


                page = page + 1;
                // The next page reuses the keyword of the current search.
                inviDate();


            }
        });
        // History is loaded once at creation, when lishi holds no chips yet.
        inviDate2();


    }

    private Sousuo fufeiAdpater;
    private String shuu;

    /**
     * Fetches the saved keywords and appends one chip to lishi for each entry.
     */
    private void inviDate2() {
        // When UtilBox.isWifiProxy returns true, no request is sent and the history pane keeps its
        // layout state.
        if (UtilBox.isWifiProxy(SearchActivity.this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.seacherlishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        final SuosoulishiBean suosoulishiBean = new Gson().fromJson(loginstr, SuosoulishiBean.class);
                        // A negative errcode is handled as an ended session: a toast, the login
                        // screen, a cleared saved user_id, and this activity finishes. Other
                        // errcodes fall through.
                        if (suosoulishiBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        // A null list hides both the pane and the delete button. A non-null empty
                        // list shows both with no chips.
                        if (suosoulishiBean.getStr() == null) {
                            lishiLin.setVisibility(View.GONE);
                            deLishi.setVisibility(View.GONE);
                        } else {
                            deLishi.setVisibility(View.VISIBLE);
                            lishiLin.setVisibility(View.VISIBLE);

                            // Chips are appended without removing existing ones, so lishi must
                            // already be empty. The delete flow clears it before calling here
                            // again.
                            for (int i = 0; i < suosoulishiBean.getStr().size(); i++) {
                                // 固定默认高度
                                final int ranHeight = DensityUtil.dip2px(SearchActivity.this, 37);

                                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
                                // The horizontal margins and padding are 10 dp converted to
                                // pixels, while the vertical ones are a raw 10 pixels.
                                lp.setMargins(DensityUtil.dip2px(SearchActivity.this, 10), 10, DensityUtil.dip2px(SearchActivity.this, 10), 10);
                                final TextView tv = new TextView(SearchActivity.this);
                                tv.setPadding(DensityUtil.dip2px(SearchActivity.this, 10), 10, DensityUtil.dip2px(SearchActivity.this, 10), 10);
                                tv.setTextColor(Color.parseColor("#000000"));
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                                tv.setText(suosoulishiBean.getStr().get(i));
                                tv.setGravity(Gravity.CENTER_VERTICAL);
                                // A single line keeps long keywords inside the fixed chip height.
                                tv.setLines(1);
                                tv.setSingleLine(true);
                                tv.setBackgroundResource(R.drawable.circula_lishi);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The box is filled so it shows the keyword that inviDate
                                        // searches for.
                                        shuru.setText(tv.getText().toString());
                                        shuu = tv.getText().toString();
                                        // A chip starts a new search, as the search button does.
                                        courseDataBeans.clear();
                                        page = 1;
                                        fufeiAdpater.notifyDataSetChanged();
                                        you.setVisibility(View.VISIBLE);
                                        lishiLin.setVisibility(View.GONE);
                                        inviDate();
                                    }
                                });

                                lishi.addView(tv, lp);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * Posts one page of search for the current keyword and page, then appends the results to
     * courseDataBeans.
     */
    private void inviDate() {
        // This local shadows the field. The keyword is the trimmed one of the last search started,
        // and an empty keyword sends no request.
        final String shuu = SearchActivity.this.shuu == null ? "" : SearchActivity.this.shuu.trim();
        // Example: shuu of "  " trims to "", so no request or dialog is made and page is left
        // unchanged.
        if (shuu.length() == 0) {
            return;
        }
        // Example: if a load-more has just raised page from 1 to 2 and this check is true, page
        // goes back to 1, so the next load-more asks for page 2 again.
        if (UtilBox.isWifiProxy(SearchActivity.this)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        // The loading dialog is shown before the request. Each callback path below dismisses it.
        UtilBox.showDialog(SearchActivity.this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("keyword", "" + shuu);
        map.put("page", "" + page);
        // Up to 80 results are asked for per page.
        map.put("limit", "80");
        OkGo.<String>post(MyUrl.seacher)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        SeacherBean seacherBean = new Gson().fromJson(loginstr, SeacherBean.class);
                        if (seacherBean.getErrcode() < 0) {
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        UtilBox.dismissDialog();

                        // An empty later page keeps the results already shown and only shows a
                        // toast. Example: if page 3 comes back empty, page stays 3 and the next
                        // load-more sends 4.
                        if (page > 1) {
                            if (seacherBean.getStr().getCourseData().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }
                        // For page 1 this fills the list the caller cleared, and later pages
                        // extend it.
                        courseDataBeans.addAll(seacherBean.getStr().getCourseData());

                        fufeiAdpater.notifyDataSetChanged();
                        // The list can be empty here only after page 1 returned nothing, so the
                        // empty pane wu replaces the results pane.
                        if (courseDataBeans.size() == 0) {
                            you.setVisibility(View.GONE);
                            wu.setVisibility(View.VISIBLE);
                        } else {
                            you.setVisibility(View.VISIBLE);
                            wu.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps page back so a failed load-more can be retried with the same page
                        // number. A failed page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "加载失败，请稍后重试");
                    }
                });

    }


}
