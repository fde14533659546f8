/*
 * Shows the signed-in user's shopping cart as a paged list with pull-to-refresh and load-more.
 * Users can select items, see a rounded total, check out, or delete the selected items. Every item
 * carries a string flag, "1" for selected and "0" for not. The total, the select-all icon and the
 * comma-joined id list are all derived from these flags in list2. Both this fragment and its
 * adapter read list2, so every change to it is followed by notifyDataSetChanged. Any reload
 * (resume, refresh, or a successful delete) clears the list, sets page to 1 and calls addinviDate.
 * That method uses a generation counter so that only the newest page-1 load can fill the list.
 */
package com.example.taiji;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.Adpater.GoShopAdpater;
import com.example.activity.QuerenDingActivity;
import com.example.bean.GuigeBean;
import com.example.bean.ShopCarBean;
import com.example.untils.BaseFragment;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Huidoa so the adapter registered in init can call back into onCallback.
 */
public class GouwuFragment extends BaseFragment implements Huidoa {


    @BindView(R.id.community_adpater_item)
    RecyclerView itemView;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.quan)
    ImageView quan;
    @BindView(R.id.quanxuan)
    TextView quanxuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.xuanze)
    LinearLayout xuanze;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.you)
    LinearLayout you;
    /**
     * Holds list2 by reference, so each change made here to list2 must be followed by
     * notifyDataSetChanged.
     */
    private GoShopAdpater tuijianFreeAdpater;
    /**
     * One-based page number sent with each load. Load-more increments it before the request, and a
     * failed load-more steps it back so the same page is asked for again.
     */
    public int page = 1;
    /**
     * Cart rows in server order, across every page loaded so far. The xuanl value of each row is
     * the selection flag that every total and id list is built from.
     */
    private List<ShopCarBean.StrBean.ListBean> list2 = new ArrayList<ShopCarBean.StrBean.ListBean>();
    /**
     * Scratch running total. Each place that shows a total resets it to 0.0 and sums it again from
     * list2.
     */
    private Double pricre;
    // Counts loads that start from page 1; a response from an earlier one is ignored.
    private int loadGeneration;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gouwu;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // The back icon finishes the host activity rather than popping the fragment.
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Toggles edit mode by the label text. "编辑" switches to showing only the delete button,
        // and "取消" switches back to checkout plus total. The label is the only record of the mode,
        // and addinviDate reads it again after every load.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bianji.getText().toString().equals("编辑")) {
                    shanchu.setVisibility(View.VISIBLE);
                    jiesuan.setVisibility(View.GONE);
                    jiage.setVisibility(View.GONE);
                    bianji.setText("取消");
                } else if (bianji.getText().toString().equals("取消")) {
                    shanchu.setVisibility(View.GONE);
                    jiesuan.setVisibility(View.VISIBLE);
                    jiage.setVisibility(View.VISIBLE);
                    bianji.setText("编辑");
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // A refresh empties the list at once and reloads page 1. Because page is 1, addinviDate
        // starts a new generation, so any older in-flight response is dropped.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                list2.clear();
                tuijianFreeAdpater.notifyDataSetChanged();
                addinviDate();
                // The indicator closes after 200 ms whether or not the request has returned.
                refreshlayout.finishRefresh(200);
            }
        });
        // finishLoadMore runs before the request starts, so the footer does not wait for the
        // network either.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                page++;
                addinviDate();
            }
        });
        // Sums price times quantity over the selected rows. If list2 is still empty here, the
        // label reads "总计：￥0.0".
        pricre = 0.0;
        for (int j = 0; j < list2.size(); j++) {
            if (list2.get(j).getXuanl().equals("1")) {
                pricre = pricre + Double.parseDouble(list2.get(j).getPrice()) * list2.get(j).getNum();
            }
        }
        // setScale mode 4 is BigDecimal.ROUND_HALF_UP. For example, rows priced "1.25" with
        // quantity 3 and "2.5" with quantity 1 give 6.25, shown as "6.25". Converting back to
        // double drops trailing zeros, so 7 shows as "7.0".
        BigDecimal b = new BigDecimal(pricre.doubleValue());
        double price = b.setScale(2, 4).doubleValue();
        jiage.setText("总计：￥" + price);
        // Deletion needs at least one selected row. s goes from 1 to 2 as soon as any flag is "1",
        // and otherwise a toast is shown.
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int s = 1;
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).getXuanl().equals("1")) {
                        s = 2;
                    }
                }
                if (s == 1) {
                    MyTools.showToast(getActivity(), "请选择您要删除的商品");
                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title("删除购物车商品")
                            .content("是否要删除商品？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Builds a comma-joined id list with a trailing comma. For
                                    // example, selected ids 5 and 9 give "5,9,".
                                    String ids = "";
                                    for (int j = 0; j < list2.size(); j++) {
                                        if (list2.get(j).getXuanl().equals("1")) {
                                            ids = ids + list2.get(j).getId() + ",";
                                        }
                                    }
                                    inviDate5(ids);
                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        });
        // Select-all works as a toggle driven by the selected state of the quan icon, not by the
        // current flags. It either clears every flag or sets every flag.
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quan.isSelected()) {
                    for (int j = 0; j < list2.size(); j++) {
                        list2.get(j).setXuanl("0");
                    }
                    tuijianFreeAdpater.notifyDataSetChanged();
                    quan.setSelected(false);
                    // Appends the integer 0, so the label reads "总计：￥0" with no decimal part.
                    jiage.setText("总计：￥" + 0);
                } else {
                    for (int j = 0; j < list2.size(); j++) {
                        list2.get(j).setXuanl("1");
                    }
                    tuijianFreeAdpater.notifyDataSetChanged();
                    quan.setSelected(true);
                    pricre = 0.0;

                    // No flag check is needed here, because the loop above has just set every row
                    // to "1".
                    for (int j = 0; j < list2.size(); j++) {
                        pricre = pricre + Double.valueOf(Double.parseDouble(list2.get(j).getPrice())) * list2.get(j).getNum();
                    }
                    BigDecimal b = new BigDecimal(pricre.doubleValue());
                    double price = b.setScale(2, 4).doubleValue();
                    jiage.setText("总计：￥" + price);
                }

            }
        });
        // The adapter is created only after the listeners above are registered. Those listeners
        // use it only when they fire, which happens later.
        tuijianFreeAdpater = new GoShopAdpater(list2, getActivity());
        tuijianFreeAdpater.setHuidoa(this);
