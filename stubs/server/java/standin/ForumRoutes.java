// Stand-in for the app's server: the forum (论道) endpoints, road/* and topic/*.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: road_categories(id, name); posts(id, user_id, category_id, title, images [{cover_url}],
 * video, top, down, create_time); post_comments(id, post_id, pid (0 for a first-level comment,
 * else the first-level comment answered), user_id, content, create_time); post_votes(id, user_id,
 * post_id, type "0" up or "1" down). A vote moves the post's top or down count.
 */
final class ForumRoutes {
    private static final int PAGE_SIZE = 10;
    /** road/details shows the first replies of each comment; road/twoComment shows them all. */
    private static final int REPLIES_SHOWN = 2;

    private final StandInServer s;

    ForumRoutes(StandInServer s) {
        this.s = s;
        s.seed("/forum-seed.json");
    }

    void register(Map<String, StandInServer.Handler> h) {
        h.put("road/category", this::categories);
        h.put("road", this::posts);
        h.put("road/addRoad", this::addPost);
        h.put("road/details", this::details);
        h.put("road/roadComment", this::comment);
        h.put("road/twoComment", this::replies);
        h.put("road/topDown", this::vote);
        h.put("road/delTopDown", this::unvote);
        h.put("topic", this::myPosts);
        h.put("topic/delRoad", this::deletePost);
    }

    private Object categories(StandInServer.Req r) {
        List<Map<String, Object>> str = new ArrayList<>();
        for (Map<String, Object> category : s.rows("road_categories")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("category_id", category.get("id"));
            item.put("name", category.get("name"));
            str.add(item);
        }
        return StandInServer.ok(str);
    }

    /** A category's posts, newest first. Anyone may read; a user_id that is sent must be signed in. */
    private Object posts(StandInServer.Req r) {
        Map<String, Object> viewer = null;
        if (!r.param("user_id").isEmpty() && !r.param("user_id").equals("null")) {
            viewer = s.user(r);
            if (viewer == null) {
                return StandInServer.fail(-1, StandInServer.SESSION_LOST);
            }
        }
        List<Map<String, Object>> all = StandInServer.newestFirst(s.where("posts", "category_id", r.param("category_id")));
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("count", all.size());
        str.put("list", listItems(StandInServer.page(all, r, PAGE_SIZE), viewer));
        return StandInServer.ok(str);
    }

    private Object myPosts(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> all = StandInServer.newestFirst(s.where("posts", "user_id", user.get("id")));
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("list", listItems(StandInServer.page(all, r, PAGE_SIZE), user));
        return StandInServer.ok(str);
    }

    private Object addPost(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        if (s.row("road_categories", r.param("category_id")) == null) {
            return StandInServer.fail(1, "请选择类型");
        }
        if (r.param("title").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入您要发布的文字信息");
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i <= 8; i++) {
            StandInServer.Upload upload = r.file(String.valueOf(i));
            if (upload != null) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("cover_url", s.store(upload));
                images.add(image);
            }
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("user_id", user.get("id"));
        post.put("category_id", Long.parseLong(r.param("category_id")));
        post.put("title", r.param("title"));
        post.put("images", images);
        post.put("video", null);
        post.put("top", 0L);
        post.put("down", 0L);
        post.put("create_time", now());
        s.insert("posts", post);
        return StandInServer.ok("发表成功", null);
    }

