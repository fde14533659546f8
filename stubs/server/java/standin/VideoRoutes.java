// Stand-in for the app's server: the video community (权益社区) endpoints, boxing/*.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: boxing_activities(id, level, name, content, rule, start_time, end_time, reward, open 1
 * while videos may be uploaded); videos(id, activity_id, user_id, title, image, cover_url,
 * create_time); video_likes(id, user_id, video_id); video_comments(id, video_id, user_id, content,
 * create_time); video_reviews(id, video_id, name, avatar, content, create_time) written by the
 * teachers; attentions(id, user_id, attention_user_id); reward_coins(id, name, cover_url, number);
 * rewards(id, user_id, receiver_id, video_id, coin_id, number, create_time). Users may carry a
 * user_title. Coins are the wallet's: paid top-ups plus coin_logs income less spending; a reward
 * writes a spending log for the giver and an income log for the author.
 */
final class VideoRoutes {
    private static final int PAGE_SIZE = 10;

    private final StandInServer s;

    VideoRoutes(StandInServer s) {
        this.s = s;
        s.seed("/video-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("boxing", this::videos);
        h.put("boxing/more", this::profile);
        h.put("boxing/activity", this::activity);
        h.put("boxing/uploadVideo", this::upload);
        h.put("boxing/like", this::like);
        h.put("boxing/delLike", this::unlike);
        h.put("boxing/addAttention", this::follow);
        h.put("boxing/attention", this::follows);
        h.put("boxing/delAttention", this::unfollow);
        h.put("boxing/comment", this::comments);
        h.put("boxing/addComment", this::addComment);
        h.put("boxing/teacher", this::reviews);
        h.put("boxing/rewardList", this::rewardOptions);
        h.put("boxing/reward", this::reward);
        h.put("boxing/myVideo", this::myVideos);
        h.put("boxing/likeList", this::likedVideos);
        h.put("boxing/delVideo", this::deleteVideo);
    }

    /**
     * The activities, the one asked for (the open one of the highest level when activity_id names
     * none), whether it is open and the user has a video in it, and a page of its videos whose
     * title or author holds key_word, most liked first.
     */
    private Object videos(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> current = s.row("boxing_activities", r.param("activity_id"));
        if (current == null) {
            current = currentActivity();
        }
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map<String, Object> activity : s.rows("boxing_activities")) {
            activities.add(StandInServer.pick(activity, "id", "level", "name"));
        }
        String keyWord = r.param("key_word").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        boolean shot = false;
        for (Map<String, Object> video : s.where("videos", "activity_id", current.get("id"))) {
            shot |= StandInServer.same(video.get("user_id"), user.get("id"));
            Map<String, Object> author = s.row("users", video.get("user_id"));
            if (keyWord.isEmpty() || ("" + video.get("title")).contains(keyWord) || ("" + author.get("nick_name")).contains(keyWord)) {
                found.add(video);
            }
        }
        found.sort(Comparator.comparingInt((Map<String, Object> v) -> -likes(v)).thenComparingLong(v -> ((Number) v.get("id")).longValue()));
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("activity", activities);
        str.put("current", StandInServer.pick(current, "id", "level", "name"));
        str.put("is_activity", isOpen(current));
        str.put("is_shoot", shot);
        str.put("list", items(StandInServer.page(found, r, PAGE_SIZE), user));
        return StandInServer.ok(str);
    }

    /** The drawer's profile: nickname, avatar and coins. */
    private Object profile(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> str = StandInServer.pick(user, "nick_name", "avatar");
        str.put("coin", coin(user));
        return StandInServer.ok(str);
    }

    private Object activity(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> activity = s.row("boxing_activities", r.param("id"));
        if (activity == null) {
            return StandInServer.fail(1, "活动不存在");
        }
        return StandInServer.ok(StandInServer.pick(activity, "id", "level", "name", "content", "rule", "start_time", "end_time", "reward"));
    }

    /** One video a user, into an open activity he has no video in yet. */
    private Object upload(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> activity = s.row("boxing_activities", r.param("activity_id"));
        if (activity == null) {
            return StandInServer.fail(1, "活动不存在");
        }
        if (!isOpen(activity)) {
            return StandInServer.fail(1, "本期活动已结束");
        }
        for (Map<String, Object> video : s.where("videos", "activity_id", activity.get("id"))) {
            if (StandInServer.same(video.get("user_id"), user.get("id"))) {
                return StandInServer.fail(1, "您已参加过本期活动啦");
            }
        }
        StandInServer.Upload file = r.file("video");
        if (file == null || file.bytes.length == 0) {
            return StandInServer.fail(1, "请选择视频");
        }
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("activity_id", activity.get("id"));
        video.put("user_id", user.get("id"));
        video.put("title", "第" + activity.get("level") + "期 " + activity.get("name"));
        video.put("image", s.origin() + "/files/placeholder.png");
        video.put("cover_url", s.store(file));
        video.put("create_time", System.currentTimeMillis() / 1000);
        s.insert("videos", video);
        return StandInServer.ok("上传成功", null);
    }

