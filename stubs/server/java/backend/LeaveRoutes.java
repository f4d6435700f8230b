package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Map;

/**
 * Leave requests and the teacher's tools: the parent's leave history and new requests, the
 * teacher's approvals, roll call, performance ratings and classroom posts (tables leaves,
 * roll_call, performance and classroom of data.json).
 */
final class LeaveRoutes
{

    private LeaveRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/GetApplyInfoForParent", r -> leaves(server, "student_id", r.query.get("user_id")));
        server.routes.put("/api/GetApplyInfoForTeacher", r -> leaves(server, "teacher_id", r.query.get("receiver_id")));
        server.routes.put("/api/ApplyAbsent", r -> applyAbsent(server, r));
        server.routes.put("/api/DealApply", r -> dealApply(server, r));
        server.routes.put("/api/FriendList", r -> friendList(server, r.query.get("class_id")));
        server.routes.put("/api/PostAttendance", r -> postAttendance(server, r));
        server.routes.put("/api/ResetAttendance", r -> postAttendance(server, r));
        server.routes.put("/api/PostPerformance", r -> postPerformance(server, r));
        server.routes.put("/api/PostClassRoom", r -> postClassRoom(server, r));
    }

    /** The leave requests of a student (key student_id) or of a teacher's classes (key teacher_id), newest first. */
    private static BackendServer.Reply leaves(BackendServer server, String key, String value)
    {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("leaves"))
        {
            JsonObject leave = element.getAsJsonObject();
            JsonObject student = server.find("students", "id", BackendServer.str(leave, "student_id"));
            JsonObject clazz = server.find("classes", "class_id", BackendServer.str(student, "class_id"));
            String owner = key.equals("student_id") ? BackendServer.str(student, "id") : BackendServer.str(clazz, "teacher_id");
            if (owner.equals(value))
            {
                JsonObject item = leave.deepCopy();
                item.addProperty("student", BackendServer.str(student, "name"));
                items.add(item);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--)
        {
            newestFirst.add(items.get(i));
        }
        return new BackendServer.Reply(200, server.gson.toJson(newestFirst));
    }

    /** Multipart: user_id (the student), type, title, memo, start_date, end_date and photos; stored pending. */
    private static BackendServer.Reply applyAbsent(BackendServer server, BackendServer.Request request)
    {
        Map<String, byte[]> parts = BackendServer.multipart(request.body);
        JsonObject student = server.find("students", "id", BackendServer.partText(parts, "user_id"));
        if (student == null)
        {
            return new BackendServer.Reply(200, "failed");
        }
        JsonArray leaves = server.data.getAsJsonArray("leaves");
        JsonObject leave = new JsonObject();
        leave.addProperty("id", "q" + (leaves.size() + 1));
        leave.addProperty("student_id", BackendServer.str(student, "id"));
        leave.addProperty("type", BackendServer.partText(parts, "type"));
        leave.addProperty("date", LocalDate.now().toString());
        leave.addProperty("result", "0");
        for (String field : new String[] {"start_date", "end_date", "title", "memo"})
        {
            leave.addProperty(field, BackendServer.partText(parts, field));
        }
        leave.add("images", storeImages(server, parts, "leave_" + BackendServer.str(leave, "id")));
        leaves.add(leave);
        return new BackendServer.Reply(200, "success");
    }

    /** apply=1 approves, apply=2 rejects the request id. */
    private static BackendServer.Reply dealApply(BackendServer server, BackendServer.Request request)
    {
        JsonObject leave = server.find("leaves", "id", request.query.get("id"));
        String apply = request.query.get("apply");
        if (leave == null || !("1".equals(apply) || "2".equals(apply)))
        {
            return new BackendServer.Reply(404, "no such request");
        }
        leave.addProperty("result", apply);
        return new BackendServer.Reply(200, "success");
    }

    /** The class's pupils, each with today's state: "am" arrived, "pm" left, "none" not come. */
    private static BackendServer.Reply friendList(BackendServer server, String classId)
    {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("students"))
        {
            JsonObject student = element.getAsJsonObject();
            if (BackendServer.str(student, "class_id").equals(classId))
            {
                JsonObject today = today(server, "roll_call", BackendServer.str(student, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("id", BackendServer.str(student, "id"));
                item.addProperty("name", BackendServer.str(student, "name"));
                item.addProperty("image", "");
                item.addProperty("status", today == null ? "none" : BackendServer.str(today, "status"));
                items.add(item);
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /**
     * Body [{student_id, attendance}]: PostAttendance?type=am|pm sets today's state and answers the
     * count; ResetAttendance sets it back to "none" and answers success. No known pupil: failed.
     */
    private static BackendServer.Reply postAttendance(BackendServer server, BackendServer.Request request)
    {
        String status = request.path.endsWith("ResetAttendance") ? "none" : request.query.get("type");
        int count = 0;
        for (JsonElement element : JsonParser.parseString(request.text()).getAsJsonArray())
        {
            String studentId = BackendServer.str(element.getAsJsonObject(), "student_id");
            if (server.find("students", "id", studentId) != null)
            {
                todayRow(server, "roll_call", studentId).addProperty("status", status);
                count++;
            }
        }
        if (count == 0)
        {
            return new BackendServer.Reply(200, "failed");
        }
        return new BackendServer.Reply(200, status.equals("none") ? "success" : String.valueOf(count));
    }

    /** Body [{student_id, performance}]: today's stars of each pupil; answers the count. */
    private static BackendServer.Reply postPerformance(BackendServer server, BackendServer.Request request)
    {
        int count = 0;
        for (JsonElement element : JsonParser.parseString(request.text()).getAsJsonArray())
        {
            JsonObject rating = element.getAsJsonObject();
            String studentId = BackendServer.str(rating, "student_id");
            if (server.find("students", "id", studentId) != null)
            {
                todayRow(server, "performance", studentId).addProperty("performance", BackendServer.str(rating, "performance"));
                count++;
            }
        }
        return new BackendServer.Reply(200, String.valueOf(count));
    }

    /**
     * Multipart: class_id, user_id (the teacher), memo, id and photos. With the id of a post it
     * updates that post (new photos replace the old ones), else it adds today's post of the class.
     */
    private static BackendServer.Reply postClassRoom(BackendServer server, BackendServer.Request request)
    {
        Map<String, byte[]> parts = BackendServer.multipart(request.body);
        JsonObject teacher = server.find("teachers", "id", BackendServer.partText(parts, "user_id"));
        JsonObject clazz = server.find("classes", "class_id", BackendServer.partText(parts, "class_id"));
        if (teacher == null || clazz == null || !BackendServer.str(clazz, "teacher_id").equals(BackendServer.str(teacher, "id")))
        {
            return new BackendServer.Reply(200, "failed");
        }
        JsonArray posts = server.data.getAsJsonArray("classroom");
        JsonObject post = server.find("classroom", "id", BackendServer.partText(parts, "id"));
        if (post == null)
        {
            post = new JsonObject();
            post.addProperty("id", "c" + (posts.size() + 1));
            post.addProperty("class_id", BackendServer.str(clazz, "class_id"));
            post.addProperty("teacher_id", BackendServer.str(teacher, "id"));
            post.addProperty("teacherName", BackendServer.str(teacher, "real_name"));
            post.addProperty("teacherLogo", BackendServer.str(teacher, "photo"));
            post.addProperty("date", LocalDate.now().toString());
            post.add("images", new JsonArray());
            posts.add(post);
        }
        post.addProperty("memo", BackendServer.partText(parts, "memo"));
        JsonArray images = storeImages(server, parts, "classroom_" + BackendServer.str(post, "id"));
        if (images.size() > 0)
        {
            post.add("images", images);
        }
        return new BackendServer.Reply(200, "success");
    }

    /** Today's row of the student in the table, or null. */
    private static JsonObject today(BackendServer server, String table, String studentId)
    {
        for (JsonElement element : server.data.getAsJsonArray(table))
        {
            JsonObject row = element.getAsJsonObject();
            if (studentId.equals(BackendServer.str(row, "student_id")) && LocalDate.now().toString().equals(BackendServer.str(row, "date")))
            {
                return row;
            }
        }
        return null;
    }

    /** Today's row of the student in the table, added if there is none. */
    private static JsonObject todayRow(BackendServer server, String table, String studentId)
    {
        JsonObject row = today(server, table, studentId);
        if (row == null)
        {
            row = new JsonObject();
            row.addProperty("student_id", studentId);
            row.addProperty("date", LocalDate.now().toString());
            server.data.getAsJsonArray(table).add(row);
        }
        return row;
    }

    /** Puts the uploaded files file0.. in the server's files as PREFIX_i.jpg; their {image, bigImage} URLs. */
    private static JsonArray storeImages(BackendServer server, Map<String, byte[]> parts, String prefix)
    {
        JsonArray images = new JsonArray();
        for (int i = 0; parts.containsKey("file" + i); i++)
        {
            String name = prefix + "_" + i + ".jpg";
            server.files.put(name, parts.get("file" + i));
            JsonObject image = new JsonObject();
            image.addProperty("image", "http://app.example/files/" + name);
            image.addProperty("bigImage", "http://app.example/files/" + name);
            images.add(image);
        }
        return images;
    }
}
