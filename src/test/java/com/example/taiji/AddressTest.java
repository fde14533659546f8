/*
 * Tests for the delivery address screens, the review of a bought item and the complaint form, each
 * run under Robolectric against the shared server from AppTest. Each test signs in with its own
 * phone number and seeds rows straight into the server's tables through address or orderItem. It
 * then opens a screen, taps views and asserts on toasts, SharedPreferenceUtil values and the
 * server's rows. The helpers share the static nextId counter. row lays a RecyclerView out so its
 * view holders exist, pick drives the region dialogs, and pickPhoto answers an image pick with a
 * registered content Uri.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.AddAdrssActivity;
import com.example.activity.EditAddAdrssActivity;
import com.example.activity.LoginActivity;
import com.example.activity.PinglunActivity2;
import com.example.activity.TousuActivity;
import com.example.activity.XuanShengActivity;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses (the order's address chooser, the shop's address tab, add and edit),
 * reviewing a bought item and complaining, opened with the Intents their callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    /**
     * Shared by address, orderItem and pickPhoto, each of which takes the next value, so every
     * seeded id and every picked image Uri differs from the others in this class.
     */
    private static long nextId = 1000;

    // ---- addresses ----

    @Test
    public void addsAddressFromOrderChooser() {
        // A phone number used by no other test, so this user's address rows never mix with rows
        // that other tests leave in the shared server.
        Map<String, Object> user = signIn("13500080001");
        ActivityController<XuanShengActivity> opened = Robolectric.buildActivity(XuanShengActivity.class).setup();
        XuanShengActivity chooser = opened.get();
        // The new user has no addresses, so the empty view wu appears once the list answer has
        // arrived; waiting for it also means the first load is finished.
        await(() -> chooser.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        // The right text of the title bar starts the add form, and follow builds that activity
        // from the Intent the chooser actually started.
        click(chooser, R.id.base_right_text);
        AddAdrssActivity add = follow(chooser, AddAdrssActivity.class);
        type(add, R.id.name, "赵六");
        type(add, R.id.phone, "13500080009");
        type(add, R.id.xiangqingdizhi, "文三路1号");
        // Each picker needs the level above it, so the province, city and county must be picked in
        // this order; pick selects the region by name and confirms.
        click(add, R.id.sheng);
        pick("浙江省");
        click(add, R.id.shiqu);
        pick("杭州市");
        click(add, R.id.xain);
        pick("西湖区");
        // The three views show region names; the saved row below holds codes for them instead.
        assertEquals("浙江省杭州市西湖区", text(add, R.id.sheng) + text(add, R.id.shiqu) + text(add, R.id.xain));
        click(add, R.id.baoxun);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // The server stores the picked regions as codes in province_id, city_id and area_id, and
        // this first address comes back with is_default 1.
        Map<String, Object> row = where("addresses", "user_id", user.get("id")).get(0);
        assertEquals(Arrays.asList("赵六", "13500080009", "330000", "330100", "330106", "文三路1号", 1L),
                Arrays.asList(row.get("realname"), row.get("phone"), row.get("province_id"), row.get("city_id"),
                        row.get("area_id"), row.get("address"), row.get("is_default")));

        // Pausing and resuming the chooser makes it fetch its list again, which is how the newly
        // saved address appears in it.
        opened.pause().resume();
        RecyclerView list = chooser.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The name view joins the name and phone with three spaces; the selected state of moren
        // marks the default address.
        assertEquals("赵六   13500080009", text(row(list, 0), R.id.name));
        assertTrue(row(list, 0).findViewById(R.id.moren).isSelected());
    }

    @Test
    public void choosesAddressForOrder() {
        Map<String, Object> user = signIn("13500080002");
        // Seeded through address(): the first is the default (1) and the second is not (0).
        address(user, "甲", 1);
        Map<String, Object> second = address(user, "乙", 0);
        XuanShengActivity chooser = Robolectric.buildActivity(XuanShengActivity.class).setup().get();
        RecyclerView list = chooser.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Tapping a row picks that address. The chooser stores its name under adname, its id under
        // adid and a combined string under adadress, then finishes.
        row(list, 1).performClick();
        assertEquals("乙", SharedPreferenceUtil.getStringData("adname"));
        assertEquals(String.valueOf(second.get("id")), SharedPreferenceUtil.getStringData("adid"));
        // adadress joins the three region codes that address() seeds with the detail address and
        // no separators, for example "330000330100330108乙路1002号" when the row's id is 1002.
        assertEquals("330000330100330108" + second.get("address"), SharedPreferenceUtil.getStringData("adadress"));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void editsAddress() {
        Map<String, Object> user = signIn("13500080003");
        Map<String, Object> home = address(user, "甲", 1);
        XuanShengActivity chooser = Robolectric.buildActivity(XuanShengActivity.class).setup().get();
        RecyclerView list = chooser.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The bianji button inside the row opens the edit form with the Intent the chooser builds.
        row(list, 0).findViewById(R.id.bianji).performClick();
        EditAddAdrssActivity edit = follow(chooser, EditAddAdrssActivity.class);
        // The edit form fills its fields after its own request returns, so the test waits for the
        // name before typing; otherwise the typing could come before the loaded values.
        await(() -> text(edit, R.id.name).equals("甲"));
        // The seeded codes come back as region names.
        assertEquals("浙江省杭州市滨江区", text(edit, R.id.sheng) + text(edit, R.id.shiqu) + text(edit, R.id.xain));
        type(edit, R.id.name, "甲乙");
        // Only the county is picked again, so the province and city keep their loaded values.
        click(edit, R.id.xain);
        pick("西湖区");
        click(edit, R.id.baoxun);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        // home is the same map that address() added to server.rows, so these assertions read the
        // server's in-place update of that row.
        assertEquals("甲乙", home.get("realname"));
        assertEquals("330106", home.get("area_id"));
    }

    /** The shop's address tab: set another default, delete one after confirming, add from its button. */
    @Test
    public void shopTabSetsDefaultDeletesAndAdds() {
        // Two addresses, only the first of them the default at the start.
        Map<String, Object> user = signIn("13500080004");
        Map<String, Object> first = address(user, "甲", 1);
        Map<String, Object> second = address(user, "乙", 0);
        // The address tab is hosted in a bare FragmentActivity; commitNow attaches the fragment at
        // once, so its views can be looked up on the next line.
        FragmentActivity shop = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shop.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DizhiFragment()).commitNow();
        RecyclerView list = shop.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() == 2);

        // Makes the second address the default through its moren button.
        row(list, 1).findViewById(R.id.moren).performClick();
        awaitToast("设置成功");
        // Both seeded maps are the server's own rows, so they show the switch directly: the first
        // is now 0 and the second is now 1.
        assertEquals(Arrays.asList(0L, 1L), Arrays.asList(first.get("is_default"), second.get("is_default")));
        // The list reloads after the change, so the wait covers both the row count and the new
        // selection.
        await(() -> list.getAdapter().getItemCount() == 2 && row(list, 1).findViewById(R.id.moren).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.moren).isSelected());

        // Delete asks for confirmation first; the negative button cancels it, and both rows are
        // still stored.
        row(list, 0).findViewById(R.id.shanchu).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, where("addresses", "user_id", user.get("id")).size());
        row(list, 0).findViewById(R.id.shanchu).performClick();
        // The positive button of a freshly opened dialog confirms the deletion of the first row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("删除成功");
        // Only the second address is left, compared map against map.
        assertEquals(Arrays.asList(second), where("addresses", "user_id", user.get("id")));
        // The reloaded list must show the second address, now at position 0.
        await(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.name).startsWith("乙"));

        // The tianjiadizhi button starts the add form, as follow asserts; add_huati then finishes
        // the host activity.
        click(shop, R.id.tianjiadizhi);
        follow(shop, AddAdrssActivity.class);
        click(shop, R.id.add_huati);
        assertTrue(shop.isFinishing());
    }

    /** The form's checks run in order, and each picker needs the level above it. */
    @Test
    public void addressFormChecksEachField() {
        // The form is opened directly, with no extras.
        signIn("13500080005");
        AddAdrssActivity add = Robolectric.buildActivity(AddAdrssActivity.class).setup().get();
        // Each save with the next field still missing shows that field's toast, in this order:
        // name, phone, phone format, province, city, county, detail address.
        click(add, R.id.baoxun);
        assertEquals("请输入您姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name, "赵六");
        click(add, R.id.baoxun);
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phone, "12345");
        click(add, R.id.baoxun);
        assertEquals("手机号格式错误 请重新输入 ", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phone, "13500080005");
        click(add, R.id.baoxun);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        // The city picker opened before any province is chosen shows the province toast instead of
        // a dialog.
        click(add, R.id.shiqu);
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        click(add, R.id.sheng);
        // 北京市 is listed as a province and, once picked, also as its own city.
        pick("北京市");
        click(add, R.id.xain);
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
        click(add, R.id.shiqu);
        pick("北京市");
        click(add, R.id.baoxun);
        // With the province and city set, saving stops at the missing county.
        assertEquals("请选择县", ShadowToast.getTextOfLatestToast());
        click(add, R.id.xain);
        pick("海淀区");
        click(add, R.id.baoxun);
        // With all three regions set, only the detail address is still missing.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        // A new province clears the city and county below it.
        click(add, R.id.sheng);
        pick("河北省");
        assertEquals("", text(add, R.id.shiqu) + text(add, R.id.xain));
        type(add, R.id.xiangqingdizhi, "某路");
        click(add, R.id.baoxun);
        // The detail address is now filled, but the check stops at the city that the new province
        // cleared, so the form stays open.
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** No addresses: the empty view, and no earlier pick stays stored; a pull reloads; a lost session. */
    @Test
    public void chooserWithoutAddressesOrSession() {
        // This user has no address rows yet.
        Map<String, Object> user = signIn("13500080006");
        // A stale pick stored before the chooser opens; the chooser clears it when it finds no
        // addresses.
        SharedPreferenceUtil.SaveData("adname", "旧");
        XuanShengActivity chooser = Robolectric.buildActivity(XuanShengActivity.class).setup().get();
        await(() -> chooser.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        // The empty view wu and the list container you are shown one at a time.
        assertEquals(View.GONE, chooser.findViewById(R.id.you).getVisibility());
        assertEquals("", SharedPreferenceUtil.getStringData("adname"));
        address(user, "甲", 1);
        // Dragging down by 300 pixels on the refresh layout reloads the list and picks up the
        // address seeded after the first load.
        drag(chooser.findViewById(R.id.refreshLayout), 300);
        await(() -> chooser.findViewById(R.id.you).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) chooser.findViewById(R.id.community_adpater_item)).getAdapter().getItemCount());

        // A login from elsewhere issues a new token, so the token stored by signIn no longer
        // matches on the server.
        loginOverHttp("13500080006");
        XuanShengActivity stale = Robolectric.buildActivity(XuanShengActivity.class).setup().get();
        // The next list load gets the session-lost answer: the toast is shown, user_id is cleared
        // and the login screen is started.
        awaitToast("账号已经在其他地方登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(stale, LoginActivity.class);
    }

    // ---- review a bought item ----

    @Test
    public void reviewsBoughtItemWithPhoto() {
        // Signs in as a user whose order holds one item that has not been reviewed yet.
        Map<String, Object> user = signIn("13500080011");
        // The item belongs to an order seeded with status 2.
        Map<String, Object> item = orderItem(user);
        PinglunActivity2 review = openReview(item);
        // The goods name is shown from the name extra that openReview puts.
        assertEquals("太极剑", text(review, R.id.name));
        ((com.example.view.RatingBar) review.findViewById(R.id.rb)).getChildAt(3).performClick();
        type(review, R.id.opn_ed, "做工很好");
        // Taps the add tile at the end of the photo grid and returns one picked image.
        pickPhoto(review, review.findViewById(R.id.recy_item));
        click(review, R.id.login_bnt);
        awaitToast("评价成功");
        assertTrue(review.isFinishing());
        // A successful review sets shangchu to "shi".
        assertEquals("shi", SharedPreferenceUtil.getStringData("shangchu"));
        Map<String, Object> comment = where("goods_comments", "order_id", item.get("order_id")).get(0);
        assertEquals(Arrays.asList(4L, "做工很好"), Arrays.asList(comment.get("level"), comment.get("content")));
        assertEquals(1, ((List<?>) comment.get("img")).size());
        // The server flips is_comment on the same item map that orderItem seeded.
        assertEquals(true, item.get("is_comment"));
    }

    @Test
    public void reviewNeedsStarsAndTextAndAtMostThreePhotos() {
        Map<String, Object> user = signIn("13500080012");
        PinglunActivity2 review = openReview(orderItem(user));
        // Sending with no stars shows the star toast first.
        click(review, R.id.login_bnt);
        assertEquals("请选择您要评价的星级", ShadowToast.getTextOfLatestToast());
        ((com.example.view.RatingBar) review.findViewById(R.id.rb)).getChildAt(4).performClick();
        click(review, R.id.login_bnt);
        // With stars chosen, the empty text is the next field reported.
        assertEquals("请输入您要评价的内容", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = review.findViewById(R.id.recy_item);
        // Three picks fill the grid; the add tile stays as the fourth cell, at position 3.
        for (int i = 0; i < 3; i++) {
            pickPhoto(review, photos);
        }
        // The add tile's counter now reads 3/3.
        assertEquals("3/3", text(row(photos, 3), R.id.te));
        // A tap on the full add tile only shows the limit toast and starts no picker, as the null
        // result on the next line proves.
        row(photos, 3).findViewById(R.id.recy_lin).performClick();
        assertEquals("最多选三张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(review).getNextStartedActivityForResult());
    }

    /** Three photos upload as parts 0 to 2 and flag the done-orders tab like the other branches do. */
    @Test
    public void reviewWithThreePhotosOnceOnly() {
        Map<String, Object> user = signIn("13500080013");
        Map<String, Object> item = orderItem(user);
        // Preset to "wu" so the assertion after sending proves that the three-photo branch also
        // sets "shi".
        SharedPreferenceUtil.SaveData("shangchu", "wu");
        PinglunActivity2 review = openReview(item);
        ((com.example.view.RatingBar) review.findViewById(R.id.rb)).getChildAt(2).performClick();
        type(review, R.id.opn_ed, "还行");
        RecyclerView photos = review.findViewById(R.id.recy_item);
        for (int i = 0; i < 3; i++) {
            pickPhoto(review, photos);
        }
        click(review, R.id.login_bnt);
        awaitToast("评价成功");
        assertEquals("shi", SharedPreferenceUtil.getStringData("shangchu"));
        // All three images are stored on the one comment.
        assertEquals(3, ((List<?>) where("goods_comments", "order_id", item.get("order_id")).get(0).get("img")).size());

        // The same item again: the server refuses and the screen stays open.
        PinglunActivity2 again = openReview(item);
        ((com.example.view.RatingBar) again.findViewById(R.id.rb)).getChildAt(2).performClick();
        // A second review of the item that has already been reviewed.
        type(again, R.id.opn_ed, "再评");
        // Clears the recorded toasts so the count below covers only this attempt.
        ShadowToast.reset();
        click(again, R.id.login_bnt);
        // Once the progress dialog has closed, the refusal has been handled: no toast is shown,
        // the screen stays open and no second comment is stored.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(again.isFinishing());
        assertEquals(1, where("goods_comments", "order_id", item.get("order_id")).size());
    }

    // ---- complain about the shop ----

    @Test
    public void complainsWithPhotoAndDialsHotline() {
        Map<String, Object> user = signIn("13500080021");
        // The hotline number is loaded from the server, so the test waits until it is shown.
        TousuActivity complaint = Robolectric.buildActivity(TousuActivity.class).setup().get();
        await(() -> text(complaint, R.id.phone).equals("400-800-1234"));
        // boda starts ACTION_DIAL with a tel: Uri of the shown number; ACTION_DIAL only opens the
        // dialer and places no call.
        click(complaint, R.id.boda);
        Intent dial = shadowOf(complaint).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // Choosing shiwu is stored as category 1.
        click(complaint, R.id.shiwu);
        type(complaint, R.id.himede, "与描述不符");
        pickPhoto(complaint, complaint.findViewById(R.id.recy_view));
        click(complaint, R.id.fabu);
        awaitToast("投诉成功");
        assertTrue(complaint.isFinishing());
        // The first complaint row of this user holds the category, the text and one image.
        Map<String, Object> row = where("complaints", "user_id", user.get("id")).get(0);
        assertEquals(Arrays.asList(1L, "与描述不符"), Arrays.asList(row.get("category"), row.get("content")));
        assertEquals(1, ((List<?>) row.get("images")).size());
    }

    /** One category at a time, the last tapped is sent; both fields are required; a tapped photo goes. */
    @Test
    public void complaintNeedsCategoryAndText() {
        Map<String, Object> user = signIn("13500080022");
        TousuActivity complaint = Robolectric.buildActivity(TousuActivity.class).setup().get();
        // Sending with no category chosen gives the category toast.
        click(complaint, R.id.fabu);
        assertEquals("请选择投诉问题", ShadowToast.getTextOfLatestToast());
        click(complaint, R.id.zhiliang);
        // Tapping qita after zhiliang deselects zhiliang, and qita is what gets sent: category 3
        // below.
        click(complaint, R.id.qita);
        assertFalse(complaint.findViewById(R.id.zhiliang).isSelected());
        click(complaint, R.id.fabu);
        // The category is now set, so the empty text is what gets reported.
        assertEquals("请输入您遇见的问题或意见", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = complaint.findViewById(R.id.recy_view);
        pickPhoto(complaint, photos);
        // One photo plus the add tile makes two cells.
        assertEquals(2, photos.getAdapter().getItemCount());
        // The re button on the photo cell removes it, leaving only the add tile, whose counter
        // reads 0/3.
        row(photos, 0).findViewById(R.id.re).performClick();
        await(() -> photos.getAdapter().getItemCount() == 1 && text(row(photos, 0), R.id.te).equals("0/3"));

        type(complaint, R.id.himede, "其他问题");
        click(complaint, R.id.fabu);
        awaitToast("投诉成功");
        Map<String, Object> row = where("complaints", "user_id", user.get("id")).get(0);
        assertEquals(3L, row.get("category"));
        // The photo removed before sending leaves the stored images list empty.
        assertEquals(0, ((List<?>) row.get("images")).size());
    }

    // ---- helpers ----

    private static String text(Activity activity, int id) {
        // Casts to TextView, so an id whose view is not a TextView throws a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        // Same as the Activity version, but searches only inside the given view, such as a list
        // row.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events; any TextWatcher on the field still fires.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The stand-in's rows whose column equals the value (compared as strings). */
    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // Compares both sides as strings, so a Long id matches its String form; a null value
        // matches rows where the column is null or absent.
        return server.rows(table).stream().filter(row -> String.valueOf(value).equals(String.valueOf(row.get(column))))
                .collect(Collectors.toList());
    }

    /** Waits for the region picker, checks the named region and confirms. */
    private static void pick(String name) {
        // The dialog appears only after the click's work has run, so the test waits until one is
        // showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The name must be one of the dialog's items; a missing name gives the index -1.
        List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(items.indexOf(name));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted, so the chosen region is on screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The i-th row of the list, laid out. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only after layout; the fixed 480 by 4000 size is
        // tall enough for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Throws a NullPointerException when the position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the add tile (the grid's last cell) and hands back a picked picture. */
    private static void pickPhoto(Activity activity, RecyclerView grid) {
        // The add tile is always the grid's last cell.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.recy_lin).performClick();
        // The test takes the picker Intent from the for-result list so that receiveResult can
        // match it to the request the screen made.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // nextId makes each picked Uri distinct; the content resolver then serves three bytes for
        // it.
        Uri picked = Uri.parse("content://media/external/images/" + nextId++);
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Returns RESULT_OK with the Uri as its data, then idles so the screen can add the photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An address of the user in Hangzhou, stored as the address form saves one. */
    private static Map<String, Object> address(Map<String, Object> user, String realname, long isDefault) {
        // LinkedHashMap keeps the columns in insertion order.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", nextId++);
        row.put("user_id", user.get("id"));
        row.put("realname", realname);
        row.put("phone", "13500080000");
        row.put("province_id", "330000");
        row.put("city_id", "330100");
        row.put("area_id", "330108");
        // The detail address is built from the name and the id; for realname 甲 and id 1001 it is
        // "甲路1001号".
        row.put("address", realname + "路" + row.get("id") + "号");
        row.put("is_default", isDefault);
        // Added straight to the server's table, with no request from the app.
        server.rows("addresses").add(row);
        return row;
    }

    /** A received order of the user with one item not yet reviewed. */
    private static Map<String, Object> orderItem(Map<String, Object> user) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", nextId++);
        order.put("user_id", user.get("id"));
        // The order gets status 2.
        order.put("status", 2L);
        server.rows("orders").add(order);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId++);
        item.put("order_id", order.get("id"));
        item.put("goods_id", 7L);
        item.put("goods_name", "太极剑");
        // A base URL ending in /api/ becomes one ending in /files/sword.png, so the cover image is
        // served by the same server.
        item.put("cover_url", server.baseUrl().replace("/api/", "/files/sword.png"));
        // Stays false until a review of the item succeeds.
        item.put("is_comment", false);
        server.rows("order_items").add(item);
        return item;
    }

    /** The review screen with the extras the order screens put. */
    private static PinglunActivity2 openReview(Map<String, Object> item) {
        // Every extra is passed as a string, so goods_id 7L arrives as "7".
        Intent intent = new Intent().putExtra("goods_id", "" + item.get("goods_id")).putExtra("order_id", "" + item.get("order_id"))
                .putExtra("name", "" + item.get("goods_name")).putExtra("img", "" + item.get("cover_url"));
        // setClass points the Intent at the review activity so that Robolectric builds it with
        // these extras.
        return Robolectric.buildActivity(PinglunActivity2.class, intent.setClass(RuntimeEnvironment.getApplication(),
                PinglunActivity2.class)).setup().get();
    }
}