    private Object like(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("videos", r.param("video_id")) == null) {
            return StandInServer.fail(1, "视频不存在");
        }
        if (likeOf(user, r.param("video_id")) != null) {
            return StandInServer.fail(1, "已经点过赞了");
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("user_id", user.get("id"));
        like.put("video_id", Long.parseLong(r.param("video_id")));
        s.insert("video_likes", like);
        return StandInServer.ok("点赞成功", null);
    }

    private Object unlike(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> like = likeOf(user, r.param("video_id"));
        if (like == null) {
            return StandInServer.fail(1, "还没有点赞");
        }
        s.rows("video_likes").remove(like);
        return StandInServer.ok("取消点赞成功", null);
    }

    private Object follow(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Object followed = r.param("attention_user_id");
        if (s.row("users", followed) == null) {
            return StandInServer.fail(1, "用户不存在");
        }
        if (StandInServer.same(followed, user.get("id"))) {
            return StandInServer.fail(1, "不能关注自己");
        }
        if (following(user, followed)) {
            return StandInServer.fail(1, "已关注");
        }
        Map<String, Object> attention = new LinkedHashMap<>();
        attention.put("user_id", user.get("id"));
        attention.put("attention_user_id", Long.parseLong(r.param("attention_user_id")));
        s.insert("attentions", attention);
        return StandInServer.ok("关注成功", null);
    }

