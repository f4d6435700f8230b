package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The "me" tab's paths: profile and family, photos, password, feedback and the app's version.
 */
final class MoreRoutes
{
    private MoreRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/UserInfo", r -> userInfo(server, r));
        server.routes.put("/api/GetParentList", r -> new BackendServer.Reply(200, server.gson.toJson(family(server, r.query.get("user_id")))));
        server.routes.put("/api/PostUserLogo", r -> postUserLogo(server, r));
        server.routes.put("/api/UpdateUserInfo", r -> updateUserInfo(server, r));
        server.routes.put("/api/AddParentTel", r -> addParentTel(server, r));
        server.routes.put("/api/ChangePassword", r -> changePassword(server, r));
        server.routes.put("/api/Feedback", r -> feedback(server, r));
        server.routes.put("/api/Version", r -> new BackendServer.Reply(200, server.gson.toJson(server.data.get("app_version"))));
    }

    /** GET user_id (the child), parent_id: the child's profile, as the parent sees it, and its family. */
    private static BackendServer.Reply userInfo(BackendServer server, BackendServer.Request request)
    {
        String studentId = request.query.get("user_id");
        JsonObject info = server.find("profiles", "student_id", studentId).deepCopy();
        JsonObject parent = server.find("parents", "parent_id", request.query.get("parent_id"));
        info.remove("student_id");
        info.addProperty("locked", BackendServer.str(server.find("students", "id", studentId), "locked"));
        info.addProperty("parent_mainType", BackendServer.str(parent, "parent_mainType"));
        info.addProperty("name", BackendServer.str(parent, "tel"));
        JsonArray family = family(server, studentId);
        for (JsonElement member : family)
        {
            if (BackendServer.str(parent, "parent_id").equals(BackendServer.str(member.getAsJsonObject(), "parent_id")))
            {
                info.addProperty("parent_rank", BackendServer.str(member.getAsJsonObject(), "parent_rank"));
            }
        }
        info.add("parents", family);
        return new BackendServer.Reply(200, server.gson.toJson(info));
    }

    /** The child's family members as Parentes. */
    private static JsonArray family(BackendServer server, String studentId)
    {
        JsonArray members = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("families"))
        {
            JsonObject relation = row.getAsJsonObject();
            if (studentId.equals(BackendServer.str(relation, "student_id")))
            {
                JsonObject parent = server.find("parents", "parent_id", BackendServer.str(relation, "parent_id"));
                JsonObject member = new JsonObject();
                member.addProperty("parent_id", BackendServer.str(parent, "parent_id"));
                member.addProperty("name", BackendServer.str(parent, "real_name"));
                member.addProperty("tel", BackendServer.str(parent, "tel"));
                member.addProperty("parent_rank", BackendServer.str(relation, "parent_rank"));
                member.addProperty("parent_rankName", BackendServer.str(relation, "parent_rankName"));
                member.addProperty("photo", BackendServer.str(parent, "photo"));
                members.add(member);
            }
        }
        return members;
    }

    /**
     * One uploaded photo: with parent_id it becomes that family member's photo, else the photo of the
     * user (a teacher, or the child) named by user_id. The file is then served under /files/.
     */
    private static BackendServer.Reply postUserLogo(BackendServer server, BackendServer.Request request)
    {
        String parentId = request.query.get("parent_id");
        JsonObject owner = parentId != null ? server.find("parents", "parent_id", parentId)
                : server.find("students", "id", request.query.get("user_id"));
        if (owner == null)
        {
            owner = server.find("teachers", "id", request.query.get("user_id"));
        }
        byte[] file = BackendServer.multipart(request.body).get("file0");
        if (owner == null || file == null || file.length == 0)
        {
            return new BackendServer.Reply(200, "fail");
        }
        String name = "logo_" + (parentId != null ? parentId : request.query.get("user_id")) + ".jpg";
        synchronized (server)
        {
            server.files.put(name, file);
        }
        owner.addProperty("photo", "http://kiosk.example/files/" + name);
        return new BackendServer.Reply(200, "success");
    }

    /** POST an InfoModel for user_id: the editable fields of the child's profile. */
    private static BackendServer.Reply updateUserInfo(BackendServer server, BackendServer.Request request)
    {
        JsonObject profile = server.find("profiles", "student_id", request.query.get("user_id"));
        JsonObject info = request.json();
        for (String key : new String[] {"gender", "birthday", "height", "weight", "hobby"})
        {
            profile.addProperty(key, BackendServer.str(info, key));
        }
        return new BackendServer.Reply(200, "success");
    }

    /** POST a ParentTel: the phone becomes a family member of the child (a new account if it has none). */
    private static BackendServer.Reply addParentTel(BackendServer server, BackendServer.Request request)
    {
        JsonObject body = request.json();
        String tel = BackendServer.str(body, "parent_tel");
        String studentId = BackendServer.str(body, "student_id");
        if (tel == null || tel.isEmpty() || server.find("students", "id", studentId) == null || !"start".equals(BackendServer.str(body, "operateType")))
        {
            return new BackendServer.Reply(200, "fail");
        }
        JsonObject parent = server.find("parents", "tel", tel);
        if (parent == null)
        {
            parent = new JsonObject();
            parent.addProperty("parent_id", "p" + (server.data.getAsJsonArray("parents").size() + 1));
            parent.addProperty("username", tel);
            parent.addProperty("password", "123456");
            parent.addProperty("real_name", tel);
            parent.addProperty("tel", tel);
            parent.addProperty("photo", "");
            parent.addProperty("parent_mainType", "0");
            parent.add("children", new JsonArray());
            server.data.getAsJsonArray("parents").add(parent);
        }
        parent.getAsJsonArray("children").add(studentId);
        JsonObject relation = new JsonObject();
        relation.addProperty("parent_id", BackendServer.str(parent, "parent_id"));
        relation.addProperty("student_id", studentId);
        relation.addProperty("parent_rank", "other");
        relation.addProperty("parent_rankName", "家人");
        server.data.getAsJsonArray("families").add(relation);
        return new BackendServer.Reply(200, "success");
    }

    /** POST a Password: user_id is the parent's id (a teacher's id for a teacher); re_password the old one. */
    private static BackendServer.Reply changePassword(BackendServer server, BackendServer.Request request)
    {
        JsonObject body = request.json();
        JsonObject account = "teacher".equals(BackendServer.str(body, "rank_name"))
                ? server.find("teachers", "id", BackendServer.str(body, "user_id"))
                : server.find("parents", "parent_id", BackendServer.str(body, "user_id"));
        if (account == null || !BackendServer.str(account, "password").equals(BackendServer.str(body, "re_password")))
        {
            return new BackendServer.Reply(200, "fail");
        }
        account.addProperty("password", BackendServer.str(body, "password"));
        return new BackendServer.Reply(200, "success");
    }

    /** GET user_id, parent_id, memo: keeps the feedback. */
    private static BackendServer.Reply feedback(BackendServer server, BackendServer.Request request)
    {
        String memo = request.query.get("memo");
        if (memo == null || memo.isEmpty())
        {
            return new BackendServer.Reply(200, "fail");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", request.query.get("user_id"));
        row.addProperty("parent_id", request.query.get("parent_id"));
        row.addProperty("memo", memo);
        server.data.getAsJsonArray("feedback").add(row);
        return new BackendServer.Reply(200, "success");
    }
}
