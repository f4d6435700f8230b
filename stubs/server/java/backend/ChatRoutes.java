package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The chat contact list: a parent's contacts are its child's class teacher, a teacher's the parents
 * of the children in its classes. Each contact carries the id it signs in with (the RongIM chat id).
 */
final class ChatRoutes
{
    private ChatRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/GetComunicationList", r -> contacts(server, r));
    }

    /** GET ?user_id&rank_name: ArrayList<ComunityModel> {id, name, image}. */
    private static BackendServer.Reply contacts(BackendServer server, BackendServer.Request request)
    {
        String userId = request.query.get("user_id");
        JsonArray contacts = new JsonArray();
        if ("teacher".equals(request.query.get("rank_name")))
        {
            for (JsonElement clazz : server.classes("teacher_id", userId))
            {
                String classId = BackendServer.str(clazz.getAsJsonObject(), "class_id");
                for (JsonElement student : server.data.getAsJsonArray("students"))
                {
                    String studentId = BackendServer.str(student.getAsJsonObject(), "id");
                    JsonObject parent = parentOf(server, studentId);
                    if (classId.equals(BackendServer.str(student.getAsJsonObject(), "class_id")) && parent != null)
                    {
                        contacts.add(contact(studentId, parent));
                    }
                }
            }
        }
        else
        {
            JsonObject student = server.find("students", "id", userId);
            JsonObject clazz = student == null ? null : server.find("classes", "class_id", BackendServer.str(student, "class_id"));
            JsonObject teacher = clazz == null ? null : server.find("teachers", "id", BackendServer.str(clazz, "teacher_id"));
            if (teacher != null)
            {
                contacts.add(contact(BackendServer.str(teacher, "id"), teacher));
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(contacts));
    }

    private static JsonObject parentOf(BackendServer server, String studentId)
    {
        for (JsonElement parent : server.data.getAsJsonArray("parents"))
        {
            for (JsonElement child : parent.getAsJsonObject().getAsJsonArray("children"))
            {
                if (child.getAsString().equals(studentId))
                {
                    return parent.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject contact(String id, JsonObject person)
    {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("name", BackendServer.str(person, "real_name"));
        contact.addProperty("image", BackendServer.str(person, "photo"));
        return contact;
    }
}