    /** The users the user follows, latest first: the attention row's id, nickname and avatar. */
    private Object follows(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> attention : StandInServer.newestFirst(s.where("attentions", "user_id", user.get("id")))) {
            Map<String, Object> followed = s.row("users", attention.get("attention_user_id"));
            Map<String, Object> item = StandInServer.pick(followed, "nick_name", "avatar");
            item.put("attention_id", attention.get("id"));
            list.add(item);
        }
        return StandInServer.ok(list(StandInServer.page(list, r, PAGE_SIZE)));
    }

    private Object unfollow(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> attention = s.row("attentions", r.param("attention_id"));
        if (attention == null || !StandInServer.same(attention.get("user_id"), user.get("id"))) {
            return StandInServer.fail(1, "没有关注该用户");
        }
        s.rows("attentions").remove(attention);
        return StandInServer.ok("取消关注成功", null);
    }

    /** A page of a video's comments, latest first. */
    private Object comments(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : StandInServer.newestFirst(s.where("video_comments", "video_id", r.param("id")))) {
            Map<String, Object> author = s.row("users", comment.get("user_id"));
            Map<String, Object> item = StandInServer.pick(comment, "content", "create_time");
            item.put("name", author.get("nick_name"));
            item.put("avatar", author.get("avatar"));
            list.add(item);
        }
        return StandInServer.ok(list(StandInServer.page(list, r, PAGE_SIZE)));
    }

    private Object addComment(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("videos", r.param("video_id")) == null) {
            return StandInServer.fail(1, "视频不存在");
        }
        if (r.param("content").trim().isEmpty()) {
            return StandInServer.fail(1, "请发表你的观点");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("video_id", Long.parseLong(r.param("video_id")));
        comment.put("user_id", user.get("id"));
        comment.put("content", r.param("content"));
        comment.put("create_time", System.currentTimeMillis() / 1000);
        s.insert("video_comments", comment);
        return StandInServer.ok("评论成功", null);
    }

    /** A page of the teachers' reviews of a video, latest first. */
    private Object reviews(StandInServer.Req r) {
        if (s.user(r) == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> review : StandInServer.newestFirst(s.where("video_reviews", "video_id", r.param("id")))) {
            list.add(StandInServer.pick(review, "name", "avatar", "content", "create_time"));
        }
        return StandInServer.ok(list(StandInServer.page(list, r, PAGE_SIZE)));
    }

    private Object rewardOptions(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> option : s.rows("reward_coins")) {
            options.add(StandInServer.pick(option, "id", "name", "cover_url", "number"));
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("coin", coin(user));
        str.put("coin_list", options);
        return StandInServer.ok(str);
    }

    /** Gives the chosen option's coins to the video's author, if the user has them. */
    private Object reward(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> video = s.row("videos", r.param("video_id"));
        if (video == null || !StandInServer.same(video.get("user_id"), r.param("receiver_id"))) {
            return StandInServer.fail(1, "视频不存在");
        }
        Map<String, Object> option = s.row("reward_coins", r.param("boxing_coin_id"));
        if (option == null) {
            return StandInServer.fail(1, "请选择打赏金额");
        }
        if (StandInServer.same(video.get("user_id"), user.get("id"))) {
            return StandInServer.fail(1, "自己不能打赏自己哦!");
        }
        long number = ((Number) option.get("number")).longValue();
        if (coin(user) < number) {
            return StandInServer.fail(1, "正心币余额不足，请先充值");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("user_id", user.get("id"));
        reward.put("receiver_id", video.get("user_id"));
        reward.put("video_id", video.get("id"));
        reward.put("coin_id", option.get("id"));
        reward.put("number", number);
        reward.put("create_time", now);
        s.insert("rewards", reward);
        coinLog(user.get("id"), "0", "打赏视频《" + video.get("title") + "》", number, now);
        coinLog(video.get("user_id"), "1", "视频《" + video.get("title") + "》获得打赏", number, now);
        return StandInServer.ok("打赏成功", null);
    }

    /** The user's own videos, latest first. */
    private Object myVideos(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> mine = StandInServer.newestFirst(s.where("videos", "user_id", user.get("id")));
        return StandInServer.ok(list(items(StandInServer.page(mine, r, PAGE_SIZE), user)));
    }

    /** The videos the user liked, latest like first. */
    private Object likedVideos(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> liked = new ArrayList<>();
        for (Map<String, Object> like : StandInServer.newestFirst(s.where("video_likes", "user_id", user.get("id")))) {
            Map<String, Object> video = s.row("videos", like.get("video_id"));
            if (video != null) {
                liked.add(video);
            }
        }
        return StandInServer.ok(list(items(StandInServer.page(liked, r, PAGE_SIZE), user)));
    }

    /** Deletes one of the user's own videos with its likes, comments and reviews. */
    private Object deleteVideo(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> video = s.row("videos", r.param("video_id"));
        if (video == null || !StandInServer.same(video.get("user_id"), user.get("id"))) {
            return StandInServer.fail(1, "视频不存在");
        }
        s.rows("videos").remove(video);
        s.rows("video_likes").removeAll(s.where("video_likes", "video_id", video.get("id")));
        s.rows("video_comments").removeAll(s.where("video_comments", "video_id", video.get("id")));
        s.rows("video_reviews").removeAll(s.where("video_reviews", "video_id", video.get("id")));
        return StandInServer.ok("删除成功", null);
    }

    // ---- helpers ----

    /** Videos as the lists show them, with the author, the counts and the viewer's like and follow. */
    private List<Map<String, Object>> items(List<Map<String, Object>> videos, Map<String, Object> viewer) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> video : videos) {
            Map<String, Object> author = s.row("users", video.get("user_id"));
            Map<String, Object> item = StandInServer.pick(video, "id", "user_id", "title", "image", "cover_url");
            item.put("nick_name", author.get("nick_name"));
            item.put("avatar", author.get("avatar"));
            item.put("user_title", author.get("user_title"));
            item.put("like", likes(video));
            item.put("comment_count", s.where("video_comments", "video_id", video.get("id")).size());
            item.put("is_like", likeOf(viewer, video.get("id")) != null);
            item.put("is_attention", following(viewer, video.get("user_id")));
            items.add(item);
        }
        return items;
    }

    private static Map<String, Object> list(List<Map<String, Object>> list) {
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", list);
        return str;
    }

    private Map<String, Object> currentActivity() {
        Map<String, Object> current = null;
        for (Map<String, Object> activity : s.rows("boxing_activities")) {
            if (current == null || (isOpen(activity) && (!isOpen(current) || level(activity) > level(current)))) {
                current = activity;
            }
        }
        return current;
    }

    private static boolean isOpen(Map<String, Object> activity) {
        return StandInServer.same(activity.get("open"), 1);
    }

    private static long level(Map<String, Object> activity) {
        return ((Number) activity.get("level")).longValue();
    }

    private int likes(Map<String, Object> video) {
        return s.where("video_likes", "video_id", video.get("id")).size();
    }

    private Map<String, Object> likeOf(Map<String, Object> user, Object videoId) {
        for (Map<String, Object> like : s.where("video_likes", "user_id", user.get("id"))) {
            if (StandInServer.same(like.get("video_id"), videoId)) {
                return like;
            }
        }
        return null;
    }

    private boolean following(Map<String, Object> user, Object followed) {
        for (Map<String, Object> attention : s.where("attentions", "user_id", user.get("id"))) {
            if (StandInServer.same(attention.get("attention_user_id"), followed)) {
                return true;
            }
        }
        return false;
    }

    /** Coins: paid top-ups plus income less spending, as the wallet counts them. */
    private long coin(Map<String, Object> user) {
        long coin = 0;
        for (Map<String, Object> topup : s.where("topups", "user_id", user.get("id"))) {
            if ("1".equals(topup.get("status"))) {
                coin += ((Number) topup.get("number")).longValue();
            }
        }
        for (Map<String, Object> log : s.where("coin_logs", "user_id", user.get("id"))) {
            long number = ((Number) log.get("number")).longValue();
            coin += "1".equals(log.get("type")) ? number : -number;
        }
        return coin;
    }

    private void coinLog(Object userId, String type, String content, long number, String time) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("user_id", userId);
        log.put("type", type);
        log.put("content", content);
        log.put("number", number);
        log.put("create_time", time);
        s.insert("coin_logs", log);
    }
}
