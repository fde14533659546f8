package com.example.taiji;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.ErweimaActivity;
import com.example.activity.HuiyuanlishiActicvity;
import com.example.activity.ItemDesActivity18;
import com.example.activity.LoginActivity;
import com.example.activity.MeYikatongActivity;
import com.example.activity.MeYikatongdesActivty;
import com.example.untils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J60 and J61: the one-card passes on sale, buying one, scanning a card at a base; the user's cards, their QR code and visits. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends AppTest {

    // ---- J61: my one-card passes ----

    @Test
    public void myCardFromMineTabShowsDetailQrCodeHistoryAndBase() {
        signIn("13800000001");
        MeYikatongActivity cards = openMyCards();
        RecyclerView list = cards.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("880000000001", text(row(list, 0), R.id.kaihao));
        assertEquals("有效期：2099-12-31", text(row(list, 0), R.id.item3));

        row(list, 0).performClick();
        MeYikatongdesActivty detail = follow(cards, MeYikatongdesActivty.class);
        RecyclerView bases = detail.findViewById(R.id.jingdian_recy);
        await(() -> bases.getAdapter().getItemCount() == 3);
        assertEquals("880000000001", text(detail.getWindow().getDecorView(), R.id.kaihao));
        assertEquals("景点数：3", text(detail.getWindow().getDecorView(), R.id.item2));
        assertEquals("陈家沟太极文化园", text(row(bases, 1), R.id.text1));

        click(detail, R.id.erweima);
        ErweimaActivity qr = follow(detail, ErweimaActivity.class);
        assertEquals("1", qr.getIntent().getStringExtra("id"));
        assertEquals(155, ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.erweuma)).getDrawable()).getBitmap().getWidth());

        click(detail, R.id.base_right_text);
        HuiyuanlishiActicvity history = follow(detail, HuiyuanlishiActicvity.class);
        RecyclerView visits = history.findViewById(R.id.community_adpater_item);
        long recorded = server.rows("swipe_records").stream().filter(r -> "1".equals(String.valueOf(r.get("card_id")))).count();
        await(() -> visits.getAdapter().getItemCount() == recorded);
        // newest first: the seed visit to 陈家沟 is second from the end
        assertEquals("陈家沟太极文化园", text(row(visits, (int) recorded - 2), R.id.time1));

        row(bases, 1).performClick();
        ItemDesActivity18 base = follow(detail, ItemDesActivity18.class);
        await(() -> text(base.getWindow().getDecorView(), R.id.item1).equals("陈家沟太极文化园"));
    }

    @Test
    public void expiredCardOpensNothingAndListEndsAndEmptyListShowsPlaceholder() {
        signIn("13800000001");
        MeYikatongActivity cards = openMyCards();
        RecyclerView list = cards.findViewById(R.id.community_adpater_item);
        await(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("已过期", text(row(list, 1), R.id.item3));
        row(list, 1).performClick();
        row(list, 1).findViewById(R.id.erewima).performClick();
        awaitToast("已过期");
        assertNull(shadowOf(cards).getNextStartedActivity());

        drag(cards.findViewById(R.id.refreshLayout), -300);
        awaitToast("没有更多数据了");

        signIn("13600000131");
        MeYikatongActivity none = openMyCards();
        await(() -> none.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.you).getVisibility());
    }

    @Test
    public void staleSessionOnMyCardsOpensLogin() {
        signIn("13800000001");
        loginOverHttp("13800000001");
        MeYikatongActivity cards = Robolectric.buildActivity(MeYikatongActivity.class).setup().get();
        awaitToast("账号在其他地方已经登录，请重新登录。");
        assertEquals("", SharedPreferenceUtil.getStringData("user_id"));
        follow(cards, LoginActivity.class);
    }

    // ---- helpers ----

    private static MeYikatongActivity openMyCards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        click(main, R.id.yikatong);
        return follow(main, MeYikatongActivity.class);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
