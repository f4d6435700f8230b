package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * The GPS watch's routes: the child's last position and the watch's status, the track between two
 * times, device commands (recorded and applied to the watch's settings; no device is commanded),
 * geofences, binding a watch, and the watch's own position upload.
 */
final class WatchRoutes
{
    /** Times as the app writes them (TripLog) and as positions are stamped. */
    private static final String TIME = "yyyy/M/d H:m:ss";

    private WatchRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/Position", r -> position(server, r));
        server.routes.put("/api/TripLog", r -> tripLog(server, r));
        server.routes.put("/api/GpsCommand", r -> command(server, r));
        server.routes.put("/api/Geofence", r -> geofence(server, r));
        server.routes.put("/api/GpsBind", r -> bind(server, r));
        server.routes.put("/api/GpsReport", r -> report(server, r));
    }

    /** GET ?user_id=: the child's watch status and its last position; lat/lon "" when there is none. */
    private static synchronized BackendServer.Reply position(BackendServer server, BackendServer.Request request)
    {
        JsonObject child = server.find("students", "id", request.query.get("user_id"));
        String gpsId = child == null ? null : BackendServer.str(child, "gps_id");
        JsonObject watch = server.find("watches", "gps_id", gpsId);
        JsonObject reply = new JsonObject();
        reply.addProperty("lat", "");
        reply.addProperty("lon", "");
        reply.addProperty("online", "0");
        reply.addProperty("blue_teeth", "0");
        reply.addProperty("battery", "0");
        if (watch != null)
        {
            for (String key : new String[]{"gps_id", "online", "blue_teeth", "battery", "sos", "dad", "mom"})
            {
                reply.add(key, watch.get(key));
            }
            for (JsonElement row : server.data.getAsJsonArray("positions"))
            {
                if (gpsId.equals(BackendServer.str(row.getAsJsonObject(), "gps_id")))
                {
                    for (String key : new String[]{"lat", "lon", "date"})
                    {
                        reply.add(key, row.getAsJsonObject().get(key));
                    }
                    reply.addProperty("latType", "N");
                    reply.addProperty("lonType", "E");
                }
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(reply));
    }

    /** GET ?gps_id=&time_start=&time_end=: the watch's positions in that time range, in order. */
    private static synchronized BackendServer.Reply tripLog(BackendServer server, BackendServer.Request request)
    {
        Date start = parse(request.query.get("time_start"));
        Date end = parse(request.query.get("time_end"));
        JsonArray track = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("positions"))
        {
            JsonObject position = row.getAsJsonObject();
            Date date = parse(BackendServer.str(position, "date"));
            if (request.query.get("gps_id").equals(BackendServer.str(position, "gps_id")) && !date.before(start) && !date.after(end))
            {
                track.add(position);
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(track));
    }

    /** POST GpsComment: "failed" when the watch is unknown or offline; else it is recorded and applied. */
    private static synchronized BackendServer.Reply command(BackendServer server, BackendServer.Request request)
    {
        JsonObject command = request.json();
        JsonObject watch = server.find("watches", "gps_id", BackendServer.str(command, "gps_id"));
        if (watch == null || !"1".equals(BackendServer.str(watch, "online")))
        {
            return new BackendServer.Reply(200, "failed");
        }
        command.addProperty("date", new SimpleDateFormat(TIME).format(new Date()));
        server.data.getAsJsonArray("commands").add(command);
        String setting = null;
        switch (BackendServer.str(command, "command_type"))
        {
            case "0100":
                setting = "blue_teeth";
                break;
            case "0301":
                setting = "sos";
                break;
            case "0302":
                setting = "dad";
                break;
            case "0303":
                setting = "mom";
                break;
            default:
                break;
        }
        if (setting != null)
        {
            watch.addProperty(setting, BackendServer.str(command, "command_value"));
        }
        return new BackendServer.Reply(200, "success");
    }

    /** GET ?gps_id=: the watch's fences; POST GenFence: a new fence; POST ?type=delete {geofence_id}. */
    private static synchronized BackendServer.Reply geofence(BackendServer server, BackendServer.Request request)
    {
        JsonArray fences = server.data.getAsJsonArray("fences");
        if ("GET".equals(request.method))
        {
            JsonArray list = new JsonArray();
            for (JsonElement row : fences)
            {
                if (request.query.get("gps_id").equals(BackendServer.str(row.getAsJsonObject(), "gps_id")))
                {
                    list.add(row);
                }
            }
            return new BackendServer.Reply(200, server.gson.toJson(list));
        }
        JsonObject body = request.json();
        if ("delete".equals(request.query.get("type")))
        {
            for (Iterator<JsonElement> it = fences.iterator(); it.hasNext(); )
            {
                if (BackendServer.str(it.next().getAsJsonObject(), "geofence_id").equals(BackendServer.str(body, "geofence_id")))
                {
                    it.remove();
                    return new BackendServer.Reply(200, "success");
                }
            }
            return new BackendServer.Reply(200, "");
        }
        if (server.find("watches", "gps_id", BackendServer.str(body, "gps_id")) == null)
        {
            return new BackendServer.Reply(404, "no such watch");
        }
        int next = 1;
        while (server.find("fences", "geofence_id", "f" + next) != null)
        {
            next++;
        }
        body.addProperty("geofence_id", "f" + next);
        fences.add(body);
        return new BackendServer.Reply(200, "success");
    }

    /** POST {user_id, gps_id}: binds a known watch that no other child wears to the child. */
    private static synchronized BackendServer.Reply bind(BackendServer server, BackendServer.Request request)
    {
        JsonObject body = request.json();
        String gpsId = BackendServer.str(body, "gps_id");
        JsonObject child = server.find("students", "id", BackendServer.str(body, "user_id"));
        JsonObject wearer = server.find("students", "gps_id", gpsId);
        if (child == null || server.find("watches", "gps_id", gpsId) == null || (wearer != null && wearer != child))
        {
            return new BackendServer.Reply(200, "failed");
        }
        child.addProperty("gps_id", gpsId);
        return new BackendServer.Reply(200, "success");
    }

    /** POST {gps_id, lat, lon}: the watch uploads where it is now (the device's side, not the app's). */
    private static synchronized BackendServer.Reply report(BackendServer server, BackendServer.Request request)
    {
        JsonObject body = request.json();
        if (server.find("watches", "gps_id", BackendServer.str(body, "gps_id")) == null)
        {
            return new BackendServer.Reply(404, "no such watch");
        }
        body.addProperty("date", new SimpleDateFormat(TIME).format(new Date()));
        server.data.getAsJsonArray("positions").add(body);
        return new BackendServer.Reply(200, "success");
    }

    private static Date parse(String time)
    {
        try
        {
            return new SimpleDateFormat(TIME).parse(time);
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException("bad time " + time);
        }
    }
}
