package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Routes of the health tab, term assessment, temperature, English corner and my messages.
 */
final class HealthRoutes
{
    private HealthRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/HealthKnowledge", r -> new BackendServer.Reply(200, server.gson.toJson(server.data.get("healthKnowledge"))));
        server.routes.put("/api/Assessment", r -> assessment(server, r));
        server.routes.put("/api/Tempareture", r -> tempareture(server, r));
        server.routes.put("/api/EnglishCorner", r -> englishCorner(server, r));
        server.routes.put("/api/GetMessage", r -> new BackendServer.Reply(200, server.gson.toJson(
                rows(server, "messages", "user_id", r.query.get("user_id")))));
        server.routes.put("/api/SetMessageState", r -> setMessageState(server, r));
    }

    /** The rows of a table whose key has the value. */
    private static JsonArray rows(BackendServer server, String table, String key, String value)
    {
        JsonArray items = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray(table))
        {
            if (value != null && value.equals(BackendServer.str(row.getAsJsonObject(), key)))
            {
                items.add(row);
            }
        }
        return items;
    }

    /** ?student_id&term_id: the term's items {name, rank}, then the teacher's comment as {rank}; [] if none. */
    private static BackendServer.Reply assessment(BackendServer server, BackendServer.Request r)
    {
        JsonArray items = new JsonArray();
        for (JsonElement row : rows(server, "assessments", "student_id", r.query.get("student_id")))
        {
            if (BackendServer.str(row.getAsJsonObject(), "term_id").equals(r.query.get("term_id")))
            {
                for (JsonElement item : row.getAsJsonObject().getAsJsonArray("items"))
                {
                    items.add(item);
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("rank", BackendServer.str(row.getAsJsonObject(), "comment"));
                items.add(comment);
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /** ?user_id (the child): its latest measurement; 404 if it has none. */
    private static BackendServer.Reply tempareture(BackendServer server, BackendServer.Request r)
    {
        JsonArray rows = rows(server, "temperatures", "student_id", r.query.get("user_id"));
        if (rows.size() == 0)
        {
            return new BackendServer.Reply(404, "no measurement");
        }
        return new BackendServer.Reply(200, server.gson.toJson(rows.get(rows.size() - 1)));
    }

    /** ?class_id: the class's words; ?id: deletes that word, "success" or "fail". */
    private static BackendServer.Reply englishCorner(BackendServer server, BackendServer.Request r)
    {
        if (r.query.containsKey("class_id"))
        {
            return new BackendServer.Reply(200, server.gson.toJson(rows(server, "englishCorner", "class_id", r.query.get("class_id"))));
        }
        for (Iterator<JsonElement> it = server.data.getAsJsonArray("englishCorner").iterator(); it.hasNext(); )
        {
            if (BackendServer.str(it.next().getAsJsonObject(), "id").equals(r.query.get("id")))
            {
                it.remove();
                return new BackendServer.Reply(200, "success");
            }
        }
        return new BackendServer.Reply(200, "fail");
    }

    /** ?message_id&message_state: sets the message's state, "success"; 404 for an unknown message. */
    private static BackendServer.Reply setMessageState(BackendServer server, BackendServer.Request r)
    {
        JsonObject message = server.find("messages", "id", r.query.get("message_id"));
        if (message == null)
        {
            return new BackendServer.Reply(404, "no such message");
        }
        message.addProperty("state", r.query.get("message_state"));
        return new BackendServer.Reply(200, "success");
    }
}
