/*
 * Shows one body-type entry and a matching course. initData picks the entry at index from the
 * body_type.json list, fills the text views, loads a picture when homeTypeInfoString was passed,
 * then calls getData. getData fetches the course list, takes the album id at the same index and
 * hands it to requestCourse, which fills the course title and description. The view button opens
 * that album once album_id is set; the check button asks for confirmation through a dialog before
 * starting CheckOneActivity.
 */
package com.dralero.shuimu.ui.home;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.AlbumDetailBean;
import com.dralero.shuimu.bean.BodyTypeBean;
import com.dralero.shuimu.bean.CouseBen;
import com.dralero.shuimu.bean.HomeTypeInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.check.CheckOneActivity;
import com.dralero.shuimu.ui.check.FullScreenTipsDialog;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.GetJsonDataUtil;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = ARouterPath.HomeTypeDetailActivity)
public class HomeTypeDetailActivity extends BaseActivity {


    @BindView(R.id.fish_anim_level_1)
    CircleImageView img_;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.desc1)
    RoundTextView desc1;
    @BindView(R.id.desc2)
    RoundTextView desc2;
    @BindView(R.id.desc3)
    TextView desc3;
    @BindView(R.id.desc4)
    TextView desc4;
    @BindView(R.id.desc5)
    TextView desc5;
    @BindView(R.id.course_title)
    TextView course_title;
    @BindView(R.id.course_desc)
    TextView course_desc;

    @Autowired
    String homeTypeInfoString;
    @Autowired
    int index;
    /**
     * Album id of the course for this index. It stays 0 until getData succeeds, and onViewClicked
     * treats 0 as not loaded.
     */
    int album_id;

    /**
     * Starts the screen for a result with request code 2020 and no type info, so no picture is
     * loaded.
     */
    public static void start(int index, FragmentActivity activity) {
        ARouter.getInstance()
                .build(ARouterPath.getHomeTypeDetailActivity())
                .withInt("index",index)
                .navigation(activity,2020);
    }

    /**
     * Same as the overload above, but also passes the JSON for the type images, which initData
     * parses.
     */
    public static void start(int index, String homeTypeInfoString, FragmentActivity activity) {
        ARouter.getInstance()
                .build(ARouterPath.getHomeTypeDetailActivity())
                .withInt("index",index)
                .withString("homeTypeInfoString",homeTypeInfoString)
                .navigation(activity,2020);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this,false);
        setBackVisible();
        // Injection fills index and homeTypeInfoString before the code below reads them.
        ARouter.getInstance().inject(this);
        setTitle("体质表");
        String json = new GetJsonDataUtil().getJson(mContext, "body_type.json");
        ArrayList<BodyTypeBean.DataBean> types = parseData(json);
        // index must lie within the parsed list; an empty or shorter list throws here.
        BodyTypeBean.DataBean dataBean = types.get(index);
        type.setText(dataBean.getType());
        // The first box joins two fields with no separator between them.
        desc1.setText(dataBean.getXing_ti_te_zheng()+dataBean.getType_desc_1());
        desc2.setText(dataBean.getType_desc_2());
        desc3.setText(dataBean.getChang_jian_biao_xian());
        desc4.setText(dataBean.getXin_li_te_zheng());
        desc5.setText(dataBean.getShi_ying_neng_li());

        // Gson returns null for a null string, so the image loads only when homeTypeInfoString was
        // passed; its data list must also have an entry at index.
        HomeTypeInfoBean homeTypeInfoBean = new Gson().fromJson(homeTypeInfoString, HomeTypeInfoBean.class);
        if (homeTypeInfoBean != null) {
            List<HomeTypeInfoBean.DataBean> data = homeTypeInfoBean.getData();
            HomeTypeInfoBean.DataBean dataBean1 = data.get(index);
            Glide.with(mContext).load(dataBean1.getCorporeity_img()).into(img_);
        }
        getData();
    }

    private void getData() {
        // Sends an empty parameter map. The same index selects from the course list as from the
        // body types, so the two lists are matched by position.
        ApiUtils.getCouse(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject=new JSONObject(body);
                    String msg=jsonObject.optString("msg");
                    // getInt throws if code is missing; that exception is caught below, like any
                    // parse or index error.
                    int code=jsonObject.getInt("code");
                    if (code==1){
                        Gson gson=new Gson();
                        CouseBen couseBen=gson.fromJson(body, CouseBen.class);
                        // album_id stays 0 until this runs, so tapping the view button earlier
                        // does nothing.
                        CouseBen.DataDTO dataDTO = couseBen.getData().get(index);
                        album_id=dataDTO.getCid();
                        requestCourse();
                    }else {
                        // Any code other than 1 shows the server's msg instead.
                        toast(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Converts each element of a JSON array string to a DataBean. On any failure the entries
     * parsed so far are returned, and input that is not a JSON array gives an empty list. A
     * non-object element makes optJSONObject return null and ends the loop through the catch.
     */
    public static ArrayList<BodyTypeBean.DataBean> parseData(String result) {
        ArrayList<BodyTypeBean.DataBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result); 
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                BodyTypeBean.DataBean entity = gson.fromJson(jsonObject.toString(), BodyTypeBean.DataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_type_detail;
    }

    @Override
    protected void setListener() {

    }


    /**
     * view opens the course only after getData has set a non-zero album_id; check asks for
     * confirmation and starts CheckOneActivity only when sure is chosen.
     */
    @OnClick({R.id.view, R.id.check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
                if (album_id != 0) CourseDetailsActivity.start(album_id);
                break;
            case R.id.check:
                FullScreenTipsDialog.show(mContext, new FullScreenTipsDialog.OnDialogClickListener() {
                    @Override
                    public void sure() {
                        CheckOneActivity.start();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Loads the album named by album_id and shows its title and description. The loading dialog is
     * hidden when the call finishes, whatever the result.
     */
    private void requestCourse() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("album_id", "" + album_id);
        ApiUtils.albumDetail(hashMap, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                if (!TextUtils.isEmpty(data)) {
                    // Uses the data string rather than the whole body, and skips the UI update
                    // when that string is empty or cannot be parsed.
                    AlbumDetailBean albumDetailBean = AppUtil.parse(data, AlbumDetailBean.class);
                    if (albumDetailBean != null) {
                        course_title.setText(""+albumDetailBean.getTitle());
                        String second_name = albumDetailBean.getSecond_name();
                        // Joining with + turns the Spanned into plain text, so the HTML is decoded
                        // but its styling is lost. The view count is formatted by AppUtil.seeNum
                        // and appended after a space.
                        Spanned spanned = Html.fromHtml(second_name);
                        String format = String.format("播放量%s", AppUtil.seeNum(albumDetailBean.getSee_num()));
                        course_desc.setText(spanned+" "+format);
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

}
