/*
 * Lists the user's saved addresses and lets each one be made the default, edited or deleted; in
 * pick mode a tapped address is returned to the caller. onResume rebuilds the adapter and calls
 * requestList, which replaces the whole list from the server. Refresh, load more and a successful
 * default change also go through requestList. Its onFinish switches the LoadSir overlay between
 * the content and the empty view based on databeans, which only a successful response replaces.
 * Pick mode is type 1, which the start overloads set through the autowired extra while navigating
 * for a result with REQUEST_CODE.
 */
package com.dralero.shuimu.ui.my.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.dralero.shuimu.bean.MyAddressManagerBean;
import com.dralero.shuimu.callback.EmptyDataCallback;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@Route(path = ARouterPath.AddressManagerActivity)
public class AddressManagerActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    BaseQuickAdapter adapter;
    /**
     * Holds the last list returned with code 1; requestList's onFinish and the add button both
     * read its size, so after a failed request the previous size still counts.
     */
    List<MyAddressManagerBean.DataBean> databeans = new ArrayList<>();
    private LoadService loadService;
    /**
     * Both result-returning start overloads use this request code, so the caller can match it in
     * onActivityResult to read the "dataBean" extra set in pick mode.
     */
    public static final int REQUEST_CODE = 1524;
    /**
     * Filled from the "type" extra by ARouter injection; 1 turns row taps into a selection, and
     * any other value makes taps do nothing.
     */
    @Autowired
    int type = 0;

    /**
     * Opens the screen without a type extra and without requesting a result, so rows cannot be
     * picked.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getAddressManagerActivity()).navigation();
    }

    public static void start(Activity context,int type) {
        ARouter.getInstance().build(ARouterPath.getAddressManagerActivity())
                .withInt("type",type).navigation(context, REQUEST_CODE);
    }

    /**
     * Performs the same navigation as start(Activity, int): the type extra plus REQUEST_CODE.
     */
    public static void start2(Activity context,int type) {
        ARouter.getInstance().build(ARouterPath.getAddressManagerActivity())
                .withInt("type",type).navigation(context, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void setListener() {
        // Wraps ll so the load state can cover the list. The reload listener is empty, so tapping
        // the empty view does not retry. The empty view stays until the first onFinish decides
        // otherwise.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showCallback(EmptyDataCallback.class);
        // Refresh and load more both reload the full list, because requestList sends no page
        // parameter; each indicator closes after a fixed 1000 ms, not when the response arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                requestList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                requestList();
            }
        });
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("地址管理");
    }

    /**
     * The adapter is rebuilt on every resume, so returning from AddressAddActivity reloads the
     * list and shows any added or edited address.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<MyAddressManagerBean.DataBean, BaseViewHolder>(R.layout.item_address) {

            @Override
            protected void convert(BaseViewHolder helper, MyAddressManagerBean.DataBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView phone = helper.itemView.findViewById(R.id.phone);
                TextView address = helper.itemView.findViewById(R.id.address);
                ImageView check = helper.itemView.findViewById(R.id.check);
                RoundTextView edit = helper.itemView.findViewById(R.id.edit);
                RoundTextView del = helper.itemView.findViewById(R.id.del);
                name.setText(item.getName());
                phone.setText(item.getTel());
                // When province and city are equal, the city is left out so it is not repeated:
                // province "P", city "P", area "R", street "S" gives "PR S", while city "C" gives
                // "PCR S".
                address.setText(item.getProvince().equals(item.getCity()) ? item.getProvince() + item.getArea() + " " + item.getAddress() : item.getProvince() + item.getCity() + item.getArea() + " " + item.getAddress());
                // Only the exact string "0" shows the empty box; every other value, including "1",
                // shows the checked one.
                if (item.getIs_default().equals("0")) {
                    check.setImageResource(R.mipmap.icon_checkbox_normal);
                } else {
                    check.setImageResource(R.mipmap.icon_checkbox_checked);
                }

                // Tapping the box asks the server to make this address the default. The returned
                // message is shown whatever the code, and on code 1 the whole list is reloaded so
                // the previous default's box clears too.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("add_id", "" + item.getId());
                        ApiUtils.myAddressListSetDefault(map, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    toast(jsonObject.getString("msg"));
                                    if (jsonObject.getInt("code") == 1) {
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
                    }
                });
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes whether this row is the default, plus its id as a string; any
                        // changes appear when onResume reloads the list.
                        AddressAddActivity.start(item.getIs_default().equals("1"), "" + item.getId());
                    }
                });
                // Unlike a default change, a successful delete does not reload the list.
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("add_id", "" + item.getId());
                        ApiUtils.myAddressDel(map, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String extra) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    if (jsonObject.getInt("code") == 1){
                                        // The row is removed locally without reloading. The
                                        // position is looked up by id when the response arrives.
                                        int pos = -1;
                                        List<?> data = adapter.getData();
                                        for (int i = 0; i < data.size(); i++) {
                                            if (("" + ((MyAddressManagerBean.DataBean) data.get(i)).getId()).equals("" + item.getId())) {
                                                pos = i;
                                                break;
                                            }
                                        }
                                        // pos stays -1 when no row with this id is left in the
                                        // adapter, and then nothing is removed.
                                        if (pos >= 0) {
                                            adapter.remove(pos);
                                            adapter.notifyItemRemoved(pos);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                });

            }
        };
        requestList();
        recyclerView.setAdapter(adapter);
        // Taps act only in pick mode: the tapped DataBean goes into the result Intent under
        // "dataBean" with RESULT_OK, and the screen closes. Because it travels as an Intent extra,
        // the bean must be Serializable or Parcelable.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1){
                    MyAddressManagerBean.DataBean item = (MyAddressManagerBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("dataBean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Fetches every address with an empty parameter map. Only code 1 replaces databeans and the
     * adapter data, so a response with any other code keeps the old rows.
     */
    private void requestList() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myAddressList(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                MyAddressManagerBean bean = JsonUtils.parseByGson(body, MyAddressManagerBean.class);
                if (bean.getCode() == 1) {
                    databeans = bean.getData();
                    adapter.setNewData(databeans);
                }
            }

            @Override
            public void onFinish() {
                // The overlay is chosen from databeans, not from the adapter, so after a failed
                // request the last good response's size still decides; zero rows shows the empty
                // view.
                if (databeans.size() > 0) {
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
        // The flag is true only while no address is loaded. Edit passes this same flag for the
        // default row, so adding to an empty list passes true.
        AddressAddActivity.start(databeans.size() > 0 ? false : true, "");
    }
}
