/*
 * Shows the shopping cart screen: a list of cart items that can be selected for purchase or for
 * deletion, with a recommended-goods list below it. requestList loads the cart first, then the
 * recommendations, and only after both finish chooses between the empty view and the bottom buy
 * bar. databeansEdit is the shared list; the item rows, the select-all buttons and countMoney all
 * read and change its selectBuy/selectDel flags, and refresh re-derives the header icons and the
 * total from it. The title-bar button switches between buy mode (buyLl shown, editMode 0) and
 * delete mode (delLl shown, editMode 1), and several methods branch on which bar is visible.
 */
package com.dralero.shuimu.ui.my;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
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
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.MyShoppingCartListBean;
import com.dralero.shuimu.bean.MyShoppingCartListRecommendBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity3;
import com.dralero.shuimu.ui.shop.SubmitOrderMultipleGoodsActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Row clicks in either list open the goods detail screen, keyed by the row's good_id.
 */
public class MyShoppingCartActivity extends BaseActivity {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_tt)
    LinearLayout ll_tt;
    @BindView(R.id.tt_tv_r)
    TextView tt_tv_r;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.all_price)
    TextView allPrice;

    /**
     * adapter1 shows the cart rows (buyGoods binds them) and adapter2 shows the recommended rows
     * (recommendGoods binds them); both are created in initAdapter.
     */
    BaseQuickAdapter adapter1, adapter2;
    @BindView(R.id.shopping_cart_select_all)
    ImageView shoppingCartSelectAll;
    @BindView(R.id.shopping_cart_select_all_del)
    ImageView shoppingCartSelectAllDel;
    @BindView(R.id.recommend_ll)
    LinearLayout recommend_ll;

    /**
     * page only moves forward when it is below last_page; nothing shown assigns last_page, so it
     * stays 1.
     */
    int page = 1;
    int last_page = 1;
    /**
     * Holds the cart items last returned by the server; adapter1 is given this same list, so row
     * positions double as indexes into it.
     */
    List<MyShoppingCartListBean.DataBean> databeansEdit = new ArrayList<>();
    List<MyShoppingCartListRecommendBean.DataBean> databeansRecommend = new ArrayList<>();
    /**
     * allBuy and allDel record whether the buy or delete select-all is currently on, and the
     * select-all handlers flip them after applying the change.
     */
    boolean allBuy = false;
    /**
     * Set by the select-all buttons and cleared by a single-row tap, so refreshView leaves the
     * header icon alone right after a select-all.
     */
    boolean allBuyClick = false;
    boolean allDel = false;
    boolean allDelClick = false;
    /**
     * Comma-separated cart ids marked for deletion, each followed by a comma (for example "5,9,");
     * countMoney rebuilds it in delete mode and confirm_del sends it.
     */
    String goodsIds = "";
    /**
     * 0 while the buy bar is shown, 1 while the delete bar is shown; buyGoods uses it to pick
     * which flag drives the row icon.
     */
    int editMode = 0;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;
    @BindView(R.id.del_ll)
    LinearLayout delLl;
    private LoadService loadService;

    /**
     * Opens this screen through ARouter using the path from ARouterPath, so callers need no
     * Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyShoppingCartActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shopping_cart;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("购物车");
        ll_tt.setBackgroundColor(Color.parseColor("#FCFCFC"));
        tt_tv_r.setVisibility(View.VISIBLE);
        tt_tv_r.setText("编辑");
        // Registers with EventBus here; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Fetched up front so defaultAddressBean is available when the user goes to checkout in
        // buyAllNow.
        requestDefaultAddress();
    }

    @Override
    protected void setListener() {
        // Wraps the ll layout so LoadSir can swap it for the empty view; the reload listener does
        // nothing, so tapping the empty view triggers no request.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The empty view stays until requestList's final callback switches to the content view.
        loadService.showCallback(EmptyDataCallback.class);
        // Pull-to-refresh repeats the reset done in onResume: clears both lists, resets page and
        // the select-all flags, shows the zero total and resets the header icon of the visible bar
        // before reloading.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter1.setNewData(new ArrayList<>());
                adapter2.setNewData(new ArrayList<>());
                page = 1;
                allDel = false;
                allBuy = false;
                allPrice.setText("00.00");
                if (buyLl.getVisibility() == View.VISIBLE) {
                    shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
                } else {
                    shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
                }
                requestList();
                // The spinner is closed after a fixed 1000 ms delay rather than when the requests
                // finish.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Because page starts at 1 and last_page stays 1, this guard stops every load-more
                // with the "no more" toast.
                if (page >= last_page) {
                    toast("没有更多了...");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                page++;
                requestList();
                refreshLayout.finishLoadMore(1000);
            }
        });
        initAdapter();
    }

    /**
     * Reloads the cart each time the screen returns to the foreground, for example after an order
     * is placed. It dereferences adapter1 and adapter2, so initAdapter must already have run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing both adapters first means stale rows and selections vanish before the new data
        // arrives.
        adapter1.setNewData(new ArrayList<>());
        adapter2.setNewData(new ArrayList<>());
        page = 1;
        allDel = false;
        allBuy = false;
        allPrice.setText("00.00");
        if (buyLl.getVisibility() == View.VISIBLE) {
            shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
        } else {
            shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
        }
        requestList();
    }

    private void initAdapter() {
        // Cart rows use item_shopping_carta and recommended rows item_shopping_cartc; each convert
        // call hands the binding to a helper method.
        adapter1 = new BaseQuickAdapter<MyShoppingCartListBean.DataBean, BaseViewHolder>(R.layout.item_shopping_carta) {
            @Override
            protected void convert(BaseViewHolder helper, MyShoppingCartListBean.DataBean item) {
                buyGoods(helper, item);
            }
        };

        adapter2 = new BaseQuickAdapter<MyShoppingCartListRecommendBean.DataBean, BaseViewHolder>(R.layout.item_shopping_cartc) {
            @Override
            protected void convert(BaseViewHolder helper, MyShoppingCartListRecommendBean.DataBean item) {
                recommendGoods(helper, item);
            }
        };

        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setAdapter(adapter1);

        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(adapter2);
        // First load of the cart; onResume issues another requestList with the same reset.
        requestList();
        // The bean is read from adapter1's data at the tapped position and its good_id is turned
        // into a String by appending "".
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity3.start(((MyShoppingCartListBean.DataBean) adapter1.getData().get(position)).getGood_id() + "");
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity3.start(((MyShoppingCartListRecommendBean.DataBean) adapter2.getData().get(position)).getGood_id() + "");
            }
        });
    }

    /**
     * Chains two requests: the cart list, then in its onFinish the recommendation list, then in
     * that onFinish the empty/content decision. The chain continues even if the cart request
     * fails, because it starts from onFinish rather than onSuccess.
     */
    private void requestList() {
        HashMap<String, String> param = new HashMap<>();
        ApiUtils.myShoppingCartList(param, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                MyShoppingCartListBean bean = JsonUtils.parseByGson(body, MyShoppingCartListBean.class);
                // Only a response code of 1 replaces databeansEdit; any other code leaves the
                // previous list, which is empty after a reset.
                if (bean.getCode() == 1) {
                    databeansEdit = bean.getData();
                    adapter1.setNewData(databeansEdit);
                }
            }

            @Override
            public void onFinish() {
                ApiUtils.myShoppingCartListRecommend(new HashMap<String, String>(), new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        MyShoppingCartListRecommendBean bean = JsonUtils.parseByGson(body, MyShoppingCartListRecommendBean.class);
                        if (bean.getCode() == 1) {
                            databeansRecommend = bean.getData();
                            adapter2.setNewData(databeansRecommend);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // 判断是不是没数据了  购物车为空 推荐也为空
                        int dataSize1 = adapter1.getData().size();
                        int dataSize2 = adapter2.getData().size();
                        // While editing, the bars and LoadSir state are left as they are, so a
                        // reload after deleting does not jump back to the buy bar.
                        if (editMode == 1) {
                            return;
                        }
                        // Both lists empty means nothing to show at all: hide both bars and show
                        // the empty view. For example 0 cart items and 3 recommendations still
                        // counts as content.
                        if ((dataSize1 + dataSize2) == 0) {
                            try {
                                buyLl.setVisibility(View.GONE);
                                delLl.setVisibility(View.GONE);
                                loadService.showCallback(EmptyDataCallback.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any content shows the buy bar, because this point is reached only
                            // when editMode is 0.
                            try {
                                buyLl.setVisibility(View.VISIBLE);
                                delLl.setVisibility(View.GONE);
                                loadService.showSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Binds a recommended row: cover image via Glide, name, attribute text and price; the buy view
     * is looked up but given no listener here.
     */
    private void recommendGoods(BaseViewHolder helper, MyShoppingCartListRecommendBean.DataBean item) {
        RoundImageView shoppingCartCover = (RoundImageView) helper.itemView.findViewById(R.id.shopping_cart_coverc);
        TextView shoppingCartTitle = (TextView) helper.itemView.findViewById(R.id.shopping_cart_titlec);
        TextView shoppingCartAttr = (TextView) helper.itemView.findViewById(R.id.shopping_cart_attrc);
        TextView shoppingCartPrice = (TextView) helper.itemView.findViewById(R.id.shopping_cart_pricec);
        RoundTextView buyNow = (RoundTextView) helper.itemView.findViewById(R.id.buy);

        Glide.with(mContext).load(item.getImage()).into(shoppingCartCover);
        shoppingCartTitle.setText(item.getName());
        shoppingCartAttr.setText(item.getAname());
        shoppingCartPrice.setText(item.getPrice());
    }

    /**
     * Binds a cart row and wires its minus, plus and select controls; all three act on the item,
     * and on the row position at click time.
     */
    private void buyGoods(BaseViewHolder helper, MyShoppingCartListBean.DataBean item) {
        ImageView shoppingCartSelect = (ImageView) helper.itemView.findViewById(R.id.shopping_cart_select);
        RoundImageView shoppingCartCover = (RoundImageView) helper.itemView.findViewById(R.id.shopping_cart_cover);
        TextView shoppingCartTitle = (TextView) helper.itemView.findViewById(R.id.shopping_cart_title);
        TextView shoppingCartAttr = (TextView) helper.itemView.findViewById(R.id.shopping_cart_attr);
        TextView shoppingCartPrice = (TextView) helper.itemView.findViewById(R.id.shopping_cart_price);
        final TextView mShoppingCartLess = (TextView) helper.itemView.findViewById(R.id.shopping_cart_less);
        final TextView mShoppingCartGoodNum = (TextView) helper.itemView.findViewById(R.id.shopping_cart_good_num);
        final TextView mShoppingCartAdd = (TextView) helper.itemView.findViewById(R.id.shopping_cart_add);


        // The count is appended to "" so setText receives a String and not an int resource id.
        mShoppingCartGoodNum.setText(item.getNum() + "");
        Glide.with(mContext).load(item.getImage()).into(shoppingCartCover);
        shoppingCartTitle.setText(item.getName());
        shoppingCartAttr.setText(item.getAname());
        shoppingCartPrice.setText(item.getPrice());
        mShoppingCartLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the count at 1: minus on a single item sends no request.
                if (item.getNum() == 1) {
                    return;
                }
                // Packs cart id, new count and current row position for changeGoodsNum; for
                // example id 7 with count 3 gives {7, 2, position}.
                int[] ints = new int[]{item.getId(), item.getNum() - 1, helper.getLayoutPosition()};
                TextView[] tvs = new TextView[]{mShoppingCartGoodNum, mShoppingCartLess};
                changeGoodsNum(tvs, ints);
            }
        });
        mShoppingCartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound here; any limit would come from the server's response
                // code.
                int[] ints = new int[]{item.getId(), item.getNum() + 1, helper.getLayoutPosition()};
                TextView[] tvs = new TextView[]{mShoppingCartGoodNum, mShoppingCartAdd};
                changeGoodsNum(tvs, ints);
            }
        });
        // The icon follows the buy flag in buy mode and the delete flag in edit mode, so each mode
        // keeps its own selection.
        if (editMode == 0) {
            if (item.getSelectBuy() == 0) {
                shoppingCartSelect.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
            } else {
                shoppingCartSelect.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
            }
        } else {
            if (item.getSelectDel() == 0) {
                shoppingCartSelect.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
            } else {
                shoppingCartSelect.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
            }
        }
        // Toggles the flag that belongs to the visible bar, then refresh recomputes the select-all
        // icon and the total.
        shoppingCartSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets refreshView decide the header icon from the actual
                // count of selected rows.
                allBuyClick = false;
                allDelClick = false;

                // The layout position is used as the index into databeansEdit, relying on adapter1
                // holding that same list in the same order.
                int position = helper.getLayoutPosition();
                if (buyLl.getVisibility() == View.VISIBLE) {
                    MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(position);
                    if (dataBean.getSelectBuy() == 0) {
                        dataBean.setSelectBuy(1);
                    } else {
                        dataBean.setSelectBuy(0);
                    }
                    databeansEdit.set(position, dataBean);
                } else {
                    MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(position);
                    if (dataBean.getSelectDel() == 0) {
                        dataBean.setSelectDel(1);
                    } else {
                        dataBean.setSelectDel(0);
                    }
                    databeansEdit.set(position, dataBean);
                }
                refresh();
            }
        });
    }

    /**
     * ts holds {count label, tapped button} and ints holds {cart id, new count, row position}. The
     * button is disabled until the request finishes, so repeated taps cannot send overlapping
     * changes.
     */
    private void changeGoodsNum(TextView[] ts, int[] ints) {
        ts[1].setEnabled(false);
        HashMap<String, String> param = new HashMap<>();
        param.put("cart_id", ints[0] + "");
        param.put("num", ints[1] + "");
        ApiUtils.myShoppingCartListChangeNum(param, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    // Only on code 1 is the change applied locally: label, bean count and row are
                    // updated, then refresh recomputes the total, so the UI never shows a count
                    // the server rejected.
                    if (code == 1) {
                        ts[0].setText(ints[1] + "");
                        // ints[2] is the position captured at click time and is used to index
                        // databeansEdit.
                        MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(ints[2]);
                        dataBean.setNum(ints[1]);
                        adapter1.notifyItemChanged(ints[2]);
                        refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button whatever the outcome, including parse errors caught in
                // onSuccess.
                ts[1].setEnabled(true);
            }
        });
    }

    /**
     * Clearing adapter1 and then setting databeansEdit again forces every row to rebind with the
     * current flags and mode.
     */
    private void refreshView() {
        adapter1.setNewData(new ArrayList<MyShoppingCartListBean.DataBean>());
        if (buyLl.getVisibility() == View.VISIBLE) {
            int chekNum = 0;
            for (int i = 0; i < databeansEdit.size(); i++) {
                MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
                if (dataBean.getSelectBuy() == 1) {
                    chekNum++;
                }
            }
            // Counts selected rows and marks select-all on only when every row is selected; for 3
            // rows with 3 selected it is on, with 2 it is off. An empty cart gives 0 == 0, which
            // counts as all selected.
            if (!allBuyClick) {
                if (chekNum == databeansEdit.size()) {
                    shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
                    allBuy = true;
                } else {
                    shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
                    allBuy = false;
                }
            }
            adapter1.setNewData(databeansEdit);
        } else {
            int selectNum = 0;
            for (int i = 0; i < databeansEdit.size(); i++) {
                MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
                if (dataBean.getSelectDel() == 1) {
                    selectNum++;
                }
            }
            // Same rule for the delete flags in edit mode.
            if (!allDelClick) {
                if (selectNum == databeansEdit.size()) {
                    allDel = true;
                    shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
                } else {
                    // goodsIds is cleared here, and countMoney (called right after refreshView in
                    // refresh) rebuilds it from the delete flags.
                    goodsIds = "";
                    shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
                    allDel = false;
                }
            }
            adapter1.setNewData(databeansEdit);
        }
    }

    /**
     * One handler for the bottom-bar buttons and the title-bar Edit/Done button, dispatched by
     * view id.
     */
    @OnClick({R.id.confirm, R.id.shopping_cart_select_all, R.id.tt_tv_r, R.id.confirm_del, R.id.shopping_cart_select_all_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_select_all:
                buySelectedAll();
                break;
            case R.id.shopping_cart_select_all_del:
                delSelectedAll();
                break;
            case R.id.confirm:
                buyAllNow();//去购买
                break;
            case R.id.tt_tv_r:
                // Toggling mode swaps the bars, the title text ("Edit"/"Done") and the
                // recommendation area, then rebinds the rows so the icons switch to the other
                // mode's flags.
                adapter1.setNewData(new ArrayList<MyShoppingCartListBean.DataBean>());
                if (buyLl.getVisibility() == View.VISIBLE) {
                    buyLl.setVisibility(View.GONE);
                    delLl.setVisibility(View.VISIBLE);
                    tt_tv_r.setText("完成");
                    editMode = 1;
                    recommend_ll.setVisibility(View.GONE);
                } else {
                    buyLl.setVisibility(View.VISIBLE);
                    delLl.setVisibility(View.GONE);
                    tt_tv_r.setText("编辑");
                    editMode = 0;
                    recommend_ll.setVisibility(View.VISIBLE);
                }
                adapter1.setNewData(databeansEdit);
                break;
            case R.id.confirm_del:
                // With nothing marked there is nothing to delete, so no request is sent.
                if (goodsIds.isEmpty()) {
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                // Drops the trailing comma, for example "5,9," becomes "5,9" before it is sent as
                // cart_ids.
                if (goodsIds.endsWith(",")) {
                    goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
                }
                param.put("cart_ids", goodsIds);
                ApiUtils.myShoppingCartListDel(param, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String body, String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                // After a successful delete the whole cart is reloaded; editMode
                                // stays 1, so the final callback leaves the bars as they are.
                                requestList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * Collects the rows marked for purchase and, once the loop reaches the last index, either
     * opens order submission or shows the "please select goods" toast. With an empty cart the loop
     * never runs, so neither happens.
     */
    private void buyAllNow() {
        List<MyShoppingCartListBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < databeansEdit.size(); i++) {
            MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
            if (dataBean.getSelectBuy() == 1) {
                dataBeans.add(dataBean);
            }
            // Checking on the last iteration means the decision is made after every row has been
            // examined; for 3 rows with rows 0 and 2 selected, i == 2 sends a list of 2.
            if (i == databeansEdit.size() - 1) {
                if (dataBeans.size() > 0) {
                    Gson gson = new Gson();
                    String goods = gson.toJson(dataBeans);
                    // The selection is passed to the next screen as a Gson JSON string, along with
                    // the default address, which is null if that request has not succeeded.
                    SubmitOrderMultipleGoodsActivity.start(goods,defaultAddressBean);
                } else {
                    toast("请选择商品！");
                }
            }
        }
    }

    /**
     * Sets every row's delete flag to the opposite of allDel, so pressing it on 0 or some rows
     * selects all of them and pressing it on all clears them, then flips allDel.
     */
    private void delSelectedAll() {
        allDelClick = true;
        if (allDel) {
            goodsIds = "";
            shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
        } else {
            shoppingCartSelectAllDel.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
        }
        // del is 1 to select all and 0 to clear; the icon was already set above, so allDelClick
        // keeps refreshView from overriding it.
        int del = 1;
        if (allDel) {
            del = 0;
        }
        for (int i = 0; i < databeansEdit.size(); i++) {
            MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
            dataBean.setSelectDel(del);
        }
        adapter1.setNewData(databeansEdit);
        // countMoney, not refresh, is called here: in delete mode it rebuilds goodsIds from the
        // new flags, for example ids 5 and 9 give "5,9,".
        countMoney();
        allDel = !allDel;
    }

    /**
     * Buy-mode counterpart of delSelectedAll: sets every row's buy flag to the opposite of allBuy,
     * sets the header icon itself, and then flips allBuy.
     */
    private void buySelectedAll() {
        allBuyClick = true;
        if (allBuy) {
            shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_normal);
        } else {
            shoppingCartSelectAll.setImageResource(R.mipmap.icon_shopping_cart_select_selected);
        }
        int select = 1;
        if (allBuy) {
            select = 0;
        }
        for (int i = 0; i < databeansEdit.size(); i++) {
            MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
            dataBean.setSelectBuy(select);
        }
        adapter1.setNewData(databeansEdit);
        // refresh recomputes the total; allBuyClick is true here, so refreshView leaves the icon
        // and allBuy as set above.
        refresh();
        allBuy = !allBuy;
    }

    /**
     * Called after every selection or count change; refreshView must run before countMoney because
     * it clears goodsIds, which countMoney then rebuilds.
     */
    public void refresh() {
        refreshView();
        countMoney();
    }

    /**
     * In buy mode this sums price times count over the rows marked for purchase; in edit mode it
     * only rebuilds goodsIds and leaves the total at zero.
     */
    private void countMoney() {
        BigDecimal total = new BigDecimal(0);
        if (buyLl.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < databeansEdit.size(); i++) {
                MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
                if (dataBean.getSelectBuy() == 1) {
                    // Each line total is rounded up to 2 decimals before it is added; for example
                    // price "12.345" with count 2 gives 24.69, and "12.50" with count 3 gives
                    // 37.50.
                    total = total.add(new BigDecimal(dataBean.getPrice()).multiply(new BigDecimal(dataBean.getNum())).setScale(2, RoundingMode.UP));
                }
            }
        } else {
            // goodsIds is rebuilt from scratch here on each call, so rows that were unmarked drop
            // out.
            goodsIds = "";
            for (int i = 0; i < databeansEdit.size(); i++) {
                MyShoppingCartListBean.DataBean dataBean = databeansEdit.get(i);
                if (dataBean.getSelectDel() == 1) {
                    goodsIds += dataBean.getId() + ",";
                }
            }
        }
        // An untouched total of new BigDecimal(0) prints "0" and is shown as "00.00", while any
        // summed total keeps two decimals, such as "37.50".
        allPrice.setText(total.toString().equals("0") ? "00.00" : total.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }


    /*****************************************   地址相关  *****************************************************/
    DefaultAddressBean.DataBean defaultAddressBean;

    /**
     * Loads the default address into defaultAddressBean, which buyAllNow passes to order
     * submission; onSuccess parses the data argument rather than body.
     */
    private void requestDefaultAddress() {
        ApiUtils.defaultAddress(new HashMap<String, String>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                DefaultAddressBean addressBean = AppUtil.parse(data, DefaultAddressBean.class);
                // The address is stored only when parsing gives a non-null bean with code 1;
                // otherwise defaultAddressBean keeps its previous value.
                if (addressBean != null && addressBean.getCode() == 1) {
                    defaultAddressBean = addressBean.getData();
                    String province = defaultAddressBean.getProvince();
                    String city = defaultAddressBean.getCity();
                    String area = defaultAddressBean.getArea();
                    String address = defaultAddressBean.getAddress();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
