package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home tab's routes: news, classroom posts, timetable, menus, attendance, pick-up records and
 * parenting knowledge, each computed from data.json's tables.
 */
final class HomeRoutes
{
    /** Article groups per page of /api/ParentingKnowledge?catalog=2. */
    private static final int PAGE = 10;

    private HomeRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/News", r -> ok(server, rows(server, "news", "school_id", schoolOf(server, r.query.get("user_id")))));
        server.routes.put("/api/Classroom", r -> classroom(server, r));
        server.routes.put("/api/GetCurriculums", r -> curriculums(server, r));
        server.routes.put("/api/Food", r -> food(server, r));
        server.routes.put("/api/SecurityShuttle", r -> shuttle(server, r));
        server.routes.put("/api/Attendance", r -> attendance(server, r));
        server.routes.put("/api/ParentingKnowledge", r -> knowledge(server, r));
    }

    private static BackendServer.Reply ok(BackendServer server, JsonElement body)
    {
        return new BackendServer.Reply(200, server.gson.toJson(body));
    }

    /** The rows of a table whose key has the value, in table order. */
    private static List<JsonObject> list(BackendServer server, String table, String key, String value)
    {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray(table))
        {
            if (value != null && value.equals(BackendServer.str(row.getAsJsonObject(), key)))
            {
                items.add(row.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonArray rows(BackendServer server, String table, String key, String value)
    {
        JsonArray items = new JsonArray();
        list(server, table, key, value).forEach(items::add);
        return items;
    }

    /** The school of a student (by its class) or of a teacher (by the first class taught). */
    private static String schoolOf(BackendServer server, String userId)
    {
        JsonObject student = server.find("students", "id", userId);
        JsonObject clazz = student != null ? server.find("classes", "class_id", BackendServer.str(student, "class_id"))
                : server.find("classes", "teacher_id", userId);
        return clazz == null ? null : BackendServer.str(clazz, "school_id");
    }

    /** GET class_id, date: the class's posts of that date, with the teacher's name and photo. */
    private static BackendServer.Reply classroom(BackendServer server, BackendServer.Request r)
    {
        JsonArray items = new JsonArray();
        for (JsonObject row : list(server, "classroom", "class_id", r.query.get("class_id")))
        {
            if (BackendServer.str(row, "date").equals(r.query.get("date")))
            {
                JsonObject teacher = server.find("teachers", "id", BackendServer.str(row, "teacher_id"));
                JsonObject item = row.deepCopy();
                item.addProperty("teacherName", BackendServer.str(teacher, "real_name"));
                item.addProperty("teacherLogo", BackendServer.str(teacher, "photo"));
                items.add(item);
            }
        }
        return ok(server, items);
    }

    /** GET class_id: the class's timetable picture and its days' courses. */
    private static BackendServer.Reply curriculums(BackendServer server, BackendServer.Request r)
    {
        JsonObject row = server.find("curriculums", "class_id", r.query.get("class_id"));
        if (row == null)
        {
            return new BackendServer.Reply(404, "no timetable");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("image", BackendServer.str(row, "image"));
        reply.add("curriculumsList", row.get("curriculumsList"));
        return ok(server, reply);
    }

    /**
     * GET user_id: the school's weekly menu. With userAgent (the older screen) a list of seven
     * days, Monday first, each meal its dish names joined by &lt;br/&gt;; else {mealNumId, meals}.
     */
    private static BackendServer.Reply food(BackendServer server, BackendServer.Request r)
    {
        JsonObject menu = server.find("menus", "school_id", schoolOf(server, r.query.get("user_id")));
        JsonArray meals = menu == null ? new JsonArray() : menu.getAsJsonArray("meals");
        if (r.query.get("userAgent") == null)
        {
            JsonObject reply = new JsonObject();
            reply.addProperty("mealNumId", menu == null ? "" : BackendServer.str(menu, "mealNumId"));
            reply.add("meals", meals);
            return ok(server, reply);
        }
        JsonArray days = new JsonArray();
        for (JsonElement day : meals)
        {
            JsonObject text = new JsonObject();
            for (String meal : new String[]{"breakfast", "lunch", "dinner"})
            {
                List<String> names = new ArrayList<>();
                for (JsonElement dish : day.getAsJsonObject().getAsJsonArray(meal))
                {
                    names.add(BackendServer.str(dish.getAsJsonObject(), "im_name"));
                }
                text.addProperty(meal, String.join("<br/>", names));
            }
            days.add(text);
        }
        return ok(server, days);
    }

    /**
     * GET user_id: the child's pick-up records of the week up to its latest record, as seven days
     * {lists: [...]}, Sunday first.
     */
    private static BackendServer.Reply shuttle(BackendServer server, BackendServer.Request r)
    {
        List<JsonObject> records = list(server, "shuttle", "student_id", r.query.get("user_id"));
        LocalDate latest = records.stream().map(row -> LocalDate.parse(BackendServer.str(row, "date")))
                .max(Comparator.naturalOrder()).orElse(LocalDate.now());
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++)
        {
            JsonObject day = new JsonObject();
            day.add("lists", new JsonArray());
            week.add(day);
        }
        for (JsonObject row : records)
        {
            LocalDate date = LocalDate.parse(BackendServer.str(row, "date"));
            if (date.isAfter(latest.minusDays(7)))
            {
                int sundayFirst = date.getDayOfWeek().getValue() % 7;
                week.get(sundayFirst).getAsJsonObject().getAsJsonArray("lists").add(row);
            }
        }
        return ok(server, week);
    }

    /** GET student_id: the child's attendance of its latest year on record, by month. */
    private static BackendServer.Reply attendance(BackendServer server, BackendServer.Request r)
    {
        List<JsonObject> records = list(server, "attendance", "student_id", r.query.get("student_id"));
        records.sort(Comparator.comparing(row -> BackendServer.str(row, "date")));
        String year = records.isEmpty() ? String.valueOf(LocalDate.now().getYear())
                : BackendServer.str(records.get(records.size() - 1), "date").substring(0, 4);
        JsonArray months = new JsonArray();
        JsonObject month = null;
        for (JsonObject row : records)
        {
            String[] date = BackendServer.str(row, "date").split("-");
            if (!date[0].equals(year))
            {
                continue;
            }
            if (month == null || !BackendServer.str(month, "month").equals(date[1]))
            {
                month = new JsonObject();
                month.addProperty("month", date[1]);
                month.add("pics", new JsonArray());
                months.add(month);
            }
            JsonObject day = row.deepCopy();
            day.remove("student_id");
            day.addProperty("date", date[2]);
            month.getAsJsonArray("pics").add(day);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("year", year);
        reply.addProperty("firstFlag", "");
        reply.add("monthes", months);
        return ok(server, reply);
    }

    /**
     * GET catalog=1: the categories; catalog=2&catalog_id: the category's articles grouped by date,
     * newest first, before refresh_date if given, one page; catalog=3&catalog_id: one article.
     */
    private static BackendServer.Reply knowledge(BackendServer server, BackendServer.Request r)
    {
        String catalog = r.query.get("catalog");
        if ("1".equals(catalog))
        {
            return ok(server, server.data.getAsJsonArray("knowledge_catalogs"));
        }
        if ("3".equals(catalog))
        {
            JsonObject article = server.find("knowledge_articles", "id", r.query.get("catalog_id"));
            return article == null ? new BackendServer.Reply(404, "no such article") : ok(server, article);
        }
        List<JsonObject> articles = list(server, "knowledge_articles", "catalog_id", r.query.get("catalog_id"));
        articles.sort(Comparator.comparing((JsonObject row) -> BackendServer.str(row, "date")).reversed());
        String before = r.query.get("refresh_date");
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject article : articles)
        {
            String date = BackendServer.str(article, "date");
            if (before != null && date.compareTo(before) >= 0)
            {
                continue;
            }
            if (group == null || !BackendServer.str(group, "date").equals(date))
            {
                if (groups.size() == PAGE)
                {
                    break;
                }
                group = new JsonObject();
                group.addProperty("date", date);
                group.add("catalog3s", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("catalog3s").add(article);
        }
        return ok(server, groups);
    }
}
