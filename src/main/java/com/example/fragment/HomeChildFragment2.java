/*
 * Shows a shop home tab made of a banner carousel of cover images and a two-column staggered grid
 * of goods, with pull-to-refresh and paged load-more. init wires the grid adapter to the shared
 * listBeans list, then requests the banner and the first page. Refresh and load-more reset or
 * advance page, then call one of two loaders chosen by type. inviDate(int) switches type and
 * clears the grid: 0 loads the general list through inviDate3 and shows the header sections, and
 * any other value loads category po through inviDate2 and hides them. Both loaders append into
 * listBeans and step page back on a failed page above 1, so the next load-more asks for the same
 * page again.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.ShopAdpater;
import com.example.activity.ShopDesActivity;
import com.example.bean.HomeChlidShopBean;
import com.example.bean.HomeShoplistBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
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
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeChildFragment2 extends BaseFragment {
    @BindView(R.id.banner_view)
    MZBannerView bannerView;
    @BindView(R.id.home_one)
    LinearLayout homeOne;
    @BindView(R.id.item_view)
    RecyclerView itemView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lin11_top)
    LinearLayout lin11Top;
    /**
     * Empty-state view, made visible in place of itemView when the server reports a count of 0 or
     * listBeans ends up empty.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Hidden together with homeOne whenever inviDate(int) switches to a category (type other than
     * 0), and shown again for type 0.
     */
    @BindView(R.id.remai)
    LinearLayout remai;
    /**
     * Built over listBeans in init; every loader changes listBeans and then calls
     * notifyDataSetChanged on this adapter.
     */
    private ShopAdpater tuijianFreeAdpater;

    public HomeChildFragment2() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // po is restored in init from this key, because a recreated fragment is built with the
        // no-argument constructor, which does not set po.
        outState.putInt("po", po);
    }

    public HomeChildFragment2(int i, List<String> list, int po) {
        // po is the category id that inviDate2 sends as category_id.
        this.po = po;
    }

    @Override
    public void fetchData() {

    }
    /**
     * Banner image URLs collected by inviDate and handed to bannerView.setPages.
     */
    public List<String> list2 = new ArrayList<>();
    /**
     * 1-based page number sent with each list request: load-more increments it, refresh and
     * inviDate(int) reset it to 1, and failed loads step it back, never below 1.
     */
    public int page = 1;
    /**
     * Backing list for the grid; inviDate3 converts each HomeShoplistBean item into this type,
     * while inviDate2 adds its items as they come.
     */
    public List<HomeChlidShopBean.StrBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Selects the loader used by refresh and load-more: 0 calls inviDate3, any other value calls
     * inviDate2. Only inviDate(int) changes it.
     */
    private int type = 0;
    private int po;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_chlid2;
    }


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The current po is the default, so a bundle without the key leaves the constructor value
        // in place.
        if (savedInstanceState != null) po = savedInstanceState.getInt("po", po);
        tuijianFreeAdpater = new ShopAdpater( listBeans, getActivity());
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        itemView.setLayoutManager(layoutManager3);
        itemView.setAdapter(tuijianFreeAdpater);
        //商品
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listBeans directly, so the adapter's positions must match
                // listBeans order. The id is sent as a String extra named goods_id.
                startActivity(new Intent(getActivity(), ShopDesActivity.class).putExtra("goods_id", "" + listBeans.get(i).getId()));
            }
        });
        lin11Top.setFocusableInTouchMode(true);
        lin11Top.setFocusable(true);
        lin11Top.requestFocus();
        //刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and page reset before reloading, so the new first page
                // replaces the old items instead of being appended. Notifying now empties the grid
                // while the request runs.
                listBeans.clear();
                page = 1;
                tuijianFreeAdpater.notifyDataSetChanged();
                if (type == 0) {
                    inviDate3();
                } else {
                    inviDate2();
                }
                // The spinner closes after 200 ms whether or not the request has finished.
                refreshlayout.finishRefresh(200);
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
                // Incremented before the loader reads it. Example: page 2 becomes 3; if the load
                // fails it is stepped back to 2.
                page++;
                if (type == 0) {
                    inviDate3();
                } else {
                    inviDate2();
                }

            }
        });
        // Banner and first page are requested once at start-up; type starts at 0, so the general
        // list is loaded.
        inviDate();
        inviDate3();
    }



    /**
     * Loads the banner images. It returns without a request when UtilBox.isWifiProxy is true. It
     * posts user_id and page with a token header to the same shophomelist URL as inviDate3 and
     * uses only the banner part of the reply.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Appending "" makes the value a String, so a null result is sent as the text "null".
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");

        String url = MyUrl.shophomelist;
        PostRequest<String> request = OkGo.<String>post(url)
                .params(map).headers("token", SharedPreferenceUtil.getStringData("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                HomeShoplistBean homeListBean = new Gson().fromJson(loginstr, HomeShoplistBean.class);
                // Collects each banner's cover_url into list2 in server order.
                for (int i = 0; i < homeListBean.getStr().getBanner().size(); i++) {
                    list2.add(homeListBean.getStr().getBanner().get(i).getCover_url());
                }
                if (list2.size() == 0) {
                    bannerView.setVisibility(View.GONE);
                } else {
                    bannerView.setVisibility(View.VISIBLE);
                }
                bannerView.setIndicatorVisible(true);
                bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int po) {

                    }
                });
                // Each page is built by a BannerViewHolder, which receives one URL from list2 as
                // its data.
                bannerView.setPages(list2, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                bannerView.start();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads one page of the general shop list into listBeans. When a proxy is detected it returns
     * at once and first steps page back, so a load-more that raised page from 3 to 4 leaves it at
     * 3.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(getActivity())) {
            if (page > 1) {
                page--;
            }
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("page", page + "");

        String url = MyUrl.shophomelist;
        PostRequest<String> request = OkGo.<String>post(url)
                .params(map).headers("token", SharedPreferenceUtil.getStringData("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                HomeShoplistBean homeListBean = new Gson().fromJson(loginstr, HomeShoplistBean.class);
                // A negative errcode is a failure that undoes the load-more increment. errcode 1
                // returns with page left as it is. Any other value goes on to read the list.
                if (homeListBean.getErrcode() < 0) {


                    if (page > 1) {
                        page--;
                    }
                    return;
                } else if (homeListBean.getErrcode() == 1) {

                    return;
                }
                // count decides the empty state: 0 disables load-more, shows wu and hides the
                // grid, and the check below then returns before listBeans is touched.
                if (homeListBean.getStr().getCount() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.GONE);
                } else {
                    //推荐商品
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    itemView.setVisibility(View.VISIBLE);
                }
                if (homeListBean.getStr().getCount() == 0) {

                    return;
                }
                for (int i = 0; i < homeListBean.getStr().getList().size(); i++) {
                    // Copies id, cover_url, name, price and sales into the element type listBeans
                    // holds, so both loaders fill the same list and adapter.
                    HomeChlidShopBean.StrBean.ListBean listBean = new HomeChlidShopBean.StrBean.ListBean();
                    listBean.setId(homeListBean.getStr().getList().get(i).getId());
                    listBean.setCover_url(homeListBean.getStr().getList().get(i).getCover_url());
                    listBean.setName(homeListBean.getStr().getList().get(i).getName());
                    listBean.setPrice(homeListBean.getStr().getList().get(i).getPrice());
                    listBean.setSales(homeListBean.getStr().getList().get(i).getSales());
                    listBeans.add(listBean);
                }
                // An empty page after the first shows a no-more-data toast and returns without
                // notifying the adapter; page is not stepped back.
                if (page > 1 && homeListBean.getStr().getList().size() == 0) {
                    MyTools.showToast(getActivity(), "没有更多数据了");
                    return;
                }
                // Decided on the whole list rather than on this page, so earlier pages keep the
                // grid visible.
                if (listBeans.size() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.GONE);
                } else {
                    //推荐商品
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    itemView.setVisibility(View.VISIBLE);
                    tuijianFreeAdpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request undoes the load-more increment, so the next load-more asks for
                // the same page.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Switches the tab content. Example: inviDate(5) sets type to 5, resets page to 1, hides
     * homeOne and remai and loads category po; the category sent is po, not i. inviDate(0) reloads
     * the general list and shows both sections again.
     */
    public void inviDate(int i) {
        listBeans.clear();
        page = 1;
        type = i;
        tuijianFreeAdpater.notifyDataSetChanged();
        if (i == 0) {
            inviDate3();
            homeOne.setVisibility(View.VISIBLE);
            remai.setVisibility(View.VISIBLE);
        } else {
            inviDate2();
            remai.setVisibility(View.GONE);
            homeOne.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one page of category po into listBeans. It posts user_id, category_id and page to
     * shophomelistdes and parses a HomeChlidShopBean. It makes no proxy check but uses the same
     * errcode, count and page rules as inviDate3.
     */
    private void inviDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("category_id", po + "");
        map.put("page", page + "");
        String url = MyUrl.shophomelistdes;
        PostRequest<String> request = OkGo.<String>post(url)
                .params(map).headers("token", SharedPreferenceUtil.getStringData("token"));
        // Logs po under the tag eee.
        Log.i("eee",""+po);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String loginstr = response.body();
                HomeChlidShopBean homeListBean = new Gson().fromJson(loginstr, HomeChlidShopBean.class);
                if (homeListBean.getErrcode() < 0) {


                    if (page > 1) {
                        page--;
                    }
                    return;
                } else if (homeListBean.getErrcode() == 1) {

                    return;
                }
                if (homeListBean.getStr().getCount() == 0) {
                    mRefreshLayout.setEnableLoadMore(false);
                    wu.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.GONE);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    wu.setVisibility(View.GONE);
                    itemView.setVisibility(View.VISIBLE);
                }
                if (homeListBean.getStr().getCount() == 0) {

                    return;
                }

                // The reply already holds the element type of listBeans, so its items are added
                // without conversion.
                listBeans.addAll(homeListBean.getStr().getList());
                if (page > 1 && homeListBean.getStr().getList().size() == 0) {
                    MyTools.showToast(getActivity(), "没有更多数据了");
                    return;
                }
                // Reached when page is 1 or the page had items, so only then is the grid redrawn.
                tuijianFreeAdpater.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    /**
     * Inner (non-static) class so onBind can call the fragment's getActivity for Glide.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // The image view is kept for onBind, which loads into it.
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(context, 5));


            // Glide.with(getActivity()) ties the load to the host activity's lifecycle.
            Glide.with(getActivity()).load(data).apply(myOptions).into(mImageView);
        }
    }
}
