/*
 * Serves an in-memory copy of the data.json resource over the JDK's HTTP server on the loopback
 * address, choosing a handler by request path alone; query text and host name play no part in that
 * choice. The constructor loads the data and fills the routes map, so each route must be
 * registered there before start is called. Each request goes through serve, which decodes the
 * query pairs and reads the whole body into a Request. A path under /files/ is answered from the
 * files map, which is filled from the classpath the first time a name is asked for; such replies
 * are always labelled image/png. Any other path goes to its Route: an unknown path gets 404, and a
 * RuntimeException thrown by a handler becomes a 400 whose body is the exception text. Login
 * checks the parents table before the teachers table, so a parent's account answers with one user
 * per child.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the school's backend, which can't be had: a small working replacement on the JDK's
 * HTTP server. Its data lives in memory, seeded from data.json beside it; every reply is computed
 * from that data and the request. It answers by path whatever host name the app wrote.
 * Run alone: see README.md.
 */
public class BackendServer
{
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final Gson gson = new Gson();
    final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    /** Files it serves under /files/: those uploaded to it, else those beside it in files/. */
    final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    /** A request as the routes see it. */
    static class Request
    {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        byte[] body;

        String text()
        {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json()
        {
            return JsonParser.parseString(text()).getAsJsonObject();
        }
    }

    /** A reply: status and body text. */
    static class Reply
    {
        final int status;
        final String body;

        Reply(int status, String body)
        {
            this.status = status;
            this.body = body;
        }
    }

    interface Route
    {
        Reply handle(Request request);
    }

    public BackendServer()
    {
        InputStream in = BackendServer.class.getResourceAsStream("/data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("/api/Login", this::login);
        MoreRoutes.register(this);
        ChatRoutes.register(this);
        PushRoutes.register(this);
        PayRoutes.register(this);
        HomeRoutes.register(this);
        LeaveRoutes.register(this);
        HealthRoutes.register(this);
        ShareRoutes.register(this);
        WatchRoutes.register(this);
    }

    /** Starts on the loopback address; port 0 picks a free one. Returns the base URL. */
    public String start(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException
    {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null)
        {
            for (String pair : rawQuery.split("&"))
            {
                int eq = pair.indexOf('=');
                if (eq > 0)
                {
                    request.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        request.body = body.toByteArray();

        if (request.path.startsWith("/files/"))
        {
            byte[] file = file(request.path.substring("/files/".length()));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(file == null ? new byte[0] : file);
            }
            return;
        }
        Route route = routes.get(request.path);
        Reply reply;
        try
        {
            reply = route == null ? new Reply(404, "no such path") : route.handle(request);
        }
        catch (RuntimeException e)
        {
            reply = new Reply(400, String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    /** An uploaded file, or the one of that name in files/. */
    synchronized byte[] file(String name)
    {
        if (!files.containsKey(name))
        {
            try (InputStream in = BackendServer.class.getResourceAsStream("/files/" + name))
            {
                files.put(name, in == null ? null : in.readAllBytes());
            }
            catch (IOException e)
            {
                return null;
            }
        }
        return files.get(name);
    }

    /** A multipart/form-data body as part name → content; the body's first line is its delimiter. */
    static Map<String, byte[]> multipart(byte[] body)
    {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int lineEnd = text.indexOf("\r\n");
        if (lineEnd < 0)
        {
            return parts;
        }
        for (String part : text.split(Pattern.quote(text.substring(0, lineEnd))))
        {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (name.find())
            {
                parts.put(name.group(1), part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A text part of a multipart body, "" when it is missing. */
    static String partText(Map<String, byte[]> parts, String name)
    {
        byte[] value = parts.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    JsonObject find(String table, String key, String value)
    {
        for (JsonElement row : data.getAsJsonArray(table))
        {
            if (value != null && value.equals(str(row.getAsJsonObject(), key)))
            {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject row, String key)
    {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** POST {username, password, appType}: the account's Users, one for each child of a parent, named and pictured as the child. */
    private Reply login(Request request)
    {
        JsonObject body = request.json();
        String username = str(body, "username");
        String password = str(body, "password");
        JsonArray users = new JsonArray();
        JsonObject parent = find("parents", "username", username);
        JsonObject teacher = find("teachers", "username", username);
        if (parent != null && str(parent, "password").equals(password))
        {
            for (JsonElement childId : parent.getAsJsonArray("children"))
            {
                JsonObject child = find("students", "id", childId.getAsString());
                JsonObject user = account(parent, "parent", classes("class_id", str(child, "class_id")));
                user.addProperty("id", str(child, "id"));
                user.addProperty("name", str(child, "name"));
                user.addProperty("real_name", str(child, "name"));
                user.addProperty("photo", str(child, "photo"));
                user.addProperty("parent_id", str(parent, "parent_id"));
                user.addProperty("parent_mainType", str(parent, "parent_mainType"));
                user.addProperty("gps_id", str(child, "gps_id"));
                user.addProperty("locked", str(child, "locked"));
                users.add(user);
            }
        }
        else if (teacher != null && str(teacher, "password").equals(password))
        {
            JsonObject user = account(teacher, "teacher", classes("teacher_id", str(teacher, "id")));
            user.addProperty("id", str(teacher, "id"));
            user.addProperty("name", str(teacher, "real_name"));
            user.addProperty("parent_id", str(teacher, "id"));
            user.addProperty("parent_mainType", "0");
            user.addProperty("locked", "0");
            users.add(user);
        }
        if (users.size() == 0)
        {
            return new Reply(401, "null");
        }
        return new Reply(200, gson.toJson(users));
    }

    /** The classes whose key has the value, as {class_id, class_name} items. */
    JsonArray classes(String key, String value)
    {
        JsonArray items = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("classes"))
        {
            if (value.equals(str(row.getAsJsonObject(), key)))
            {
                JsonObject item = new JsonObject();
                item.addProperty("class_id", str(row.getAsJsonObject(), "class_id"));
                item.addProperty("class_name", str(row.getAsJsonObject(), "class_name"));
                items.add(item);
            }
        }
        return items;
    }

    /** The fields every account shares: the person, its classes (the first is its class) and school. */
    JsonObject account(JsonObject person, String rankName, JsonArray classIds)
    {
        JsonObject clazz = find("classes", "class_id", str(classIds.get(0).getAsJsonObject(), "class_id"));
        JsonObject school = find("schools", "school_id", str(clazz, "school_id"));
        JsonObject teacher = find("teachers", "id", str(clazz, "teacher_id"));
        JsonObject user = new JsonObject();
        user.addProperty("rank_name", rankName);
        user.addProperty("real_name", str(person, "real_name"));
        user.addProperty("photo", str(person, "photo"));
        user.addProperty("tel", str(person, "tel"));
        user.addProperty("class_id", str(clazz, "class_id"));
        user.addProperty("class_name", str(clazz, "class_name"));
        user.add("class_ids", classIds);
        user.addProperty("school_id", str(school, "school_id"));
        user.addProperty("schoolName", str(school, "schoolName"));
        user.addProperty("teacherName", str(teacher, "real_name"));
        user.addProperty("teacherTel", str(teacher, "tel"));
        return user;
    }

    public static void main(String[] args) throws IOException
    {
        int port = Integer.getInteger("port", 8080);
        System.out.println("Replacement backend at " + new BackendServer().start(port));
    }
}
