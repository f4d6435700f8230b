package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Push registration: the device's Baidu push ids of each user and family member, kept in the table push_devices
 * (the ids the school's server would send its notifications to).
 */
final class PushRoutes
{
    private PushRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/PostBaiduPushInfo", r -> "GET".equals(r.method) ? device(server, r) : store(server, r));
    }

    /** POST ?para=new, body TransPushModel: keeps the user's push ids (one device per user, rank and parent_id). */
    private static BackendServer.Reply store(BackendServer server, BackendServer.Request request)
    {
        JsonObject model = request.json();
        String userId = BackendServer.str(model, "user_id");
        if (userId == null || BackendServer.str(model, "baidu_channel_id") == null)
        {
            return new BackendServer.Reply(200, "failed");
        }
        synchronized (server.data)
        {
            JsonObject old = find(server, userId, BackendServer.str(model, "rank_name"), BackendServer.str(model, "parent_id"));
            if (old != null)
            {
                server.data.getAsJsonArray("push_devices").remove(old);
            }
            server.data.getAsJsonArray("push_devices").add(model);
        }
        return new BackendServer.Reply(200, "success");
    }

    /** GET ?user_id&rank_name&parent_id: the push ids kept for the user's family member, or 404 null. */
    private static BackendServer.Reply device(BackendServer server, BackendServer.Request request)
    {
        synchronized (server.data)
        {
            JsonObject device = find(server, request.query.get("user_id"), request.query.get("rank_name"), request.query.get("parent_id"));
            return device == null ? new BackendServer.Reply(404, "null") : new BackendServer.Reply(200, server.gson.toJson(device));
        }
    }

    private static JsonObject find(BackendServer server, String userId, String rankName, String parentId)
    {
        for (JsonElement row : server.data.getAsJsonArray("push_devices"))
        {
            JsonObject device = row.getAsJsonObject();
            if (userId != null && userId.equals(BackendServer.str(device, "user_id"))
                    && String.valueOf(rankName).equals(String.valueOf(BackendServer.str(device, "rank_name")))
                    && String.valueOf(parentId).equals(String.valueOf(BackendServer.str(device, "parent_id"))))
            {
                return device;
            }
        }
        return null;
    }
}
