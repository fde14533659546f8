/*
 * Three tests open the paid video and audio chapter screens directly with the chapter id and
 * course_id extras. chapter and progressOf read the server's chapters and learn_progress rows, so
 * a test can wait for the play count to rise by one and for a progress row after playback starts.
 * Before play, each media length is registered with Robolectric's metadata retriever or media
 * player shadow, which gives the trial cut-off something to measure against.
 */
package com.example.taiji;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.example.activity.FufeishiActivity;
import com.example.activity.FufeiyinActivity;
import com.example.view.CourseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

import cn.jzvd.Jzvd;

import static com.example.taiji.CoursesTest.openCourse;
import static com.example.taiji.CoursesTest.shareToWeChat;
import static com.example.taiji.CoursesTest.shown;
import static com.example.taiji.CoursesTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video and audio chapters, opened with the extras the course page's chapter list gives.
 * Sound and pictures are the device's part: its media stand-ins answer the length of the media.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTest {

    /**
     * The chapter name is filled from a network load, so openChapter waits for it before it
     * returns the screen.
     */
    static <T extends android.app.Activity> T openChapter(Class<T> type, String chapterId, String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", chapterId).putExtra("course_id", courseId);
        T player = Robolectric.buildActivity(type, intent).setup().get();
        TextView name = player.findViewById(R.id.name);
        await(() -> name.getText().length() > 0);
        return player;
    }

    static Map<String, Object> chapter(long id) {
        // Ids are compared through Number.longValue, since the stored number type may differ. If
        // no row has the id, findFirst().get() throws, and the test fails at this point.
        return server.rows("chapters").stream().filter(c -> ((Number) c.get("id")).longValue() == id).findFirst().get();
    }

    static boolean progressOf(Map<String, Object> user, long chapterId) {
        // A progress row counts only when both its user_id equals the user's id and its chapter_id
        // matches.
        return server.rows("learn_progress").stream().anyMatch(p -> user.get("id").equals(p.get("user_id"))
                && ((Number) p.get("chapter_id")).longValue() == chapterId);
    }

    @Test
    public void videoTrialEndsAtTryTimeAndPlaysAreCounted() {
        Map<String, Object> user = signIn("13500000015");
        String url = "" + chapter(7).get("video_address");
        Map<String, String> headers = new HashMap<>();
        // The registered entry is keyed by the URL and these headers together, so both have to
        // equal what the player requests or the length lookup finds nothing.
        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
        // A length of 100000 ms makes each percent of the progress bar one second.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, headers), MediaMetadataRetriever.METADATA_KEY_DURATION, "100000");

        FufeishiActivity video = openChapter(FufeishiActivity.class, "7", "4");
        assertEquals("单推手", ((TextView) video.findViewById(R.id.name)).getText().toString());
        CourseVideoPlayer player = video.findViewById(R.id.video_view);
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());

        long plays = ((Number) chapter(7).get("play_num")).longValue();
        // With this flag set, the player skips its non-Wi-Fi warning dialog, so the click starts
        // playback at once.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        player.startButton.performClick();
        await(() -> ((Number) chapter(7).get("play_num")).longValue() == plays + 1 && progressOf(user, 7));

        // try_time 30 of 100 seconds: the trial ends past 30 percent
        ShadowToast.reset();
        // With a try_time of 30 s out of 100 s, 29 percent stays inside the trial and gives no
        // toast, while 31 percent passes it.
        player.progressBar.setProgress(29);
        assertNull(ShadowToast.getTextOfLatestToast());
        player.progressBar.setProgress(31);
        assertEquals("试看结束，请购买课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoChapterShareReachesWeChat() {
        signIn("13500000019");
        FufeishiActivity video = openChapter(FufeishiActivity.class, "1", "1");
        // settle lets the chapter screen's pending work finish before the share button is used.
        settle();
        shareToWeChat(video, R.id.fenxaing);
    }

    @Test
    public void audioTrialEndsAtTryTimeAndChaptersSwitch() {
        // no seeded order is paid: the first seeded user has not bought course 3 either
        Map<String, Object> user = signIn("13800000001");
        // The course page shows its chapter list section for course 3, which this user has not
        // bought.
        assertTrue(shown(openCourse("3"), R.id.mulv_lin));
        FufeiyinActivity audio = openChapter(FufeiyinActivity.class, "5", "3");
        assertEquals("调息", ((TextView) audio.findViewById(R.id.name)).getText().toString());
        assertEquals("￥19.9", ((TextView) audio.findViewById(R.id.jiage)).getText().toString());
        // A length of 720000 ms, twelve minutes, is well beyond the 60 s trial, so the pause can
        // only come from the trial limit.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("" + chapter(5).get("video_address")), new ShadowMediaPlayer.MediaInfo(720000, 0));

        long plays = ((Number) chapter(5).get("play_num")).longValue();
        click(audio, R.id.bofang);
        assertTrue(audio.mediaPlayer.isPlaying());
        await(() -> ((Number) chapter(5).get("play_num")).longValue() == plays + 1 && progressOf(user, 5));

        // try_time 60: the next tick past a minute pauses the course that is not bought
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        awaitToast("试听结束 请购买课程或开通汇演");
        assertTrue(!audio.mediaPlayer.isPlaying());
        assertTrue(shown(audio, R.id.mulv_lin));

        click(audio, R.id.mulv);
        Dialog chapters = ShadowDialog.getLatestDialog();
        // The chapter list in the dialog loads later; course 3 has two chapters.
        await(() -> ((androidx.recyclerview.widget.RecyclerView) chapters.findViewById(R.id.recy_item)).getAdapter().getItemCount() == 2);
        // Row 1 is the second chapter: the screen starts a new audio screen for chapter 6 of
        // course 3 and finishes itself.
        tapRow(chapters.getWindow().getDecorView(), R.id.recy_item, 1);
        Intent next = shadowOf(audio).getNextStartedActivity();
        assertEquals(FufeiyinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("id"));
        assertEquals("3", next.getStringExtra("course_id"));
        assertTrue(audio.isFinishing());
    }
}
