/*
 * Robolectric tests that drive the one-card pass screens against the rows held by the inherited
 * server: browsing passes for sale and buying one, scanning a card's QR code to record a visit,
 * and the signed-in user's own cards with their detail, QR code, visit history and bases. Each
 * test signs a user in by phone number, builds or follows activities, and waits on adapter counts,
 * toasts or server rows, because the screens fill in asynchronously. Server-side checks go through
 * where, which compares values as text, so Long ids and int literals match alike. payCardsOfUser1
 * changes the seeded rows in place, and the tests that need paid cards call it before signing in.
 */
package com.example.taiji;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.ErweimaActivity;
import com.example.activity.HuiyuanlishiActicvity;
import com.example.activity.ItemDesActivity18;
import com.example.activity.LijigoumaiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MeYikatongActivity;
import com.example.activity.MeYikatongdesActivty;
import com.example.activity.YikatongActivity;
import com.example.activity.YikatongdesActivty;
import com.example.untils.SharedPreferenceUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The one-card passes on sale, buying one, scanning a card at a base; the user's cards, their QR code and visits. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends AppTest {

    // ---- one-card passes on sale, buying, scanning a card ----

    @Test
    public void passFromListShowsDetailAndBuyingCreatesUnpaidCards() {
        // The returned user row supplies the id that the purchased card rows are looked up by
        // further down.
        Map<String, Object> user = signIn("13600000132");
        YikatongActivity passes = openPasses();
        RecyclerView list = passes.findViewById(R.id.community_adpater_item);
        // Rows exist only after the asynchronous load, so positions are read after the count
        // reaches the three passes on sale.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("景点数：2", text(row(list, 1), R.id.item2));
        assertEquals("有效期：90天", text(row(list, 1), R.id.item3));

        row(list, 1).performClick();
        // follow takes the activity the tap started from passes and checks it is the detail
        // screen.
        YikatongdesActivty detail = follow(passes, YikatongdesActivty.class);
        RecyclerView bases = detail.findViewById(R.id.jingdian_recy);
        // Two bases, matching the "景点数：2" the list row showed for the same pass.
        await(() -> bases.getAdapter().getItemCount() == 2);
        assertEquals("￥680.00", text(detail.getWindow().getDecorView(), R.id.jiage));
        assertEquals("武当季卡", text(detail.getWindow().getDecorView(), R.id.item1));

        click(detail, R.id.goumai);
        LijigoumaiActivity buy = follow(detail, LijigoumaiActivity.class);
        ((EditText) buy.findViewById(R.id.name)).setText("李四");
        ((EditText) buy.findViewById(R.id.phone)).setText("13600000132");
        // The first attempt goes through lin_zhifubao and ends on the failure toast; the card rows
        // are only checked after a second attempt through lin_weixin.
        click(buy, R.id.lin_zhifubao);
        click(buy, R.id.login);
        awaitToast("支付失败");
        click(buy, R.id.lin_weixin);
        click(buy, R.id.login);
        // Buying records two user_cards rows for the user, each pointing at pass 2, carrying the
        // typed name and still unpaid.
        await(() -> where("user_cards", "user_id", user.get("id")).size() == 2);
        for (Map<String, Object> card : where("user_cards", "user_id", user.get("id"))) {
            // Server values are Longs, so the expected values are written 2L and 0L; an int would
            // box to Integer and not be equal.
            assertEquals(2L, card.get("one_pass_id"));
            assertEquals("李四", card.get("realname"));
            assertEquals(0L, card.get("paid"));
        }

        // The buy button inside row 0 skips the detail screen and hands the pass id to the
        // purchase screen as the String "1".
        row(list, 0).findViewById(R.id.goumai).performClick();
        assertEquals("1", follow(passes, LijigoumaiActivity.class).getIntent().getStringExtra("id"));
        // A drag of -300 pulls up for the next page; with all three passes already shown the
        // server has nothing more.
        drag(passes.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");
    }

    @Test
    public void buyingChecksPhoneAndMethodAndShowsServerRefusal() {
        signIn("13600000133");
        // Started with the same "id" extra the list row sends, so the checks below run without
        // passing through the list.
        LijigoumaiActivity buy = Robolectric.buildActivity(LijigoumaiActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // The checks come in a fixed order: empty phone, then phone format (seven digits fails),
        // then payment method, and the name last.
        click(buy, R.id.login);
        awaitToast("请输入手机号");
        ((EditText) buy.findViewById(R.id.phone)).setText("1360000");
        click(buy, R.id.login);
        awaitToast("手机号格式错误 请重新输入 ");
        ((EditText) buy.findViewById(R.id.phone)).setText("13600000133");
        click(buy, R.id.login);
        awaitToast("请选择支付方式");
        click(buy, R.id.lin_weixin);
        // The two payment rows act as a pair: choosing lin_zhifubao clears the WeChat icon's
        // selection.
        assertTrue(buy.findViewById(R.id.weixin_icon).isSelected());
        click(buy, R.id.lin_zhifubao);
        assertFalse(buy.findViewById(R.id.weixin_icon).isSelected());
        click(buy, R.id.login);
        awaitToast("请输入姓名");
        // None of the refused submits left a card row for this phone.
        assertTrue(where("user_cards", "mobile", "13600000133").isEmpty());
    }

    /**
     * Native graphics gives bitmaps real pixels, so the QR image written to a file can be decoded
     * again by the scanner.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningACardsQrCodeRecordsAVisit() throws Exception {
        payCardsOfUser1();
        File picture = qrPicture("1");
        signIn("13900000002");
        YikatongActivity passes = openPasses();
        // Counting before the scan keeps the check independent of the seeded visits for card 1.
        int before = where("swipe_records", "card_id", 1L).size();
        scan(passes, picture);
        awaitToast("扫码成功，武当山太极养生基地已记录");
        assertEquals(before + 1, where("swipe_records", "card_id", 1L).size());

        // Total over all cards, so neither failed scan below may add a row for any card.
        int total = server.rows("swipe_records").size();
        scan(passes, qrPicture("2"));
        awaitToast("一卡通已过期");
        int toasts = ShadowToast.shownToastCount();
        // A path with no file behind it gives the scanner nothing to read; after idling the main
        // looper, no toast was added and no visit was stored.
        scan(passes, new File("no-picture.png"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(total, server.rows("swipe_records").size());
    }

    // ---- my one-card passes ----

    @Test
    public void myCardFromMineTabShowsDetailQrCodeHistoryAndBase() {
        payCardsOfUser1();
        signIn("13800000001");
        MeYikatongActivity cards = openMyCards();
        RecyclerView list = cards.findViewById(R.id.community_adpater_item);
        // At least the three seeded cards must be on screen before row 0 is read.
        await(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("880000000001", text(row(list, 0), R.id.kaihao));
        assertEquals("有效期：2099-12-31", text(row(list, 0), R.id.item3));

        row(list, 0).performClick();
        MeYikatongdesActivty detail = follow(cards, MeYikatongdesActivty.class);
        RecyclerView bases = detail.findViewById(R.id.jingdian_recy);
        // Three bases, matching "景点数：3" on the same screen.
        await(() -> bases.getAdapter().getItemCount() == 3);
        assertEquals("880000000001", text(detail.getWindow().getDecorView(), R.id.kaihao));
        assertEquals("景点数：3", text(detail.getWindow().getDecorView(), R.id.item2));
        assertEquals("陈家沟太极文化园", text(row(bases, 1), R.id.text1));

        click(detail, R.id.erweima);
        ErweimaActivity qr = follow(detail, ErweimaActivity.class);
        assertEquals("1", qr.getIntent().getStringExtra("id"));
        // The QR bitmap is built 155 pixels wide.
        assertEquals(155, ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.erweuma)).getDrawable()).getBitmap().getWidth());

        click(detail, R.id.base_right_text);
        HuiyuanlishiActicvity history = follow(detail, HuiyuanlishiActicvity.class);
        RecyclerView visits = history.findViewById(R.id.community_adpater_item);
        // The int 1 still matches the stored Long because where compares text.
        int recorded = where("swipe_records", "card_id", 1).size();
        // The history list shows every visit recorded for the card.
        await(() -> visits.getAdapter().getItemCount() == recorded);
        // newest first: the seed visit to 陈家沟 is second from the end
        assertEquals("陈家沟太极文化园", text(row(visits, recorded - 2), R.id.time1));

        // Tapping a base row in the card detail opens the base page, whose title arrives
        // asynchronously.
        row(bases, 1).performClick();
        ItemDesActivity18 base = follow(detail, ItemDesActivity18.class);
        await(() -> text(base.getWindow().getDecorView(), R.id.item1).equals("陈家沟太极文化园"));
    }

    @Test
    public void expiredCardOpensNothingAndListEndsAndEmptyListShowsPlaceholder() {
        payCardsOfUser1();
        signIn("13800000001");
        MeYikatongActivity cards = openMyCards();
        RecyclerView list = cards.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() >= 3);
        // Row 1 is an expired card: its expiry line reads "已过期" instead of a date.
        assertEquals("已过期", text(row(list, 1), R.id.item3));
        row(list, 1).performClick();
        row(list, 1).findViewById(R.id.erewima).performClick();
        awaitToast("已过期");
        // Neither the row tap nor its QR button started a screen; the expired card only produced
        // the toast.
        assertNull(shadowOf(cards).getNextStartedActivity());

        drag(cards.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        // A user with no cards gets the wu placeholder, and the you container is hidden.
        signIn("13600000131");
        MeYikatongActivity none = openMyCards();
        await(() -> none.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.you).getVisibility());
    }

    @Test
    public void staleSessionOnMyCardsOpensLogin() {
        signIn("13800000001");
        // Logging the same phone in again over HTTP leaves the session stored by signIn stale, so
        // the list's first request is rejected.
        loginOverHttp("13800000001");
        MeYikatongActivity cards = Robolectric.buildActivity(MeYikatongActivity.class).setup().get();
        awaitToast("账号在其他地方已经登录，请重新登录。");
        // On rejection the screen clears the stored user_id to the empty string before opening
        // login.
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(cards, LoginActivity.class);
    }

    // ---- helpers ----

    /** User 1's three seeded cards, paid: what a confirmed payment leaves. */
    private static void payCardsOfUser1() {
        where("user_cards", "user_id", 1L).forEach(card -> card.put("paid", 1L));
    }

    /** The pass list as JiDiActivity opens it (its type-4 row). */
    private static YikatongActivity openPasses() {
        // setup runs the activity through create, start and resume, which starts the first page
        // load.
        return Robolectric.buildActivity(YikatongActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YikatongActivity.class).putExtra("name", "一卡通")).setup().get();
    }

    /** A photo of the QR code ErweimaActivity shows for the card (opened as the card detail opens it). */
    private static File qrPicture(String cardId) throws Exception {
        // The card id travels as a String extra, as the card detail sends it.
        ErweimaActivity qr = Robolectric.buildActivity(ErweimaActivity.class, new Intent().putExtra("id", cardId)).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.erweuma)).getDrawable()).getBitmap();
        File file = File.createTempFile("card-qr", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the saved pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps 扫一扫; the camera sees the picture and its answer goes back to the list screen. */
    private static void scan(YikatongActivity passes, File picture) {
        // The property carries the picture's path to the scanner screen built below; it is cleared
        // once the result is delivered so later scans cannot pick up this picture.
        System.setProperty("taiji.scan.image", picture.getPath());
        click(passes, R.id.base_right_text);
        // The scan button starts the scanner for a result; its Intent is reused to build the
        // scanner screen.
        Intent scanner = shadowOf(passes).getNextStartedActivityForResult().intent;
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // The scanner's result code and data are handed back to the list screen, which runs its
        // result handling as after a real scan.
        shadowOf(passes).receiveResult(scanner, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        System.clearProperty("taiji.scan.image");
    }

    private static MeYikatongActivity openMyCards() {
        // My cards are reached the way a user does: the Mine tab, then its one-card entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        click(main, R.id.yikatong);
        return follow(main, MeYikatongActivity.class);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no holders and the lookup
        // returns null; 4000 pixels of height leave room for every row the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The stand-in's rows whose column equals the value, compared as text. */
    private static List<Map<String, Object>> where(String table, String column, Object value) {
        // Both sides go through String.valueOf, so a missing column reads as "null" and matches
        // only a value that prints the same.
        return server.rows(table).stream().filter(r -> String.valueOf(value).equals(String.valueOf(r.get(column)))).collect(Collectors.toList());
    }

    private static String text(View parent, int id) {
        // The id must name a TextView inside parent; any other view type fails the cast.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
