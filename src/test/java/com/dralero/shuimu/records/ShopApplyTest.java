/*
 * Covers applying to be a pickup store from the my tab and what the same entry opens afterwards.
 * applyWithPlacePhotosAndLicence fills the form through the place picker, two time dialogs and two
 * image uploads. It checks what the backend stored, then uses pullMyTab to reload shop_audit.
 * While the application is under review the entry opens the read-only detail screen, and once
 * turned down it opens the editable form again. pick and pickTime wrap the picker and dialog
 * steps.
 */
package com.dralero.shuimu.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.my.ShopSettingActivity;
import com.dralero.shuimu.ui.my.ShopSettingDetailActivity;
import com.dralero.shuimu.ui.my.Tab5Fragment;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import host.Device;

/** Apply to become a pickup store from the my tab, then see the application or edit it once turned down. */
public class ShopApplyTest extends RecordsTestBase {

    /** Taps the view and answers the picker it opens with one image, as the gallery would. */
    private static void pick(Activity form, View view) throws Exception {
        // The picker ignores a second opening within 800 ms of real time; a user's next pick comes later.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Clearing toasts first means the wait below can only match this upload's success toast,
        // not an earlier one.
        ShadowToast.reset();
        click(view);
        pickImage(form);
        Device.until("the upload", () -> "上传成功".equals(Device.lastToast()));
        Device.idle(50);
    }

    private static void pickTime(Activity form, int id) {
        click(form.findViewById(id));
        // Finishing the time dialog straight away accepts whatever time it starts on.
        click(Device.lastDialog().findViewById(R.id.tv_finish));
    }

    @Test
    public void applyWithPlacePhotosAndLicence() throws Exception {
        openMyTab();
        ShopSettingActivity form = open(R.id.my_shop_setting);
        assertEquals("申请", text(form, R.id.submit));
        // Submitting before the contract checkbox is ticked only raises a toast.
        click(form.findViewById(R.id.submit));
        assertEquals("请阅读并同意电子合同协议！", Device.lastToast());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) form.findViewById(R.id.input_name)).setText("水木文三路店");
        ((EditText) form.findViewById(R.id.input_phone)).setText("0571-88000000");

        click(form.findViewById(R.id.address));
        // The place screen is started for a result but launched here by hand. Its result is
        // therefore passed back to the form explicitly below.
        Intent pickPlace = Device.nextStarted();
        Activity place = Device.launch(pickPlace);
        EditText search = place.findViewById(R.id.input_search);
        search.setText("文三路");
        // The search runs on the Enter key rather than on each change of text.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView places = list(place.findViewById(android.R.id.content));
        rows(places, 1);
        click(row(places, 0));
        click(place.findViewById(R.id.done));
        shadowOf(form).receiveResult(pickPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertTrue(text(form, R.id.address).endsWith("文三路"));

        pickTime(form, R.id.start_time);
        pickTime(form, R.id.end_time);
        // The first cell of the place-photo grid opens the image picker.
        pick(form, row(form.findViewById(R.id.recyclerViewshop), 0));
        click(form.findViewById(R.id.img_cert_yingye_img));
        // The licence image is chosen through a dialog's album option rather than directly.
        pick(form, Device.lastDialog().findViewById(R.id.album));
        click(form.findViewById(R.id.submit));
        Device.until("sent", form::isFinishing);
        assertEquals("提交成功，请等待审核", Device.lastToast());
        Map<String, String> sent = records().shops.get(user.id);
        assertEquals("水木文三路店", sent.get("shop_name"));
        assertTrue(sent.get("shop_address").endsWith("文三路"));
        // The backend gives uploads ids in order: the place photo, uploaded first, is 1 and the
        // licence is 2.
        assertEquals(List.of("1", "2"), List.of(sent.get("shop_img"), sent.get("shop_license")));
        // A value of 1 for shop_audit, set by the submit, makes the entry open the detail screen
        // after pullMyTab.
        assertEquals(1, user.info.get("shop_audit"));

        pullMyTab();
        ShopSettingDetailActivity detail = open(R.id.my_shop_setting);
        Device.until("the application", () -> text(detail, R.id.input_name).equals("水木文三路店"));
        assertEquals("0571-88000000", text(detail, R.id.input_phone));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerViewshop)).getAdapter().getItemCount());

        // Turning the application down changes shop_audit. It only reaches the app after the next
        // pull, after which the form shows 修改 and reloads the saved fields.
        records().reviewShop(user, false);
        pullMyTab();
        ShopSettingActivity again = open(R.id.my_shop_setting);
        assertEquals("修改", text(again, R.id.submit));
        Device.until("the application reloaded", () -> text(again, R.id.input_name).equals("水木文三路店"));
        assertTrue(text(again, R.id.address).endsWith("文三路"));
    }

    /** A turned-down application with two place photos reopens for editing, and its second photo can be taken off. */
    @Test
    public void removeSecondSavedPlacePhoto() {
        openMyTab();
        // Seeds an application directly with two image ids, joined by a comma, so no upload is
        // needed.
        send(ApiUtils::myApplyShop, "shop_name", "水木文三路店", "shop_phone", "0571-88000000", "shop_address", "文三路",
                "shop_time", "09:00", "shop_times", "21:00", "shop_img", "1,2");
        records().reviewShop(user, false);
        pullMyTab();
        ShopSettingActivity form = open(R.id.my_shop_setting);
        RecyclerView photos = form.findViewById(R.id.recyclerViewshop);
        // Three cells: the two saved photos plus one more cell.
        Device.until("the saved photos", () -> photos.getAdapter().getItemCount() == 3);
        // Removing the second photo leaves two cells. Only the remaining photo shows a delete
        // button; the cell after it shows none.
        click(row(photos, 1).findViewById(R.id.ivDeletePic));
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(photos, 0).findViewById(R.id.ivDeletePic).getVisibility());
        assertEquals(View.GONE, row(photos, 1).findViewById(R.id.ivDeletePic).getVisibility());
    }

    /** Pulls the my tab down, which reloads the user's info (shop_audit among it). */
    private void pullMyTab() {
        // Finds the my-tab fragment among main's fragments, because its refresh layout lives in
        // that fragment's view.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof Tab5Fragment) {
                ((SmartRefreshLayout) tab.getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
            }
        }
        Device.idle(300);
    }
}
