/*
 * Shows a three-page ViewPager under a SmartTabLayout, and uses the third page as a launcher for a
 * web community rather than as a page that stays shown. At startup requestIsNotRegister asks the
 * server for the user's registration state and stores flag and url. Selecting the third page, or
 * tapping its tab while it is already current, calls gotoPlatForm, which opens the web page with
 * url or, while flag is 0, shows a nickname dialog first. A confirmed nickname is posted by
 * requestQingLanQuanUrl, which refreshes the registration state and opens the page once the server
 * accepts it. Cancelling the dialog, or coming back to this fragment after the third page was
 * chosen, sends the pager back to page 0.
 */
package com.dralero.shuimu.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseFragment;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.utils.AppUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class Tab1Fragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.smarttablayout)
    SmartTabLayout smarttablayout;
    private FragmentPagerItems pages;
    /**
     * Only their classes are handed to the pager items, and the adapter builds its own page
     * instances from them.
     */
    Tab11Fragment tab11Fragment;
    Tab12Fragment tab12Fragment;
    Tab13Fragment tab13Fragment;
    /**
     * Last page chosen by tab tap or selection; onResume reads it to decide whether to leave the
     * third page.
     */
    int indexS1 = 0;
    int indexS = 0;
    /**
     * Held so that a page change, onPause or a successful nickname post can dismiss the dialog
     * that is open.
     */
    PlatFormSetNickNameDialog nickNameDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab1;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initTab();
    }

    private void initTab() {
        // The request is asynchronous, so until its answer arrives flag stays 0 and url stays
        // empty.
        requestIsNotRegister();
        pages = new FragmentPagerItems(mContext);
        tab11Fragment = new Tab11Fragment();
        tab12Fragment = new Tab12Fragment();
        tab13Fragment = new Tab13Fragment();
        pages.add(FragmentPagerItem.of("卜卜健康", tab11Fragment.getClass()));
        pages.add(FragmentPagerItem.of("附近信息", tab12Fragment.getClass()));
        pages.add(FragmentPagerItem.of("青蓝圈", tab13Fragment.getClass()));

        FragmentPagerItemAdapter adapter5 = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);

        // A limit of 3 keeps all three pages attached, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter5);

        smarttablayout.setViewPager(viewpager);

        // Runs after layout. The child count equals pages.size() only once all three page views
        // are attached, and only then is indexS1 (0 on first setup) applied.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                if (pages.size() == viewpager.getChildCount()) {
                    viewpager.setCurrentItem(indexS1);
                }
            }
        });
        TextView tab0Text = smarttablayout.getTabAt(0).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);
        TextView tab1Text = smarttablayout.getTabAt(1).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);
        TextView tab2Text = smarttablayout.getTabAt(2).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);

        smarttablayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Any tab tap hides the soft keyboard before the page changes.
                AppUtil.colseKeyboard(requireActivity(), viewpager);
                indexS1 = position;
                // A tap on another page also selects this one, and onPageSelected opens it then.
                if (position == 2 && viewpager.getCurrentItem() == 2) {
                    gotoPlatForm();
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtil.colseKeyboard(mContext, viewpager);

                TextView tab0Text = smarttablayout.getTabAt(0).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);
                TextView tab1Text = smarttablayout.getTabAt(1).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);
                TextView tab2Text = smarttablayout.getTabAt(2).findViewById(R.id.smart_tab_layout_custom_tab_tv5_1);
                // Any page change closes a dialog left open from an earlier visit to the third
                // page; landing on page 2 then opens a fresh one.
                if (nickNameDialog != null) {
                    nickNameDialog.dismiss();
                }
                if (position == 2) {
                    indexS1 = position;
                    gotoPlatForm();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void gotoPlatForm() {
        // flag is the value from the latest registration response; the dialog branch is also taken
        // if that response has not arrived yet.
        if (flag == 0) {
            nickNameDialog = PlatFormSetNickNameDialog.show(getActivity(), mContext, new PlatFormSetNickNameDialog.OnDialogClickListener() {
                @Override
                public void sure(String nickname) {
                    requestQingLanQuanUrl(nickname);
                }

                @Override
                public void cancel() {
                    // Returning to page 0 fires onPageSelected(0), which also dismisses the
                    // dialog.
                    viewpager.setCurrentItem(0);
                }

            });
        } else {
            WebViewActivityTitleCenterPlatform.start("青蓝圈", url);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (nickNameDialog != null) {
            nickNameDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the web page with the third page selected moves the pager to page 0.
        // indexS1 is not reset here, so this repeats on each resume until another tab is tapped.
        if (indexS1 == 2) {
            viewpager.setCurrentItem(0);
        }
    }

    int flag = 0;//0 没有注册，另一个就是已经注册，值直接跳转到连接
    String url = "";

    /**
     * Posts an empty map. Only a response whose code is 1 updates flag and url from its data
     * object; other codes leave the previous values, and parse errors are printed and ignored.
     */
    private void requestIsNotRegister() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.homeQingLanQuanRegister(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject obj = new JSONObject(body);
                    int codeS = obj.getInt("code");
                    if(codeS == 1){
                        JSONObject data = obj.getJSONObject("data");
                        flag = data.getInt("flag");
                        url = data.getString("bbs_url");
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
     * Posts the nickname under the key "nickanme". The server's msg is toasted for every parsable
     * response, but only code 1 closes the dialog and opens the page, so on any other code the
     * dialog stays open for another try.
     */
    private void requestQingLanQuanUrl(String nickname) {
        HashMap<String, String> map = new HashMap<>();
        map.put("nickanme",nickname);
        ApiUtils.homeQingLanQuan(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                // Refreshes flag and url, so the next visit to the third page can skip the dialog.
                requestIsNotRegister();
                try {
                    JSONObject obj = new JSONObject(body);
                    int codeS = obj.getInt("code");
                    if(codeS == 1){
                        nickNameDialog.dismiss();
                        JSONObject data = obj.getJSONObject("data");
                        url = data.getString("bbs_url");
                        WebViewActivityTitleCenterPlatform.start("青蓝圈",url);
                    }
                    String msg1 = obj.getString("msg");
                    toast(msg1);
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
