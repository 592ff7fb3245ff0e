/*
 * Shows one user's profile page: a header with avatar, name, gender badge, counts and follow
 * buttons, above a three-tab ViewPager. start opens it through the router with three string
 * extras. initData then sets the title from the name extra and calls request. When the profile
 * request succeeds, its result replaces data1 and fills the header. Only after that does initTab
 * run, since the tab titles and the first tab's arguments read data1. The two follow buttons are
 * exclusive: exactly one is visible, and a successful follow or unfollow call swaps them.
 */
package com.dralero.shuimu.ui.home.poster;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.PosterUserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.widget.CircleImageView;

import java.util.HashMap;

import org.json.JSONObject;

public class PosterDetailActivity extends BaseActivity {

    /**
     * Filled from the "user_id" extra. If the extra is missing it is null, and every user_id + ""
     * below then sends the text "null".
     */
    String user_id;

    String userName;


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nv)
    RoundTextView nv;
    @BindView(R.id.nan)
    RoundTextView nan;
    @BindView(R.id.bubble_num)
    TextView bubbleNum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.follow)
    RoundTextView follow;
    @BindView(R.id.follow_not)
    RoundTextView followNot;
    private FragmentPagerItems pages;
    PosterFragment1 posterFragment1;
    PosterFragment2 posterFragment2;
    PosterFragment3 posterFragment3;
    /**
     * Index of the tab to select after layout; nothing here changes it, so it stays on the first
     * tab.
     */
    int indexS1 = 0;
    /**
     * Empty placeholder until request succeeds, when it is replaced by the parsed response.
     */
    PosterUserInfoBean.DataBean data1 = new PosterUserInfoBean.DataBean();

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPhysique() {
        return physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    /**
     * String copies of the profile values written by initTab; they stay empty until the profile
     * request has succeeded.
     */
    public  String age="";
    public  String height="";
    public  String physique="";


    String content_id;

    /**
     * Static entry point: the three values travel as intent extras under the same keys the
     * injector reads back.
     */
    public static void start(String user_id, String content_id, String userName) {
        ARouter.getInstance().build(ARouterPath.getPosterDetailActivity())
                .withString("user_id", user_id)
                .withString("content_id", content_id)
                .withString("userName", userName)
                .navigation();
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        // The title comes from the passed name, so it shows before any network reply.
        setTitle(userName);
        request();
        setContent_id(content_id);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs from request's success callback, so data1 is filled by then. Each call builds a new
     * page list and adapter.
     */
    private void initTab() {
        pages = new FragmentPagerItems(mContext);
        posterFragment1 = new PosterFragment1();
        posterFragment2 = new PosterFragment2();
        posterFragment3 = new PosterFragment3();

        // Tab labels get the count in small grey text, e.g. fans 12 gives "(12)" in grey after the
        // base label, turned into styled text by Html.fromHtml.
        String title2 = "<font color=\'#FF999999\' size=\'10\'>(" + data1.getFans() + ")</font>";
        String title3 = "<font color=\'#FF999999\' size=\'10\'>(" + data1.getFollow() + ")</font>";

        Spanned text2 = Html.fromHtml("关注他的" + title2);
        Spanned text3 = Html.fromHtml("他的关注" + title3);

        //传值到Fragment1页面
        Bundle bundle = new Bundle();

        // Both badges get the age text; request's gender check decides which one is visible.
        nv.setText(data1.getAge() + "" );
        nan.setText(data1.getAge() + "" );
      setAge(data1.getAge() + "");
      setHeight(data1.getHeight() + "");
      setPhysique(data1.getPhysique() + "");
        // Appending "" turns each value into a String whatever the getter returns; the same keys
        // are read by the first tab's fragment.
        bundle.putString("age", data1.getAge() + "");
        bundle.putString("height", data1.getHeight() + "");
        bundle.putString("physique", data1.getPhysique() + "");
        bundle.putString("user_id", user_id+ "");
        // Only the first tab gets arguments; the other two pages are created from their classes
        // with no bundle.
        pages.add(FragmentPagerItem.of("  资料 ", posterFragment1.getClass(), bundle));

        pages.add(FragmentPagerItem.of(text2, posterFragment2.getClass()));
        pages.add(FragmentPagerItem.of(text3, posterFragment3.getClass()));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // Keeps one page on each side of the current page alive; with three pages, selecting the
        // middle one keeps them all.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        smarttablayout.setViewPager(viewpager);

        // Posted so the check runs after layout. It switches to indexS1 only when the ViewPager
        // already has as many child views as there are pages.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount()) {
                    viewpager.setCurrentItem(indexS1);
                }
            }
        });

        // Both tapping a tab and swiping to another page close the soft keyboard.
        smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                AppUtil.colseKeyboard(mContext, viewpager);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtil.colseKeyboard(mContext, viewpager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.follow, R.id.follow_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow:
                requestFollowArticle(true);
                break;
            case R.id.follow_not:
                requestFollowArticle(false);
                break;
        }
    }

    //作者主页
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id + "");
        // Loads the profile of user_id. Success fills the header and then builds the tabs, and a
        // failed call leaves the header and tabs empty.
        ApiUtils.homeArticleDetailUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                PosterUserInfoBean bean = JsonUtils.parseObject(body, PosterUserInfoBean.class);
                data1 = bean.getData();
                Glide.with(mContext).load(data1.getAvatar()).into(head);
                name.setText(data1.getNickname());
                // Gender 1 shows the nan badge, gender 2 the nv badge, and any other value hides
                // both.
                if (data1.getGender() == 1) {
                    nan.setVisibility(View.VISIBLE);
                    nv.setVisibility(View.GONE);
                } else if (data1.getGender() == 2) {
                    nv.setVisibility(View.VISIBLE);
                    nan.setVisibility(View.GONE);
                } else {
                    nan.setVisibility(View.GONE);
                    nv.setVisibility(View.GONE);
                }
                bubbleNum.setText(data1.getBubbles() + "");
                followNum.setText(data1.getFans() + "");
                // is_follow 1 means already followed, so only the unfollow button shows; any other
                // value shows only the follow button.
                if (data1.getIs_follow() == 1) {
                    follow.setVisibility(View.GONE);
                    followNot.setVisibility(View.VISIBLE);
                } else {
                    follow.setVisibility(View.VISIBLE);
                    followNot.setVisibility(View.GONE);
                }
                // Must come after data1 is set, because the tab titles and the first tab's bundle
                // read its values.
                initTab();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void follow(boolean isFollow) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id + "");
        // Posts to the same profile endpoint as request, but treats the reply like a follow
        // result: it toasts msg and swaps the buttons when code is 1.
        ApiUtils.homeArticleDetailUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1) {
                        if (isFollow) {
                            follow.setVisibility(View.GONE);
                            followNot.setVisibility(View.VISIBLE);
                        } else {
                            follow.setVisibility(View.VISIBLE);
                            followNot.setVisibility(View.GONE);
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

    private void requestFollowArticle(boolean isFollow) {
        // Follow and unfollow use the same endpoint with only user_id, and isFollow decides only
        // which button shows afterwards. The server's msg is toasted whatever the code. Only code
        // 1 swaps the buttons, so a failure leaves them as they were. A body that isn't JSON, or
        // lacks msg or code, is caught and printed, with the buttons unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id + "");
        ApiUtils.homeArticleDetailFollowArticle(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    toast(object.getString("msg"));
                    if (object.getInt("code") == 1) {
                        if (isFollow) {
                            follow.setVisibility(View.GONE);
                            followNot.setVisibility(View.VISIBLE);
                        } else {
                            follow.setVisibility(View.VISIBLE);
                            followNot.setVisibility(View.GONE);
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
}
