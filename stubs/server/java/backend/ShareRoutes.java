package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The class share feed: shares, their likes and comments (tables shares, share_praises,
 * share_comments), the growth record and the class album read from them.
 */
final class ShareRoutes
{
    /** Shares in one page of the feed. */
    static final int PAGE = 5;

    private ShareRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/GetShareInfo", r -> getShareInfo(server, r));
        server.routes.put("/api/DeleteShareInfo", r -> deleteShareInfo(server, r));
        server.routes.put("/api/ReleaseShareInfo", r -> releaseShareInfo(server, r));
        server.routes.put("/api/SharePraise", r -> sharePraise(server, r));
        server.routes.put("/api/ShareComment", r -> shareComment(server, r));
        server.routes.put("/api/GrowRecord", r -> growRecord(server, r));
        server.routes.put("/api/ClassAlbum", r -> classAlbum(server, r));
    }

    /** Newest page of a class; type=old: the page older than share_id; type=single: that share. */
    private static BackendServer.Reply getShareInfo(BackendServer server, BackendServer.Request r)
    {
        String type = r.query.get("type");
        String userId = r.query.get("user_id");
        String rankName = r.query.get("rank_name");
        JsonArray items = new JsonArray();
        synchronized (server)
        {
            if ("single".equals(type))
            {
                JsonObject share = server.find("shares", "id", r.query.get("share_id"));
                if (share == null)
                {
                    return new BackendServer.Reply(404, "no such share");
                }
                items.add(model(server, share, userId, rankName));
            }
            else
            {
                long before = "old".equals(type) ? Long.parseLong(r.query.get("share_id")) : Long.MAX_VALUE;
                for (JsonObject share : newestFirst(server, "class_id", r.query.get("class_id")))
                {
                    if (items.size() < PAGE && Long.parseLong(BackendServer.str(share, "id")) < before)
                    {
                        items.add(model(server, share, userId, rankName));
                    }
                }
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /** Removes a share of user_id with its likes and comments. */
    private static BackendServer.Reply deleteShareInfo(BackendServer server, BackendServer.Request r)
    {
        synchronized (server)
        {
            JsonObject share = server.find("shares", "id", r.query.get("share_id"));
            if (share == null || !BackendServer.str(share, "user_id").equals(r.query.get("user_id")))
            {
                return new BackendServer.Reply(200, "failed");
            }
            server.data.getAsJsonArray("shares").remove(share);
            removeRows(server, "share_praises", BackendServer.str(share, "id"));
            removeRows(server, "share_comments", BackendServer.str(share, "id"));
        }
        return new BackendServer.Reply(200, "success");
    }

    /** Multipart fields user_id, rank_name, class_id, message and files file0..: a new share. */
    private static BackendServer.Reply releaseShareInfo(BackendServer server, BackendServer.Request r)
    {
        Map<String, byte[]> parts = BackendServer.multipart(r.body);
        synchronized (server)
        {
            long id = 0;
            for (JsonElement row : server.data.getAsJsonArray("shares"))
            {
                id = Math.max(id, Long.parseLong(BackendServer.str(row.getAsJsonObject(), "id")));
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", String.valueOf(id + 1));
            share.addProperty("class_id", BackendServer.partText(parts, "class_id"));
            share.addProperty("user_id", BackendServer.partText(parts, "user_id"));
            share.addProperty("rank_name", BackendServer.partText(parts, "rank_name"));
            share.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            share.addProperty("message", BackendServer.partText(parts, "message"));
            JsonArray images = new JsonArray();
            for (int i = 0; parts.containsKey("file" + i); i++)
            {
                String name = "share" + (id + 1) + "_" + i + ".jpg";
                server.files.put(name, parts.get("file" + i));
                images.add(name);
            }
            share.add("images", images);
            server.data.getAsJsonArray("shares").add(share);
        }
        return new BackendServer.Reply(200, "success");
    }

    /** Like {user_id, rank_name, praise_type: praise|cancle, share_id}; a second praise: "401003 ". */
    private static BackendServer.Reply sharePraise(BackendServer server, BackendServer.Request r)
    {
        JsonObject like = r.json();
        synchronized (server)
        {
            String shareId = BackendServer.str(like, "share_id");
            if (server.find("shares", "id", shareId) == null)
            {
                return new BackendServer.Reply(200, "null");
            }
            JsonObject praise = praise(server, shareId, BackendServer.str(like, "user_id"), BackendServer.str(like, "rank_name"));
            if ("praise".equals(BackendServer.str(like, "praise_type")))
            {
                if (praise != null)
                {
                    return new BackendServer.Reply(200, "401003 ");
                }
                JsonObject row = new JsonObject();
                row.addProperty("share_id", shareId);
                row.addProperty("user_id", BackendServer.str(like, "user_id"));
                row.addProperty("rank_name", BackendServer.str(like, "rank_name"));
                server.data.getAsJsonArray("share_praises").add(row);
            }
            else if (praise != null)
            {
                server.data.getAsJsonArray("share_praises").remove(praise);
            }
        }
        return new BackendServer.Reply(200, "success");
    }

    /** SComments {user_id, rank_name, share_id, share_comment, receiverUser_id, receiverRank_name}. */
    private static BackendServer.Reply shareComment(BackendServer server, BackendServer.Request r)
    {
        JsonObject comment = r.json();
        synchronized (server)
        {
            if (server.find("shares", "id", BackendServer.str(comment, "share_id")) == null)
            {
                return new BackendServer.Reply(200, "null");
            }
            JsonObject row = new JsonObject();
            row.addProperty("share_id", BackendServer.str(comment, "share_id"));
            row.addProperty("user_id", BackendServer.str(comment, "user_id"));
            row.addProperty("rank_name", BackendServer.str(comment, "rank_name"));
            row.addProperty("comment", BackendServer.str(comment, "share_comment"));
            row.addProperty("receiver_user_id", BackendServer.str(comment, "receiverUser_id"));
            row.addProperty("receiver_rank_name", BackendServer.str(comment, "receiverRank_name"));
            server.data.getAsJsonArray("share_comments").add(row);
        }
        return new BackendServer.Reply(200, "success");
    }

    /** The growth record: the shares user_id posted, newest first, as {date, message, images}. */
    private static BackendServer.Reply growRecord(BackendServer server, BackendServer.Request r)
    {
        JsonArray items = new JsonArray();
        synchronized (server)
        {
            for (JsonObject share : newestFirst(server, "user_id", r.query.get("user_id")))
            {
                if (BackendServer.str(share, "rank_name").equals(r.query.get("rank_name")))
                {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", BackendServer.str(share, "date"));
                    item.addProperty("message", BackendServer.str(share, "message"));
                    item.add("images", images(share));
                    items.add(item);
                }
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /** The class album: every image of the class's shares, newest share first. */
    private static BackendServer.Reply classAlbum(BackendServer server, BackendServer.Request r)
    {
        JsonArray items = new JsonArray();
        synchronized (server)
        {
            for (JsonObject share : newestFirst(server, "class_id", r.query.get("class_id")))
            {
                items.addAll(images(share));
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /** The shares whose key has the value, highest id first. */
    private static List<JsonObject> newestFirst(BackendServer server, String key, String value)
    {
        List<JsonObject> shares = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray("shares"))
        {
            if (BackendServer.str(row.getAsJsonObject(), key).equals(value))
            {
                shares.add(row.getAsJsonObject());
            }
        }
        shares.sort((a, b) -> Long.compare(Long.parseLong(BackendServer.str(b, "id")), Long.parseLong(BackendServer.str(a, "id"))));
        return shares;
    }

    /** A share as the app's ShareModel, seen by user_id/rank_name (praiseState). */
    private static JsonObject model(BackendServer server, JsonObject share, String userId, String rankName)
    {
        String id = BackendServer.str(share, "id");
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        model.addProperty("user_id", BackendServer.str(share, "user_id"));
        JsonObject poster = person(server, BackendServer.str(share, "user_id"), BackendServer.str(share, "rank_name"));
        model.addProperty("user_name", BackendServer.str(poster, "real_name"));
        model.addProperty("user_image", BackendServer.str(poster, "photo"));
        model.addProperty("date", BackendServer.str(share, "date"));
        model.addProperty("message", BackendServer.str(share, "message"));
        JsonArray praiseList = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("share_praises"))
        {
            JsonObject praise = row.getAsJsonObject();
            if (id.equals(BackendServer.str(praise, "share_id")))
            {
                JsonObject name = new JsonObject();
                name.addProperty("name", BackendServer.str(person(server, BackendServer.str(praise, "user_id"), BackendServer.str(praise, "rank_name")), "real_name"));
                praiseList.add(name);
            }
        }
        model.addProperty("praiseState", praise(server, id, userId, rankName) == null ? "0" : "1");
        model.addProperty("praiseCnt", String.valueOf(praiseList.size()));
        model.add("praiseList", praiseList);
        JsonArray commentList = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("share_comments"))
        {
            JsonObject comment = row.getAsJsonObject();
            if (id.equals(BackendServer.str(comment, "share_id")))
            {
                JsonObject item = new JsonObject();
                item.addProperty("send_user_id", BackendServer.str(comment, "user_id"));
                item.addProperty("send_user_rank_name", BackendServer.str(comment, "rank_name"));
                item.addProperty("send_user_name", BackendServer.str(person(server, BackendServer.str(comment, "user_id"), BackendServer.str(comment, "rank_name")), "real_name"));
                String receiver = BackendServer.str(comment, "receiver_user_id");
                item.addProperty("receive_user_name", receiver == null || receiver.isEmpty() ? ""
                        : BackendServer.str(person(server, receiver, BackendServer.str(comment, "receiver_rank_name")), "real_name"));
                item.addProperty("comment", BackendServer.str(comment, "comment"));
                commentList.add(item);
            }
        }
        model.add("commentList", commentList);
        model.add("images", images(share));
        return model;
    }

    /** A share's image names as {image, bigImage} URLs under /files/. */
    private static JsonArray images(JsonObject share)
    {
        JsonArray images = new JsonArray();
        for (JsonElement name : share.getAsJsonArray("images"))
        {
            JsonObject image = new JsonObject();
            image.addProperty("image", "http://app.example/files/" + name.getAsString());
            image.addProperty("bigImage", "http://app.example/files/" + name.getAsString());
            images.add(image);
        }
        return images;
    }

    /** The real_name and photo of an app user id: a teacher's, or the child's (a parent's user is the child). */
    private static JsonObject person(BackendServer server, String userId, String rankName)
    {
        if ("teacher".equals(rankName))
        {
            return server.find("teachers", "id", userId);
        }
        JsonObject child = server.find("students", "id", userId);
        JsonObject person = new JsonObject();
        person.addProperty("real_name", BackendServer.str(child, "name"));
        person.addProperty("photo", BackendServer.str(child, "photo"));
        return person;
    }

    private static JsonObject praise(BackendServer server, String shareId, String userId, String rankName)
    {
        for (JsonElement row : server.data.getAsJsonArray("share_praises"))
        {
            JsonObject praise = row.getAsJsonObject();
            if (shareId.equals(BackendServer.str(praise, "share_id")) && BackendServer.str(praise, "user_id").equals(userId)
                    && BackendServer.str(praise, "rank_name").equals(rankName))
            {
                return praise;
            }
        }
        return null;
    }

    private static void removeRows(BackendServer server, String table, String shareId)
    {
        JsonArray rows = server.data.getAsJsonArray(table);
        for (int i = rows.size() - 1; i >= 0; i--)
        {
            if (shareId.equals(BackendServer.str(rows.get(i).getAsJsonObject(), "share_id")))
            {
                rows.remove(i);
            }
        }
    }
}
