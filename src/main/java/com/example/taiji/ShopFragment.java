/*
 * Builds a shop screen whose tabs and pages come from a single category request. inviDate shows a
 * loading dialog and posts the user id and page 1 with the stored token. On success it fills
 * fragments, titles and list3 in step: one entry per category, plus a leading "全部" entry. The
 * pager, the tab strip and the popup grid all index into these lists by the same position, so grid
 * item s and page s refer to the same category. Selecting a page tells its HomeChildFragment2 to
 * load, and the category popup moves the pager by index.
 */
package com.example.taiji;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.GugeItemAdpater2;
import com.example.Adpater.TabFragmentAdapter;
import com.example.activity.KefuActivity;
import com.example.activity.SearchActivity2;
import com.example.bean.HomeShoplistBean;
import com.example.fragment.HomeChildFragment2;
import com.example.untils.BaseFragment;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.Solve7PopupWindow;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {

    /**
     * Pager pages: index 0 is the "全部" page, and index i+1 holds server category i.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Handler handler;
    private Runnable runnable;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.seater_view)
    TextView seaterView;
    @BindView(R.id.fenlei)
    ImageView fenlei;
    @BindView(R.id.kefu_img)
    ImageView kefuImg;
    private Solve7PopupWindow mPopWindow;
    /**
     * Tab labels, kept in the same order as fragments and list3.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Popup grid items: a "全部" bean at index 0 followed by the server categories, so a grid index
     * equals a page index.
     */
    List<HomeShoplistBean.StrBean.CategoryBean> list3 = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        inviDate();
    }


    private void inviDate() {
        UtilBox.showDialog(getActivity(), "加载中");
        boolean wifiProxy = UtilBox.isWifiProxy(getActivity());
        // When UtilBox reports a Wi-Fi proxy, the method returns right after showing the dialog,
        // so no request is sent and the customer-service, category and search listeners below are
        // not set.
        if (wifiProxy) {
            return;
        }

        kefuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service screen with a fixed shop_id of "19".
                startActivity(new Intent(getActivity(), KefuActivity.class).putExtra("shop_id", "19"));
            }
        });
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null stored id into the text "null" rather than leaving the
        // parameter out.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "1");
        OkGo.<String>post(MyUrl.shophomelist).params(map).headers("token", SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();

                Log.i("eee", "" + loginstr);

                HomeShoplistBean homeListBean = new Gson().fromJson(loginstr, HomeShoplistBean.class);

                // This local Handler shadows the field; only the runnable is kept in a field.
                Handler handler = new Handler();
                handler.postDelayed(runnable = new Runnable() {
                    @Override
                    public void run() {
                        UtilBox.dismissDialog();
                    }
                }, 500); // 延迟0.5秒关闭加载框

                //得到所有频道分类
                titles.add("全部");
                // Page 0 gets category id 0, and each later page gets its category's id and
                // position i+1. For example, categories A and B give pages (0, "全部"), (1, A) and
                // (2, B), with titles ["全部", A, B]. Every fragment receives the same titles list,
                // which keeps growing during this loop.
                fragments.add(new HomeChildFragment2(0, titles, 0));
                for (int i = 0; i < homeListBean.getStr().getCategory().size(); i++) {
                    fragments.add(new HomeChildFragment2(i + 1, titles, homeListBean.getStr().getCategory().get(i).getId()));
                    titles.add("" + homeListBean.getStr().getCategory().get(i).getName());
                }


                // Prepended so that list3 lines up with fragments: tapping grid index 0 selects
                // the "全部" page.
                HomeShoplistBean.StrBean.CategoryBean homeShoplistBean2 = new HomeShoplistBean.StrBean.CategoryBean();
                homeShoplistBean2.setName("全部");
                list3.add(homeShoplistBean2);
                list3.addAll(homeListBean.getStr().getCategory());

                vpContent.setCurrentItem(0);
                // Keeps up to five pages on each side of the current one alive instead of
                // recreating them while swiping.
                vpContent.setOffscreenPageLimit(5);
                TabFragmentAdapter mViewPagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles, titles);
                vpContent.setAdapter(mViewPagerAdapter);
                // Links the tab strip to the pager, so the tab labels come from the adapter built
                // over titles.
                tlTabs.setupWithViewPager(vpContent);

                vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        /**
                         * 当对应的page选择时，当前界面的数据自行发生变化
                         */
                        HomeChildFragment2 fragment = (HomeChildFragment2) fragments.get(position);
                        // The cast holds because only HomeChildFragment2 instances are added
                        // above. The selected page reloads its data for its own index on every
                        // selection.
                        fragment.inviDate(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog closes at once and no tabs or pages are built.
                UtilBox.dismissDialog();
            }
        });


        fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showRiskAreaPopupWindow(view);

            }
        });

        seaterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getActivity(), SearchActivity2.class));
            }
        });
    }


    /**
     * Shows a three-column category grid below the tapped view. Each call inflates a fresh popup
     * and adapter over the shared list3.
     */
    @SuppressLint("WrongConstant")
    private void showRiskAreaPopupWindow(View addSubLinearLayout) {

        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhuyeset_view, null);
        mPopWindow = new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setContentView(contentView);
        mPopWindow.setOutsideTouchable(true);
        // A background together with outside-touchable and focusable lets a tap outside the popup
        // close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        RecyclerView chima_view = contentView.findViewById(R.id.chima_view);

        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(addSubLinearLayout);


        // Clears every selection flag each time the popup opens, so no item shows as chosen even
        // after an earlier pick.
        for (int i = 0; i < list3.size(); i++) {
            list3.get(i).setSelect("0");

        }

        GugeItemAdpater2 xianTeacherAdpater2 = new GugeItemAdpater2(list3, getActivity());
        GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity(), 3);
        layoutManager3.setOrientation(OrientationHelper.VERTICAL);
        chima_view.setLayoutManager(layoutManager3);
        chima_view.setAdapter(xianTeacherAdpater2);

        xianTeacherAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Marks only the tapped item with "1" and moves the pager to the same index. For
                // example, tapping the third cell (i = 2) shows page 2, the second server
                // category.
                for (int s = 0; s < list3.size(); s++) {
                    if (i == s) {
                        list3.get(s).setSelect("1");

                        vpContent.setCurrentItem(s);
                    } else {
                        list3.get(s).setSelect("0");
                    }
                }
                xianTeacherAdpater2.notifyDataSetChanged();

                mPopWindow.dismiss();
            }
        });

    }

    /**
     * Does nothing; all loading starts from init.
     */
    @Override
    public void fetchData() {

    }


    /**
     * Both views are routed here, but only add_huati has a case, which finishes the host activity.
     * A seater_view click that reaches this method does nothing.
     */
    @OnClick({R.id.add_huati, R.id.seater_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_huati:
                getActivity().finish();
                break;
        }
    }
}