//        设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemView.setLayoutManager(linearLayoutManager);
        itemView.setAdapter(tuijianFreeAdpater);
        // Checkout follows the same any-selected check as delete. It then sends the selected ids,
        // in the same trailing-comma format, to QuerenDingActivity.
        jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int c = 1;//没有选中
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).getXuanl().equals("1")) {
                        c = 2;//有选中
                    }
                }
                if (c == 1) {
                    MyTools.showToast(getActivity(), "请选择您要结算的商品");
                } else {
                    String ids = "";
                    for (int j = 0; j < list2.size(); j++) {
                        if (list2.get(j).getXuanl().equals("1")) {
                            ids = ids + list2.get(j).getId() + ",";
                        }
                    }
                    // The receiving activity reads the id list under the extra key "a".
                    startActivity(new Intent(getActivity(), QuerenDingActivity.class).putExtra("a", ids));
                }
            }
        });
        // Tapping a row flips its flag, recomputes the total over the selected rows, and sets the
        // select-all icon only when no row is left at "0".
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list2.get(position).getXuanl().equals("0")) {
                    list2.get(position).setXuanl("1");
                } else {
                    list2.get(position).setXuanl("0");
                }
                // c stays 1 only if every flag is "1". For example, with three rows of which two
                // are selected, c becomes 2 and the icon is cleared.
                int c = 1;//是全选
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).getXuanl().equals("0")) {
                        c = 2;//不是
                    }
                }

                pricre = 0.0;
                for (int j = 0; j < list2.size(); j++) {
                    if (list2.get(j).getXuanl().equals("1")) {
                        pricre = pricre + Double.parseDouble(list2.get(j).getPrice()) * list2.get(j).getNum();
                    }
                }
                BigDecimal b = new BigDecimal(pricre.doubleValue());
                double price = b.setScale(2, 4).doubleValue();
                jiage.setText("总计：￥" + price);
                if (c == 1) {
                    quan.setSelected(true);
                } else {
                    quan.setSelected(false);
                }

                tuijianFreeAdpater.notifyDataSetChanged();

            }
        });
    }

    /**
     * Posts the comma-joined ids to the delete endpoint with the stored user id and token. On
     * success it reloads the cart from page 1.
     */
    private void inviDate5(String ids) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + ids);
        OkGo.<String>post(MyUrl.deleshoop)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        GuigeBean mineBean = new Gson().fromJson(loginstr, GuigeBean.class);
                        // A negative errcode is ignored, and so is any positive one. Only 0
                        // triggers the reload.
                        if (mineBean.getErrcode() < 0) {

                        } else if (mineBean.getErrcode() == 0) {
                            page = 1;
                            list2.clear();
                            tuijianFreeAdpater.notifyDataSetChanged();
                            addinviDate();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Reloads the cart from page 1 each time the fragment resumes, for example after returning
     * from checkout. This relies on the adapter created in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        list2.clear();
        tuijianFreeAdpater.notifyDataSetChanged();
        addinviDate();

    }

    /**
     * Posts the current page for the stored user id and token. It appends the rows to list2 and
     * then updates the visibility of the empty-cart, list, edit and total views.
     */
    private void addinviDate() {
        // Only a page-1 load starts a new generation. A load-more keeps the current generation, so
        // its rows join the list they follow.
        if (page == 1) {
            loadGeneration++;
        }
        // Captured per request. If a refresh or resume starts a newer page-1 load before this
        // response arrives, the response is discarded.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.goueuche)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginstr = response.body();
                        // This check runs before parsing, so a stale body never touches list2.
                        if (generation != loadGeneration) {
                            return;
                        }
                        ShopCarBean mineBean = new Gson().fromJson(loginstr, ShopCarBean.class);
                        // A negative errcode leaves the list and views unchanged. Any other code
                        // is treated as data.
                        if (mineBean.getErrcode() < 0) {

                        } else {
                            // Rows are appended before the checks below, so an empty later page
                            // adds nothing and only shows the toast.
                            list2.addAll(mineBean.getStr().getList());
                            // Shows a no-more-data toast when a load-more page returns no rows,
                            // and skips the view updates.
                            if (page > 1 && mineBean.getStr().getList().size() == 0) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            } else {
                                // Shows the empty-cart view, hides the list and action bar, resets
                                // the label to "编辑" and disables load-more.
                                if (list2.size() == 0) {
                                    jiesuan.setVisibility(View.GONE);
                                    jiage.setVisibility(View.GONE);
                                    bianji.setText("编辑");
                                    lin.setVisibility(View.GONE);
                                    mRefreshLayout.setEnableLoadMore(false);
                                    wu.setVisibility(View.VISIBLE);
                                    you.setVisibility(View.GONE);
                                    shanchu.setVisibility(View.GONE);
                                } else {
                                    shanchu.setVisibility(View.GONE);
                                    jiesuan.setVisibility(View.VISIBLE);
                                    jiage.setVisibility(View.VISIBLE);
                                    lin.setVisibility(View.VISIBLE);
                                    // Applies the current edit mode again after the defaults
                                    // above, so a reload does not drop the user out of edit mode.
                                    if (bianji.getText().toString().equals("取消")) {
                                        shanchu.setVisibility(View.VISIBLE);
                                        jiesuan.setVisibility(View.GONE);
                                        jiage.setVisibility(View.GONE);
                                    }
                                    if(bianji.getText().toString().equals("编辑")){
                                        shanchu.setVisibility(View.GONE);
                                        jiesuan.setVisibility(View.VISIBLE);
                                        jiage.setVisibility(View.VISIBLE);
                                    }

                                    mRefreshLayout.setEnableLoadMore(true);
                                    wu.setVisibility(View.GONE);
                                    you.setVisibility(View.VISIBLE);
                                    // Every load clears individual selections across all pages.
                                    // Only the select-all state survives, and it is reapplied just
                                    // below.
                                    for (int i = 0; i < list2.size(); i++) {
                                        list2.get(i).setXuanl("0");
                                    }
                                    if (quan.isSelected()) {
                                        for (int i = 0; i < list2.size(); i++) {
                                            list2.get(i).setXuanl("1");
                                        }
                                        tuijianFreeAdpater.notifyDataSetChanged();
                                        quan.setSelected(true);

                                    }

                                    // Recomputes the total because the flags may have just been
                                    // reset. With select-all off the total becomes 0.0.
                                    pricre = 0.0;
                                    for (int j = 0; j < list2.size(); j++) {
                                        if(list2.get(j).getXuanl().equals("1")){
                                            pricre = pricre + Double.parseDouble(list2.get(j).getPrice()) * list2.get(j).getNum();
                                        }

                                    }
                                    BigDecimal b = new BigDecimal(pricre.doubleValue());
                                    double price = b.setScale(2, 4).doubleValue();
                                    jiage.setText("总计：￥" + price);
                                    tuijianFreeAdpater.notifyDataSetChanged();
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps back only for a failed load-more, so the next load-more requests
                        // the same page again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Left empty; loading is driven by onResume, refresh and load-more instead.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Both cases are empty. A View holds one click listener at a time, so whichever of these and
     * the listeners set in init is attached last is the one that runs.
     */
    @OnClick({R.id.jiesuan, R.id.shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiesuan:
                break;
            case R.id.shanchu:
                break;
        }
    }

    /**
     * Adapter callback that recomputes and shows the total from the current flags and quantities.
     * The ids argument is not used, and the select-all icon is left unchanged.
     */
    @Override
    public void onCallback(String ids) {

        pricre = 0.0;
        for (int j = 0; j < list2.size(); j++) {
            if(list2.get(j).getXuanl().equals("1")){
                pricre = pricre + Double.parseDouble(list2.get(j).getPrice()) * list2.get(j).getNum();
            }

        }
        BigDecimal b = new BigDecimal(pricre.doubleValue());
        double price = b.setScale(2, 4).doubleValue();
        jiage.setText("总计：￥" + price);
    }
}
