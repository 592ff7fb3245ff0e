/*
 * Backend stand-in (see Backend): posts (jobs 90-98) — publishing, editing and deleting a post, its
 * comments and replies, collects, follows between users, reports and share info. There is no
 * moderator here, so a post is approved as it is published or edited; reject() gives a moderator's
 * verdict. The home area's nearby list reads posts().
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PostApi implements Backend.Module {
    public static class Post {
        public int id;
        public final int uid;
        public String text;
        /** Upload ids as the app sends them ("3,5"), and the URLs they are served at. */
        public String imageIds;
        public List<String> images;
        String lng;
        String lat;
        final String time = now();
        /** 0 under review, 1 approved, 2 rejected. */
        public int status = 1;
        public String failureReason = "";
        public final Set<Integer> collectors = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<Map<String, Object>> reports = new ArrayList<>();

        Post(int uid) {
            this.uid = uid;
        }

        public int commentCount() {
            int n = comments.size();
            for (Comment comment : comments) {
                n += comment.replies.size();
            }
            return n;
        }
    }

    public static class Comment {
        public final int id;
        public final int uid;
        public final String content;
        final String time = now();
        /** The user a reply answers (0 for a comment on the post). */
        final int replyTo;
        public final List<Comment> replies = new ArrayList<>();

        Comment(int id, int uid, String content, int replyTo) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.replyTo = replyTo;
        }
    }

    private Backend b;
    private final List<Post> posts = new ArrayList<>();
    /** Follows as "follower:followee" -> when. */
    private final Map<String, String> follows = new LinkedHashMap<>();
    private int nextPost = 1;
    private int nextComment = 1;

    @Override
    public void register(Backend b) {
        this.b = b;
        String shareUrl = b.seed("post").get("share_url").getAsString();
        b.route("/api/index/write_article", call -> {
            Post post = new Post(call.me().id);
            fill(call, post);
            add(post);
            return Backend.ok("发布成功", "");
        });
        b.route("/api/install/article_edit", call -> {
            Post post = mine(call);
            synchronized (this) {
                fill(call, post);
                post.status = 1;
                post.failureReason = "";
            }
            return Backend.ok("修改成功", "");
        });
        b.route("/api/install/article_delete", call -> {
            Post post = mine(call);
            synchronized (this) {
                posts.remove(post);
            }
            return Backend.ok("删除成功", "");
        });
        b.route("/api/install/article_list", call -> {
            Users.User me = call.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Post post : posts) {
                    if (post.uid == me.id) {
                        rows.add(row(post, me, "", ""));
                    }
                }
            }
            return Backend.ok(page(rows, call.intParam("page", 1), call.intParam("per_page", 10)));
        });
        b.route("/api/index/article_detail", call -> {
            Users.User me = call.me();
            synchronized (this) {
                Post post = post(call.param("id"));
                Map<String, Object> author = b.users.byId(post.uid).info;
                // Shares go through the phone's share SDK and never reach the server: share_times stays 0.
                return Backend.ok(Backend.obj("uid", post.uid, "avatar", author.get("avatar_url"),
                        "nickname", author.get("nickname"), "create_time", post.time, "content_text", post.text,
                        "share_times", 0, "star_num", post.collectors.size(), "comment_num", post.commentCount(),
                        "content_images", post.images, "user_follow", follows(me.id, post.uid) ? 1 : 0,
                        "article_follow", post.collectors.contains(me.id) ? 1 : 0));
            }
        });
        b.route("/api/index/get_comment_list", call -> {
            call.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Comment comment : post(call.param("article_id")).comments) {
                    List<Map<String, Object>> replies = new ArrayList<>();
                    for (Comment reply : comment.replies) {
                        replies.add(Backend.obj("nickname", nickname(reply.uid), "reply_nickname", nickname(reply.replyTo),
                                "content", reply.content));
                    }
                    Map<String, Object> author = b.users.byId(comment.uid).info;
                    rows.add(Backend.obj("id", comment.id, "avatar", author.get("avatar_url"),
                            "nickname", author.get("nickname"), "create_time", comment.time,
                            "comment_num", comment.replies.size(), "content", comment.content, "reply", replies));
                }
            }
            return Backend.ok(page(rows, call.intParam("page", 1), 10));
        });
        b.route("/api/index/write_comment", call -> {
            Users.User me = call.me();
            String content = call.need("content", "请输入评论内容");
            int replyId = call.intParam("reply_id", 0);
            synchronized (this) {
                Post post = post(call.param("article_id"));
                if (replyId == 0) {
                    post.comments.add(new Comment(nextComment++, me.id, content, 0));
                    return Backend.ok("评论成功", "");
                }
                for (Comment comment : post.comments) {
                    if (comment.id == replyId) {
                        comment.replies.add(new Comment(nextComment++, me.id, content, comment.uid));
                        return Backend.ok("回复成功", "");
                    }
                }
            }
            return Backend.fail("评论不存在");
        });
        b.route("/api/install/article_give", call -> {
            Users.User me = call.me();
            synchronized (this) {
                Post post = post(call.param("id"));
                if (post.collectors.remove(me.id)) {
                    return Backend.ok("已取消收藏", "");
                }
                post.collectors.add(me.id);
                return Backend.ok("收藏成功", "");
            }
        });
        b.route("/api/install/follow_user", call -> {
            Users.User me = call.me();
            Users.User other = user(call.param("user_id"));
            if (other.id == me.id) {
                return Backend.fail("不能关注自己");
            }
            synchronized (this) {
                String key = me.id + ":" + other.id;
                if (follows.remove(key) != null) {
                    return Backend.ok("已取消关注", "");
                }
                follows.put(key, now());
            }
            return Backend.ok("关注成功", "");
        });
        b.route("/api/index/get_user_info", call -> {
            Users.User me = call.me();
            Users.User user = user(call.param("user_id"));
            Map<String, Object> info = user.info;
            synchronized (this) {
                return Backend.ok(Backend.obj("avatar", info.get("avatar_url"), "nickname", info.get("nickname"),
                        "gender", info.get("gender"), "age", info.get("age"), "height", info.get("height"),
                        "physique", info.get("physique"), "bubbles", info.get("bubbles"),
                        "fans", links(user.id, true).size(), "follow", links(user.id, false).size(),
                        "is_follow", follows(me.id, user.id) ? 1 : 0));
            }
        });
        b.route("/api/index/get_user_article", call -> {
            Users.User me = call.me();
            int uid = user(call.param("user_id")).id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : posts(me, call.param("lng"), call.param("lat"))) {
                if (row.get("uid").equals(uid)) {
                    rows.add(row);
                }
            }
            return Backend.ok(page(rows, call.intParam("page", 1), call.intParam("per_page", 10)));
        });
        b.route("/api/install/attention", call -> {
            call.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                Post post = post(call.param("article_id"));
                for (Map.Entry<Integer, String> link : links(post.uid, "1".equals(call.param("type"))).entrySet()) {
                    Map<String, Object> info = b.users.byId(link.getKey()).info;
                    rows.add(Backend.obj("avatar", info.get("avatar_url"), "nickname", info.get("nickname"),
                            "addtime", link.getValue()));
                }
            }
            return Backend.ok(page(rows, call.intParam("page", 1), call.intParam("pagenum", 10)));
        });
        b.route("/api/index/share_article", call -> {
            synchronized (this) {
                Post post = post(call.param("id"));
                return Backend.ok(Backend.obj("url", String.format(shareUrl, post.id), "title", post.text));
            }
        });
        b.route("/api/install/report_article", call -> {
            Users.User me = call.me();
            String images = call.need("image", "请上传举报图片");
            synchronized (this) {
                post(call.param("id")).reports.add(Backend.obj("uid", me.id, "cause", call.param("cause"), "image", images));
            }
            return Backend.ok("举报成功", "");
        });
    }

    /** Approved posts, newest first, as the lists show them to viewer at lng/lat (type 1 rows of the nearby list). */
    public synchronized List<Map<String, Object>> posts(Users.User viewer, String lng, String lat) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            if (post.status == 1) {
                rows.add(row(post, viewer, lng, lat));
            }
        }
        return rows;
    }

    /** A text post by author, written at lng/lat, as the publish screen sends it. */
    public Post publish(Users.User author, String text, String lng, String lat) {
        Post post = new Post(author.id);
        post.text = text;
        post.imageIds = "";
        post.images = new ArrayList<>();
        post.lng = lng;
        post.lat = lat;
        return add(post);
    }

    private synchronized Post add(Post post) {
        post.id = nextPost++;
        posts.add(0, post);
        return post;
    }

    /** The post with this id, or null. */
    public synchronized Post post(int id) {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        return null;
    }

    /** A moderator turns the post down; its author sees the reason under "my posts". */
    public synchronized void reject(int id, String reason) {
        post(id).status = 2;
        post(id).failureReason = reason;
    }

    public synchronized boolean follows(int follower, int followee) {
        return follows.containsKey(follower + ":" + followee);
    }

    private Map<String, Object> row(Post post, Users.User viewer, String lng, String lat) {
        Map<String, Object> author = b.users.byId(post.uid).info;
        return Backend.obj("id", post.id, "content_id", post.id, "type", 1, "uid", post.uid,
                "avatar", author.get("avatar_url"), "nickname", author.get("nickname"), "create_time", post.time,
                "distance", distance(lng, lat, post.lng, post.lat), "title", post.text, "summary", "",
                "content_text", post.text, "content_images", post.imageIds, "images", post.images,
                "content_images_url", post.images, "star_num", post.collectors.size(), "comment_num", post.commentCount(),
                "article_follow", post.collectors.contains(viewer.id) ? 1 : 0, "status", post.status,
                "failure_reason", post.failureReason);
    }

    private void fill(Call call, Post post) {
        String text = call.param("content_text").trim();
        String ids = call.param("content_images").trim();
        if (text.isEmpty() && ids.isEmpty()) {
            throw new Backend.Fail(0, "请添加分享内容");
        }
        List<String> urls = new ArrayList<>();
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
            urls.add(b.module(CoreApi.class).uploadPath(call.base(), Integer.parseInt(id.trim())));
        }
        post.text = text;
        post.imageIds = ids;
        post.images = urls;
        post.lng = call.param("lng");
        post.lat = call.param("lat");
    }

    private Post post(String id) {
        Post post;
        try {
            post = post(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            post = null;
        }
        if (post == null) {
            throw new Backend.Fail(0, "帖子不存在");
        }
        return post;
    }

    private Post mine(Call call) {
        Post post = post(call.param("id"));
        if (post.uid != call.me().id) {
            throw new Backend.Fail(0, "帖子不存在");
        }
        return post;
    }

    private Users.User user(String id) {
        try {
            Users.User user = b.users.byId(Integer.parseInt(id.trim()));
            if (user != null) {
                return user;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Backend.Fail(0, "用户不存在");
    }

    private String nickname(int uid) {
        return b.users.byId(uid).nickname();
    }

    /** Who follows uid (fans) or whom uid follows, with when. */
    private Map<Integer, String> links(int uid, boolean fans) {
        Map<Integer, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> follow : follows.entrySet()) {
            String[] ids = follow.getKey().split(":");
            if (Integer.parseInt(ids[fans ? 1 : 0]) == uid) {
                out.put(Integer.parseInt(ids[fans ? 0 : 1]), follow.getValue());
            }
        }
        return out;
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, int page, int perPage) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * perPage));
        return Backend.obj("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + perPage))),
                "total", rows.size(), "current_page", page, "last_page", Math.max(1, (rows.size() + perPage - 1) / perPage));
    }

    /** How far the post was written from the viewer: "350m", "12.5km", or "" without both places. */
    static String distance(String lng1, String lat1, String lng2, String lat2) {
        try {
            double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
            double m = 2 * 6371000 * Math.asin(Math.sqrt(h));
            return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
