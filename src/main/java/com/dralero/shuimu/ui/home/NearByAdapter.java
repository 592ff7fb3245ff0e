/*
 * Binds a mixed list of two row kinds: type 0 shop rows and type 1 post rows. A shop row shows its
 * first image, HTML title and summary, and distance, and a tap opens ShopDetailActivity. A post
 * row shows the author, time, text, collect state and a nested three-column image grid. A tap on
 * the row, on an image or on blank grid space opens PostDetailActivity with the content id, the
 * row's current position and the host activity. Tapping collect calls the collect API. On success
 * it flips the bean's follow flag, moves its star count by one and rebinds that row.
 */
package com.dralero.shuimu.ui.home;

import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralero.shuimu.R;
import com.dralero.shuimu.adapter.BaseQuickAdapter;
import com.dralero.shuimu.bean.NearByInfoMutableBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.home.poster.PostDetailActivity;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.ViewUtils;
import com.dralero.shuimu.widget.CircleImageView;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NearByAdapter extends BaseMultiItemQuickAdapter<NearByInfoMutableBean, BaseViewHolder> {

    private List<NearByInfoMutableBean> mDatas = new ArrayList<>();
    private List<NearByInfoMutableBean> originDataS = new ArrayList<>();
    List<NearByInfoMutableBean> databeans = new ArrayList<>();
    /**
     * Host activity passed to PostDetailActivity.start from each of the three post-row tap paths.
     */
    MainActivity activity;

    /**
     * The keys 0 and 1 are the item types the beans report, and convert switches on the same
     * numbers, so each layout is paired with its binding branch.
     */
    public NearByAdapter(MainActivity activity) {
        addItemType(0, R.layout.item_tab12_shop);
        addItemType(1, R.layout.item_tab12_post);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NearByInfoMutableBean bean) {
        // The view type comes from the bean's item type, so a bean of type 0 always gets the shop
        // layout here.
        int itemViewType = baseViewHolder.getItemViewType();
        switch (itemViewType) {
            case 0:
                RoundImageView fish_anim_level_1 = baseViewHolder.itemView.findViewById(R.id.fish_anim_level_1);
                TextView shop_name = baseViewHolder.itemView.findViewById(R.id.shop_name);
                TextView distance = baseViewHolder.itemView.findViewById(R.id.distance);
                TextView desc = baseViewHolder.itemView.findViewById(R.id.desc);
                View empty = baseViewHolder.itemView.findViewById(R.id.empty);
                // get(0) needs at least one image; an empty list throws IndexOutOfBoundsException
                // during binding.
                Glide.with(getContext()).load(bean.getImages().get(0)).into(fish_anim_level_1);
                shop_name.setText(Html.fromHtml(bean.getTitle()));
                distance.setText(bean.getDistance());
                desc.setText(Html.fromHtml(bean.getSummary()));
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The int id becomes its decimal text by concatenation, so 42 is passed as
                        // "42".
                        ShopDetailActivity.start(bean.getContent_id() + "");
                    }
                });
                break;
            case 1:
                CircleImageView avatar = baseViewHolder.itemView.findViewById(R.id.avatar);
                TextView name = baseViewHolder.itemView.findViewById(R.id.name);
                TextView date = baseViewHolder.itemView.findViewById(R.id.date);
                TextView distance2 = baseViewHolder.itemView.findViewById(R.id.distance);
                TextView desc2 = baseViewHolder.itemView.findViewById(R.id.desc);
                ImageView share = baseViewHolder.itemView.findViewById(R.id.share);
                TextView collect = baseViewHolder.itemView.findViewById(R.id.collect);
                TextView comment = baseViewHolder.itemView.findViewById(R.id.comment);
                View empty2 = baseViewHolder.itemView.findViewById(R.id.empty);
                Glide.with(getContext()).load(bean.getAvatar()).into(avatar);
                name.setText(bean.getNickname());
                date.setText(bean.getCreate_time());
                distance2.setText(bean.getDistance());
                // The regex "\\n" matches a newline character, so "a\nb" becomes "a<br>b" and
                // fromHtml keeps the break instead of folding the newline into a space.
                desc2.setText(Html.fromHtml(bean.getTitle().replaceAll("\\n", "<br>")));
                // A follow flag of 1 shows the filled collected icon; any other value shows the
                // outline icon.
                if (bean.getArticle_follow() == 1) {
                    ViewUtils.setLeft(getContext(), collect, R.mipmap.shoiucangs);
                } else {
                    ViewUtils.setLeft(getContext(), collect, R.mipmap.icon_collect);
                }
                // Concatenating with "" passes text; an int passed straight to setText would be
                // read as a string resource id.
                collect.setText(bean.getStar_num() + "");
                comment.setText(bean.getComment_num() + "");
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int content_id = bean.getContent_id();
                        // The position is read when the tap happens, not at bind time, so it
                        // matches the row's place after any inserts or removals.
                        int layoutPosition = baseViewHolder.getLayoutPosition();
                        PostDetailActivity.start(content_id + "", layoutPosition, activity);
                    }
                });
                // Each bind of a post row builds a new grid adapter and gesture wiring for this
                // holder's RecyclerView.
                initAdapter(baseViewHolder.getView(R.id.recyclerView), bean.getImages(), bean, baseViewHolder);
                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the follow flag as it stands at tap time, which tells the success
                        // handler which way to toggle.
                        requestList(bean.getContent_id(), bean.getArticle_follow(), baseViewHolder.getLayoutPosition());
                    }
                });
                break;
        }
    }

    /**
     * Holds the grid adapter built most recently; each post-row bind replaces it.
     */
    BaseQuickAdapter adapter;

    /**
     * Sends the id as a string. The server message is toasted whatever the result. Only code 1
     * changes local state, using the position and flag captured at the click. Any exception, such
     * as unparsable JSON, a missing key or a position no longer in the list, is printed and leaves
     * the data unchanged.
     */
    private void requestList(int id, final int article_follow, final int position) {
        HashMap map = new HashMap<>();
        map.put("id", id + "");
        ApiUtils.homeArticleDetailCollect(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject object = new JSONObject(body);
                    ToastUtils.showToast(object.getString("msg"));
                    if (object.getInt("code") == 1) {
                        //更新数据
                        List<NearByInfoMutableBean> data = getData();
                        NearByInfoMutableBean bean = data.get(position);
                        int star_num = bean.getStar_num();
                        // Toggles from the captured flag. A collected post with 5 stars becomes 4
                        // stars and flag 0, and an uncollected one with 5 stars becomes 6 and flag
                        // 1.
                        if (article_follow == 1){
                            bean.setStar_num(star_num-1);
                            bean.setArticle_follow(0);
                        }else{
                            bean.setStar_num(star_num+1);
                            bean.setArticle_follow(1);
                        }
                        // Rebinds just this row so the icon and count reflect the new values.
                        notifyItemChanged(position);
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

    /**
     * Stores the given list reference in place of the current one.
     */
    public void setmDatas(List<NearByInfoMutableBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setOriginDataS(List<NearByInfoMutableBean> originDataS) {
        this.originDataS = originDataS;
    }

    /**
     * Fills one post row's image grid and routes every tap in it to the same detail screen as the
     * row itself.
     */
    private void initAdapter(RecyclerView recyclerView, List<String> images, NearByInfoMutableBean bean, BaseViewHolder baseViewHolder) {
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<String, com.dralero.shuimu.adapter.BaseViewHolder>(R.layout.item_tab12_post_list_img) {
            @Override
            protected void convert(com.dralero.shuimu.adapter.BaseViewHolder holder, String s) {
                RoundImageView img = holder.itemView.findViewById(R.id.img);
                Glide.with(mContext).load(s).into(img);
            }
        });
        // Three columns, so seven images lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setNewData(images);
        // A tap on the grid outside an image opens the detail; a tap on an image is left to the
        // item click below.
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // No child under the touch point means the tap hit a gap or the empty area after
                // the last image.
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    int content_id = bean.getContent_id();
                    int layoutPosition = baseViewHolder.getLayoutPosition();
                    PostDetailActivity.start(content_id + "", layoutPosition, activity);
                }
                // Returning false leaves the event unconsumed by the detector.
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != 0) {
                    detector.onTouchEvent(event);
                }
                // Returns false so the RecyclerView still handles the touch and image item clicks
                // keep firing.
                return false;
            }
        });
        // Ignores which image was hit; every image opens the post, using the row position read at
        // click time.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int content_id = bean.getContent_id();
                int layoutPosition = baseViewHolder.getLayoutPosition();
                PostDetailActivity.start(content_id + "", layoutPosition, activity);
            }
        });
    }


}
