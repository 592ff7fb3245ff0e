/*
 * Shows a poster's age, height and physique, read from the hosting PosterDetailActivity, above a
 * paged list of that user's posts. Each post row carries a three-column image grid that opens the
 * post detail when tapped. initData fills the labels, then initAdapter builds the list adapter and
 * fires the first requestList. Pull-to-refresh resets page to 1, and load-more advances page only
 * while it is below last_page. requestList's callback replaces or appends rows, stores last_page,
 * and in onFinish steps page back when a later page failed, so page and last_page are the state
 * these paths share.
 */
package com.dralero.shuimu.ui.home.poster;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.bean.OtherUserPostBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PosterFragment1 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.age)
    TextView ageT;
    @BindView(R.id.physique)
    TextView physiqueT;
    @BindView(R.id.height)
    TextView heightT;
    @BindView(R.id.ll)
    LinearLayout ll;

    private LoadService loadService;
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapterImg;
    /**
     * page is the last page asked for and starts at 1. last_page is the count from the server and
     * stays 1 until a reply sets it, so load-more is refused until the first successful response.
     */
    int page = 1;
    int last_page = 1;
    OtherUserPostBean userPostBean = new OtherUserPostBean();
    List<OtherUserPostBean.DataBeanX.DataBean> databeans = new ArrayList<>();
    String user_id = "";
    @Override
    protected void setListener() {
        // The reload callback is empty and showSuccess follows at once, so in this class the
        // LoadSir wrapper around ll just shows its content.
        loadService = LoadSir.getDefault().register(ll, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The rows are cleared before page is reset, so the list stays empty while the
                // page-1 request is in flight.
                databeans = new ArrayList<>();
                adapter.setNewData(databeans);
                page = 1;
                requestList();
                // The indicator closes after a fixed 1000 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with last_page 3, load-more at page 1 or 2 advances to 2 or 3. At page
                // 3 the toast says there is no more, and the footer closes with no delay.
                if (page >= last_page) {
                    ToastUtils.shortToast(mContext,"没有更多了...");
                    refreshLayout.finishLoadMore(0);
                }else{
                    page++;
                    requestList();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_poster_1;
    }

    @Override
    protected void initData() {
        // The cast requires the host to be PosterDetailActivity. The intent must carry extras with
        // user_id, because getExtras() returns null when there are none.
        PosterDetailActivity activity=(PosterDetailActivity)requireActivity();
        user_id=requireActivity().getIntent().getExtras().getString("user_id");
        // Each label has its own try, so a failure in one still lets the others be filled. For
        // example, age "25" shows "25岁", while null or empty shows "*岁".
        try {
            String age=activity.getAge();
            if(age!=null && !age.isEmpty()){
                ageT.setText(age+"岁");
            }else{
                ageT.setText("*岁");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            String height=activity.getHeight();
            if(height!=null && !height.isEmpty()){
                heightT.setText(height+"cm");
            }else{
                heightT.setText("*cm");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            String physique=activity.getPhysique();
            if(physique!=null && !physique.isEmpty()){
                // A physique that is not an integer makes parseInt throw NumberFormatException.
                // The catch logs it, and the label keeps its layout text.
                physiqueT.setText(AppUtil.getPhysiqueTxt(Integer.parseInt(physique)));
            }else{
                physiqueT.setText("未检测");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter=new BaseQuickAdapter<OtherUserPostBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_poster_fragment1) {
            @Override
            protected void convert(BaseViewHolder helper, OtherUserPostBean.DataBeanX.DataBean item) {
                CircleImageView head=helper.itemView.findViewById(R.id.head);
                TextView name=helper.itemView.findViewById(R.id.name);
                TextView date=helper.itemView.findViewById(R.id.date);
                TextView dis=helper.itemView.findViewById(R.id.distance);
                TextView desc=helper.itemView.findViewById(R.id.desc);
                RecyclerView recyclerView1=helper.itemView.findViewById(R.id.recyclerView);

                TextView follow_num=helper.itemView.findViewById(R.id.follow_num);
                TextView comment_num=helper.itemView.findViewById(R.id.comment_num);

                Glide.with(mContext).load(item.getAvatar()).into(head);
                name.setText(item.getNickname());
                date.setText(item.getCreate_time());
                dis.setText(item.getDistance());
                desc.setText(item.getTitle());

                // String concatenation turns the counts into text, so setText shows them as digits
                // and, if they are ints, never treats them as resource ids.
                follow_num.setText(""+item.getStar_num());
                comment_num.setText(""+item.getComment_num());

                // A new image adapter is built for the nested grid on every bind, so a recycled
                // row never keeps the previous post's images or tap target.
                initAdapterImg(recyclerView1,item.getImages(),item);
            }
        };
        // requestList runs before the adapter is attached. It only needs adapter to be non-null,
        // which the assignment above ensures.
        requestList();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    private void requestList() {
        // Page 1 always starts from an empty list, whether it comes from the first load or a
        // refresh.
        if(page==1){
            adapter.setNewData(new ArrayList<>());
        }
        HashMap<String,String> map=new HashMap<>();
        map.put("per_page","10");
        map.put("page",""+page);
        map.put("user_id",""+user_id);
        map.put("lng",""+ SpUtils.getLng());
        map.put("lat",""+SpUtils.getLat());
        // requested freezes the page this call asked for. loaded is a one-element array so the
        // anonymous callback can set a flag, which a plain captured local would not allow.
        final int requested=page;
        final boolean[] loaded={false};
        ApiUtils.homeArticleDetailUserArticle(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // body is parsed into the bean, while data is read separately for last_page.
                userPostBean= JsonUtils.parseByGson(body, OtherUserPostBean.class);
                databeans=userPostBean.getData().getData();
                if (page==1){
                    adapter.setNewData(databeans);
                }else{
                    adapter.addData(databeans);
                }
                // loaded is set once the rows are applied. last_page is read afterwards, so a
                // missing or malformed last_page keeps its previous value without the load
                // counting as failed.
                loaded[0]=true;
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    last_page=jsonObject.getInt("last_page");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Example: load-more moves page from 2 to 3 and the request fails. requested and
                // page are both 3, so page returns to 2 and the next load-more asks for 3 again.
                // If a refresh has reset page to 1 meanwhile, page no longer equals requested and
                // nothing changes.
                if(!loaded[0] && requested>1 && page==requested){
                    page--;
                }
            }
        });
    }


    private void initAdapterImg(RecyclerView recyclerView, List<String> images, OtherUserPostBean.DataBeanX.DataBean item) {
        // adapterImg is overwritten on every row bind, so the field holds whichever grid was bound
        // last.
        recyclerView.setAdapter(adapterImg=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab12_post_list_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView img=helper.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(item).into(img);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapterImg.setNewData(images);

        // Tapping the image grid (outside an item) opens the post too
        final GestureDetector detector=new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that lands in an empty cell or below the thumbnails finds no child view,
                // so it opens the post by this row's id.
                if(recyclerView.findChildViewUnder(e.getX(),e.getY())==null){
                    PostDetailActivity.start(""+item.getId());
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v.getId()!=0){
                    detector.onTouchEvent(event);
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling and the item
                // click listener below still work.
                return false;
            }
        });

        adapterImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here item is the post passed to initAdapterImg, not the image URL that convert
                // receives, so every thumbnail opens the same post.
                PostDetailActivity.start(""+item.getId());
            }
        });
    }
}
