package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fees and payment: the fees of a child's class with their state, orders with the
 * school's merchant account for the chosen way to pay, the order history, and Alipay's payment
 * notice, which marks an order paid. Tables products, orders and merchants in data.json.
 */
final class PayRoutes
{
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PayRoutes()
    {
    }

    static void register(BackendServer server)
    {
        server.routes.put("/api/GetProducts", r -> products(server, r));
        server.routes.put("/api/NewOrder", r -> newOrder(server, r));
        server.routes.put("/api/GetOrderList", r -> orderList(server, r));
        server.routes.put("/api/AlipayBackRev", r -> alipayNotice(server, r));
    }

    /** GET user_id, rank_name: the fees of the child's class; state "1" where a paid order exists. */
    private static BackendServer.Reply products(BackendServer server, BackendServer.Request request)
    {
        String userId = request.query.get("user_id");
        JsonArray items = new JsonArray();
        for (JsonElement row : server.data.getAsJsonArray("products"))
        {
            JsonObject product = row.getAsJsonObject();
            if (product(server, userId, BackendServer.str(product, "product_id")) != null)
            {
                JsonObject item = product.deepCopy();
                item.remove("class_id");
                item.addProperty("state", paid(server, userId, BackendServer.str(product, "product_id")) ? "1" : "0");
                items.add(item);
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /**
     * POST Order {type, price, product_id, user_id, rank_name, school_id, description}: a new
     * unpaid order and what the app needs to pay it by that type. status: "not available" when
     * the school has no merchant account for the type, "failed" for a fee not due (unknown, other
     * price, already paid), "repeatError" for the same fee within three minutes, "500001" when
     * the order can't be made.
     */
    private static synchronized BackendServer.Reply newOrder(BackendServer server, BackendServer.Request request)
    {
        JsonObject reply = new JsonObject();
        try
        {
            JsonObject order = request.json();
            String type = BackendServer.str(order, "type");
            String userId = BackendServer.str(order, "user_id");
            String productId = BackendServer.str(order, "product_id");
            JsonObject merchant = merchant(server, BackendServer.str(order, "school_id"), type);
            JsonObject product = product(server, userId, productId);
            LocalDateTime now = LocalDateTime.now();
            if (merchant == null)
            {
                reply.addProperty("status", "not available");
            }
            else if (product == null || !BackendServer.str(product, "price").equals(BackendServer.str(order, "price"))
                    || paid(server, userId, productId))
            {
                reply.addProperty("status", "failed");
            }
            else if (orders(server, userId, productId).stream()
                    .anyMatch(o -> LocalDateTime.parse(BackendServer.str(o, "order_date"), DATE).isAfter(now.minusMinutes(3))))
            {
                reply.addProperty("status", "repeatError");
            }
            else
            {
                JsonArray orders = server.data.getAsJsonArray("orders");
                String tradeNo = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", orders.size() + 1);
                JsonObject row = new JsonObject();
                row.addProperty("order_tradeNo", tradeNo);
                row.addProperty("product_id", productId);
                row.addProperty("user_id", userId);
                row.addProperty("order_type", type);
                row.addProperty("order_price", BackendServer.str(product, "price"));
                row.addProperty("order_state", "0");
                row.addProperty("order_date", now.format(DATE));
                orders.add(row);
                reply.addProperty("status", "success");
                reply.addProperty("tradeNo", tradeNo);
                reply.addProperty("date", now.format(DATE));
                payment(reply, type, merchant, tradeNo);
            }
        }
        catch (RuntimeException e)
        {
            reply = new JsonObject();
            reply.addProperty("status", "500001");
        }
        return new BackendServer.Reply(200, server.gson.toJson(reply));
    }

    /** What each way to pay needs: Alipay signs on the device, UnionPay takes a tn, WeChat a signed request. */
    private static void payment(JsonObject reply, String type, JsonObject merchant, String tradeNo)
    {
        if (type.equals("alipay"))
        {
            reply.addProperty("alipay_merchantId", BackendServer.str(merchant, "merchant_id"));
            reply.addProperty("alipay_merchantAccount", BackendServer.str(merchant, "account"));
            reply.addProperty("alipay_privateKey", BackendServer.str(merchant, "key"));
        }
        else if (type.equals("union"))
        {
            // The tn is built here from the merchant id and the trade number, while in UnionPay's
            // mobile payment the tn is issued by UnionPay's own server for each order.
            reply.addProperty("union_tn", BackendServer.str(merchant, "merchant_id") + tradeNo);
        }
        else if (type.equals("weixin"))
        {
            Map<String, String> req = new HashMap<>();
            req.put("appid", BackendServer.str(merchant, "app_id"));
            req.put("partnerid", BackendServer.str(merchant, "merchant_id"));
            // The prepay id is made here from the trade number, while in WeChat Pay's app flow it
            // is returned by WeChat from the merchant's unified-order call.
            req.put("prepayid", "wx" + tradeNo);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (String key : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"})
            {
                signed.append(key).append('=').append(req.get(key)).append('&');
            }
            signed.append("key=").append(BackendServer.str(merchant, "key"));
            reply.addProperty("appId", req.get("appid"));
            reply.addProperty("partnerId", req.get("partnerid"));
            reply.addProperty("prepayId", req.get("prepayid"));
            reply.addProperty("package", req.get("package"));
            reply.addProperty("nonceStr", req.get("noncestr"));
            reply.addProperty("timeStamp", req.get("timestamp"));
            reply.addProperty("sign", md5(signed.toString()).toUpperCase());
        }
    }

    /** GET user_id, rank_name: the user's orders, newest first, with their fee's name and details. */
    private static BackendServer.Reply orderList(BackendServer server, BackendServer.Request request)
    {
        String userId = request.query.get("user_id");
        JsonArray orders = server.data.getAsJsonArray("orders");
        JsonArray items = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--)
        {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (userId != null && userId.equals(BackendServer.str(order, "user_id")))
            {
                JsonObject product = server.find("products", "product_id", BackendServer.str(order, "product_id"));
                JsonObject item = order.deepCopy();
                item.remove("user_id");
                item.addProperty("product_info", BackendServer.str(product, "name"));
                item.add("details", product.get("details"));
                items.add(item);
            }
        }
        return new BackendServer.Reply(200, server.gson.toJson(items));
    }

    /** Alipay's form POST (out_trade_no, trade_status): a successful trade marks the order paid. */
    private static synchronized BackendServer.Reply alipayNotice(BackendServer server, BackendServer.Request request)
    {
        // Alipay signs each asynchronous notice with the sign and sign_type fields, but this stub
        // acts on out_trade_no and trade_status without checking that signature.
        Map<String, String> form = new HashMap<>();
        for (String pair : request.text().split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject order = server.find("orders", "order_tradeNo", form.get("out_trade_no"));
        if (order == null)
        {
            return new BackendServer.Reply(200, "fail");
        }
        String status = form.get("trade_status");
        if ("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))
        {
            order.addProperty("order_state", "1");
        }
        return new BackendServer.Reply(200, "success");
    }

    /** The fee of that id if it is due from the child (the fee of the child's class), else null. */
    private static JsonObject product(BackendServer server, String userId, String productId)
    {
        JsonObject student = server.find("students", "id", userId);
        JsonObject product = server.find("products", "product_id", productId);
        if (student == null || product == null || !BackendServer.str(student, "class_id").equals(BackendServer.str(product, "class_id")))
        {
            return null;
        }
        return product;
    }

    private static JsonObject merchant(BackendServer server, String schoolId, String type)
    {
        for (JsonElement row : server.data.getAsJsonArray("merchants"))
        {
            JsonObject merchant = row.getAsJsonObject();
            if (BackendServer.str(merchant, "school_id").equals(schoolId) && BackendServer.str(merchant, "type").equals(type))
            {
                return merchant;
            }
        }
        return null;
    }

    /** The orders of the child for the fee. */
    private static List<JsonObject> orders(BackendServer server, String userId, String productId)
    {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.data.getAsJsonArray("orders"))
        {
            JsonObject order = row.getAsJsonObject();
            if (userId.equals(BackendServer.str(order, "user_id")) && productId.equals(BackendServer.str(order, "product_id")))
            {
                found.add(order);
            }
        }
        return found;
    }

    private static boolean paid(BackendServer server, String userId, String productId)
    {
        return orders(server, userId, productId).stream().anyMatch(o -> "1".equals(BackendServer.str(o, "order_state")));
    }

    private static String md5(String text)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
