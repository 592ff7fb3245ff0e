/*
 * Shows the nearby list in a NearByAdapter and keeps it paged: a location fix, a pull to refresh
 * or the first load without permission requests page 1, and load more asks for the next page until
 * last_page. A generation counter, raised on each page-1 request, drops late replies from an older
 * list, and a failed later page moves page back so the next load more retries it. The fragment
 * receives row updates over EventBus from onCreate until onDestroy, which also stops location.
 */
package com.dralero.shuimu.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.NearByInfoMutableBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.home.poster.CreatePostActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToCartEvent;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 附近信息: nearby shops and posts, 10 per page, around the location the fix saves to SpUtils.
 * Row taps are handled by NearByAdapter; "发帖" opens CreatePostActivity.
 */
public class Tab12Fragment extends BaseFragment {

    SmartRefreshLayout smartRefreshLayout;
    NearByAdapter adapter;
    /**
     * The page most recently requested; onFinish steps it back when a later page fails.
     */
    int page = 1;
    /**
     * Taken from each reply; it starts at 1, so load more before the first reply reports no more.
     */
    int last_page = 1;
    /**
     * Raised on every page-1 request; replies carrying an older value are dropped, so a slow
     * earlier list cannot overwrite a newer one.
     */
    int listGeneration;
    /**
     * Kept so onDestroy, or a repeat initLocation, can stop it.
     */
    LocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists, which is why onToCartEvent checks for a
        // null adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void initData() {
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        // The host activity must be a MainActivity, or this cast throws.
        adapter = new NearByAdapter((MainActivity) getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Tab11Fragment asks for the location permission when the home tab opens. With it, the
        // first page is requested once the fix is saved; without it, with the coordinates saved
        // last time.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        } else {
            requestList();
        }
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestList();
                // The spinner closes after one second whatever the reply does.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With last_page 3, pulls at pages 1 and 2 request pages 2 and 3; at page 3 no
                // request is sent and the spinner closes at once.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshlayout.finishLoadMore(0);
                } else {
                    page++;
                    requestList();
                    refreshlayout.finishLoadMore(1000);
                }
            }
        });
        getView().findViewById(R.id.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatePostActivity.start(requireActivity());
            }
        });
    }

    private void initLocation() {
        // Stopping the old client first keeps two clients from both reloading the list.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come in the bd09ll system and are stored and sent in it.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix leaves the stored coordinates and the list as they are.
                if (location == null) {
                    return;
                }
                // Saved before requestList so the request reads this fix; each fix received
                // reloads from page 1.
                SpUtils.saveLng("" + location.getLongitude());
                SpUtils.saveLat("" + location.getLatitude());
                page = 1;
                requestList();
            }
        });
        locationClient.start();
    }

    /**
     * The second callback argument is the envelope's data: {data: [rows], last_page}. Page 1
     * replaces the rows, later pages are appended.
     */
    private void requestList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pagenum", "10");
        params.put("lng", SpUtils.getLng() + "");
        params.put("lat", SpUtils.getLat() + "");
        if (page == 1) {
            listGeneration++;
        }
        // Captured now because page and listGeneration can change while the request is in flight.
        final int generation = listGeneration;
        final int requestPage = page;
        ApiUtils.homeNearInfo(params, new AbsPostJsonStringCb() {
            // Set only after rows are applied; a network error, a parse error or a stale reply
            // leaves it false.
            private boolean loaded;

            @Override
            public void onSuccess(String body, String data) {
                if (generation != listGeneration) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    // last_page is updated before the rows are parsed, so it changes even if the
                    // row list then fails.
                    last_page = object.getInt("last_page");
                    List<NearByInfoMutableBean> beans = JsonUtils.parseToArrayList(
                            object.getJSONArray("data").toString(), NearByInfoMutableBean.class);
                    // Uses requestPage, not page, since a refresh may have reset page meanwhile.
                    if (requestPage == 1) {
                        adapter.setNewData(beans);
                    } else {
                        adapter.addData(beans);
                    }
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Example: at page 2 the user loads more, page becomes 3, and the request fails;
                // page is still 3 and the generation unchanged, so page returns to 2 and the next
                // load more asks for 3 again. A refresh in between resets page and generation, and
                // nothing is rolled back.
                if (!loaded && requestPage > 1 && page == requestPage && generation == listGeneration) {
                    page--;
                }
            }
        });
    }

    /**
     * PostDetailActivity posts the opened post's collect state ("1" collected) and star count with
     * the row position it was started from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToCartEvent(ToCartEvent event) {
        // Position arrives as a string; a non-numeric value throws here.
        int position = Integer.parseInt(event.getPosition());
        // A position beyond the current rows, for example after a refresh shortened the list, is
        // ignored.
        if (adapter == null || position >= adapter.getData().size()) {
            return;
        }
        NearByInfoMutableBean bean = adapter.getData().get(position);
        bean.setArticle_follow(Integer.parseInt(event.getType()));
        bean.setStar_num(Integer.parseInt(event.getStarNum()));
        // Only this row is redrawn.
        adapter.notifyItemChanged(position);
    }
}
