/*
 * Shows the user's collected goods as a paged list. Pull-down restarts it at page one, pull-up
 * appends the next page, and each row opens the goods detail screen or carries a delete button.
 * setListener wires the refresh and load-more handlers, then initAdapter builds the row adapter
 * and makes the first requestList call. requestList is the one place that fetches a page, and it
 * reads and writes the shared page, last_page and databeans fields. A row is removed locally only
 * after the server confirms the delete, and after each fetch the LoadSir overlay on ll shows
 * either the empty view or the content.
 */
package com.dralero.shuimu.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.adapter.BaseViewHolder;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.MyShopCollectListBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity3;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/***************************
 *
 * 商品收藏列表
 */
public class ShopCollectActivity extends BaseActivity {
    /**
     * Opens this screen through ARouter by its registered path, so a caller needs no Context or
     * Intent.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getShopCollectActivity()).navigation();
    }
    /**
     * Built in initAdapter, which setListener calls last. The refresh, delete and fetch callbacks
     * all dereference it, so it must be assigned before any of them runs.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Overlay registered on ll. It shows EmptyDataCallback while the adapter holds no rows and the
     * real content otherwise.
     */
    private LoadService loadService;
    /**
     * page is the page most recently asked for, and last_page is the server's count that caps
     * load-more. Both start at 1, so a load-more before the first reply only shows the no-more
     * toast.
     */
    int page = 1;
    int last_page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_collect;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的收藏");
    }

    @Override
    protected void setListener() {
        // The reload listener is empty, so tapping the empty view does not fetch anything; only
        // pull-down refresh or a load-more does.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // Shown up front so the screen looks empty until the first reply decides between empty and
        // content.
        loadService.showCallback(EmptyDataCallback.class);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows and resetting page to 1 makes the next reply take the
                // setNewData branch in requestList, so old rows are replaced rather than kept.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // Ends the refresh animation after a fixed 1000 ms, not when the reply arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, pulls from page 1 and then 2 fetch pages 2 and 3. The
                // next pull finds 3 >= 3 and only shows the toast, closing the footer at once.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // page is advanced before the request is sent; requestList steps it back in
                    // onFinish if this page does not load.
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        initAdapter();

    }
    private void initAdapter() {
        // Row views are looked up by id on every bind, and the click handlers capture the bean
        // bound to this row.
        adapter = new BaseQuickAdapter<MyShopCollectListBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_shop_collect) {
            @Override
            protected void convert(BaseViewHolder helper, final MyShopCollectListBean.DataBeanX.DataBean bean) {
                ImageView cover=helper.itemView.findViewById(R.id.cover);
                TextView title=helper.itemView.findViewById(R.id.title);
                TextView attr=helper.itemView.findViewById(R.id.attr);
                TextView price=helper.itemView.findViewById(R.id.price);
                TextView num=helper.itemView.findViewById(R.id.num);
                RoundTextView deleteView=helper.itemView.findViewById(R.id.tv_delete);
                ViewUtils.loadImage(mContext,bean.getImgid(),cover);
                title.setText(""+bean.getName());
                attr.setText(""+bean.getAname());
                price.setText(""+bean.getPrice());
                num.setText("x"+bean.getNum());
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the row's good_id to goodsCollect. A reply with code 1 is taken as
                        // the item leaving the collection.
                        HashMap map=new HashMap();
                        map.put("id",""+bean.getGood_id());
                        showLoadingDialog();
                        ApiUtils.goodsCollect(map, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                try{
                                    JSONObject jsonObject=new JSONObject(body);
                                    toast(jsonObject.getString("msg"));
                                    // The position is looked up when the reply arrives, not
                                    // captured at bind time, because other deletes or a refresh
                                    // may have shifted or replaced the list meanwhile. A result of
                                    // -1 means the row is already gone, and nothing is removed.
                                    int position = adapter.getData().indexOf(bean);
                                    if (jsonObject.getInt("code")==1 && position >= 0){
                                        adapter.getData().remove(position);
                                        adapter.notifyItemRemoved(position);
                                        // When the last visible row is removed, the current page
                                        // is fetched again, so the overlay can switch to empty or
                                        // show rows the server still has.
                                        if (adapter.getData().size()==0){
                                            requestList();
                                        }
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Closes the dialog opened just before the request.
                                hideLoadingDialog();
                            }
                        });
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with good_id passed as text.
                        GoodsDetailActivity3.start(bean.getGood_id()+"");
                    }
                });
            }
        };
        // The first page is requested before the adapter is attached to the list. The reply
        // callbacks use only the adapter field, which is already set by this point.
        requestList();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }
    /**
     * Holds only the most recent page returned by the server; the adapter's own data is the
     * accumulated list.
     */
    List<MyShopCollectListBean.DataBeanX.DataBean> databeans=new ArrayList<>();
    private void requestList() {
        // requestedPage and the one-element loaded array are captured so that the anonymous
        // callback can compare against and flag this particular request. A plain local could not
        // be assigned from inside the callback.
        final int requestedPage = page;
        final boolean[] loaded = {false};
        HashMap map=new HashMap();
        map.put("page",""+page);
        ApiUtils.myCollectList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                MyShopCollectListBean bean= JsonUtils.parseByGson(body,MyShopCollectListBean.class);
                // Only code 1 updates rows and last_page. Any other code leaves the adapter
                // unchanged and loaded false.
                if (bean.getCode()==1){
                    loaded[0] = true;
                    databeans=bean.getData().getData();
                    last_page=bean.getData().getLast_page();
                    // Page 1 replaces the rows and later pages are appended. The check reads page
                    // at reply time, not requestedPage.
                    if (page==1){
                        adapter.setNewData(databeans);
                    }else{
                        adapter.addData(databeans);
                    }
                }
            }

            @Override
            public void onFinish() {
                // A later page that did not load steps page back so the next load-more asks for it again.
                if (!loaded[0] && page == requestedPage && requestedPage > 1) {
                    // The page == requestedPage test leaves page alone if a refresh reset it to 1
                    // in the meantime. page is never stepped below 1. Example: page moves from 2
                    // to 3, the call fails, page returns to 2, and the next pull asks for 3 again.
                    page--;
                }
                // The overlay follows the adapter's total rows, so a failed later page still shows
                // the rows already loaded.
                if (adapter.getData().size()==0){
                    loadService.showCallback(EmptyDataCallback.class);
                }else{
                    loadService.showSuccess();
                }
            }
        });
    }
}