    private Object details(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> post = s.row("posts", r.param("id"));
        if (post == null) {
            return StandInServer.fail(1, "话题不存在");
        }
        List<Map<String, Object>> firstLevel = firstLevelComments(post.get("id"));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : StandInServer.page(firstLevel, r, PAGE_SIZE)) {
            Map<String, Object> item = commentItem(comment);
            item.put("id", String.valueOf(comment.get("id")));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : s.where("post_comments", "pid", comment.get("id"))) {
                if (replies.size() < REPLIES_SHOWN) {
                    replies.add(commentItem(reply));
                }
            }
            item.put("comment_two_list", replies);
            comments.add(item);
        }
        Map<String, Object> vote = voteOf(user, post);
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("id", post.get("id"));
        str.put("user_id", String.valueOf(post.get("user_id")));
        str.putAll(author(post));
        str.putAll(StandInServer.pick(post, "title", "images", "video", "create_time"));
        str.put("is_type", vote == null ? 0 : isUp(vote) ? 1 : 2);
        str.put("comment_total_count", s.where("post_comments", "post_id", post.get("id")).size());
        str.put("comment_one_count", firstLevel.size());
        str.put("comment_one_list", comments);
        return StandInServer.ok(str);
    }

    /** A first-level comment on post id, or, with pid, a reply to that first-level comment. */
    private Object comment(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> post = s.row("posts", r.param("id"));
        if (post == null) {
            return StandInServer.fail(1, "话题不存在");
        }
        if (r.param("content").trim().isEmpty()) {
            return StandInServer.fail(1, "请输入您要评论的内容");
        }
        Object pid = 0L;
        if (!r.param("pid").isEmpty()) {
            Map<String, Object> answered = s.row("post_comments", r.param("pid"));
            if (answered == null || !StandInServer.same(answered.get("post_id"), post.get("id")) || !StandInServer.same(answered.get("pid"), 0)) {
                return StandInServer.fail(1, "评论不存在");
            }
            pid = answered.get("id");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("post_id", post.get("id"));
        comment.put("pid", pid);
        comment.put("user_id", user.get("id"));
        comment.put("content", r.param("content"));
        comment.put("create_time", now());
        s.insert("post_comments", comment);
        return StandInServer.ok("评论成功", null);
    }

    private Object replies(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> comment = s.row("post_comments", r.param("id"));
        if (comment == null) {
            return StandInServer.fail(1, "评论不存在");
        }
        List<Map<String, Object>> all = s.where("post_comments", "pid", comment.get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : StandInServer.page(all, r, PAGE_SIZE)) {
            list.add(commentItem(reply));
        }
        Map<String, Object> str = commentItem(comment);
        str.put("comment_two_count", all.size());
        str.put("comment_two_list", list);
        return StandInServer.ok(str);
    }

    /** One vote a user per post: type "0" up, any other down. */
    private Object vote(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> post = s.row("posts", r.param("id"));
        if (post == null) {
            return StandInServer.fail(1, "话题不存在");
        }
        if (voteOf(user, post) != null) {
            return StandInServer.fail(1, "您已经评价过了");
        }
        Map<String, Object> vote = new LinkedHashMap<>();
        vote.put("user_id", user.get("id"));
        vote.put("post_id", post.get("id"));
        vote.put("type", r.param("type").equals("0") ? "0" : "1");
        s.insert("post_votes", vote);
        String counter = isUp(vote) ? "top" : "down";
        post.put(counter, ((Number) post.get(counter)).longValue() + 1);
        return StandInServer.ok(isUp(vote) ? "点赞成功" : "已标记不喜欢", null);
    }

    /** Withdraws the user's vote of the given type. */
    private Object unvote(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        Map<String, Object> post = s.row("posts", r.param("id"));
        Map<String, Object> vote = post == null ? null : voteOf(user, post);
        if (vote == null || isUp(vote) != r.param("type").equals("0")) {
            return StandInServer.fail(1, "您还没有评价过");
        }
        s.rows("post_votes").remove(vote);
        String counter = isUp(vote) ? "top" : "down";
        post.put(counter, ((Number) post.get(counter)).longValue() - 1);
        return StandInServer.ok("已取消", null);
    }

    /** Deletes the user's own posts that id names (comma-joined), with their comments and votes. */
    private Object deletePost(StandInServer.Req r) {
        Map<String, Object> user = s.user(r);
        if (user == null) {
            return StandInServer.fail(-1, StandInServer.SESSION_LOST);
        }
        List<Map<String, Object>> posts = new ArrayList<>();
        for (String id : r.param("id").split(",")) {
            Map<String, Object> post = s.row("posts", id);
            if (post == null || !StandInServer.same(post.get("user_id"), user.get("id"))) {
                return StandInServer.fail(1, "只能删除自己的话题");
            }
            posts.add(post);
        }
        for (Map<String, Object> post : posts) {
            s.rows("posts").remove(post);
            s.rows("post_comments").removeAll(s.where("post_comments", "post_id", post.get("id")));
            s.rows("post_votes").removeAll(s.where("post_votes", "post_id", post.get("id")));
        }
        return StandInServer.ok("删除成功", null);
    }

    // ---- shapes ----

    /** A post as road and topic list it; is_type is the viewer's vote: null none, true up, false down. */
    private List<Map<String, Object>> listItems(List<Map<String, Object>> posts, Map<String, Object> viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", post.get("id"));
            item.putAll(author(post));
            item.putAll(StandInServer.pick(post, "title", "images", "top", "down", "create_time"));
            item.put("reply_count", s.where("post_comments", "post_id", post.get("id")).size());
            Map<String, Object> vote = viewer == null ? null : voteOf(viewer, post);
            item.put("is_type", vote == null ? null : isUp(vote));
            list.add(item);
        }
        return list;
    }

    private Map<String, Object> commentItem(Map<String, Object> comment) {
        Map<String, Object> item = author(comment);
        item.putAll(StandInServer.pick(comment, "content", "create_time"));
        return item;
    }

    /** nick_name and avatar of the row's user_id. */
    private Map<String, Object> author(Map<String, Object> row) {
        return StandInServer.pick(s.row("users", row.get("user_id")), "nick_name", "avatar");
    }

    private List<Map<String, Object>> firstLevelComments(Object postId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : s.where("post_comments", "post_id", postId)) {
            if (StandInServer.same(comment.get("pid"), 0)) {
                found.add(comment);
            }
        }
        return found;
    }

    private Map<String, Object> voteOf(Map<String, Object> user, Map<String, Object> post) {
        for (Map<String, Object> vote : s.where("post_votes", "post_id", post.get("id"))) {
            if (StandInServer.same(vote.get("user_id"), user.get("id"))) {
                return vote;
            }
        }
        return null;
    }

    private static boolean isUp(Map<String, Object> vote) {
        return "0".equals(vote.get("type"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
