/*
 * Runs one HTTP request in the background and delivers a one-element Object array to the listener.
 * doInBackground chooses GET, JSON POST, a multi-file form or a single-file form from the type of
 * params[1]. resolveUrl can redirect every request to another server, multipart builds form bodies
 * in memory, and request performs the connection. The response is returned as raw text or parsed
 * with Gson. Every exception is caught and returned as the result, so failures show up only
 * through result[0].
 */
package com.melveza.kios.framework.network;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.utils.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 网络请求任务，execute 的参数形式：
 * (url, TypeToken) GET；
 * (url, TypeToken, json[, ""]) POST JSON；
 * (url, Map 文本字段, List 图片路径, TypeToken, "") 表单上传；
 * (url, 图片路径, TypeToken, "", "", "") 单个文件上传。
 * result[0] 为 String 类型时是服务器原文，否则是 Gson 解析结果；失败时为 null 或异常。
 */
public class RequestTask extends Task<Object, Object[]>
{
    /** 设置后，用它替换每个地址的协议和主机，例如 http://127.0.0.1:8080 */
    public static final String SERVER_SETTING = "kios.server";

    /**
     * Used both in each part separator, with a "--" prefix, and in the Content-Type header; the
     * two must match for the server to split the parts.
     */
    private static final String BOUNDARY = "----kiosFormBoundary";

    public RequestTask(TaskListener listener)
    {
        super(listener);
    }

    @Override
    protected Object[] doInBackground(Object... params)
    {
        try
        {
            // Applied before any branch, so every request form is subject to the server override.
            String url = resolveUrl((String) params[0]);
            TypeToken<?> token;
            String body;
            // Dispatch rule: a TypeToken in params[1] means GET or JSON POST; a String means a
            // single file path; anything else is taken as the Map of text fields.
            if (params[1] instanceof TypeToken)
            {
                token = (TypeToken<?>) params[1];
                // Exactly two params means GET. With more, params[2] is posted as UTF-8 JSON, and
                // any later params such as a trailing "" are ignored.
                body = params.length == 2 ? request(url, null, null) : request(url, "application/json; charset=utf-8", ((String) params[2]).getBytes("UTF-8"));
            }
            else if (params[1] instanceof String)
            {
                // For a single file, the token sits in params[2]; the trailing empty strings are
                // ignored, and the form carries no text fields.
                token = (TypeToken<?>) params[2];
                body = multipart(url, Collections.<String, String>emptyMap(), Collections.singletonList((String) params[1]));
            }
            else
            {
                token = (TypeToken<?>) params[3];
                // Unchecked casts; arguments of the wrong type throw ClassCastException, which the
                // catch below returns as the result.
                body = multipart(url, (Map<String, String>) params[1], (List<String>) params[2]);
            }
            // For a String token, Gson is skipped and the response text is returned as it is.
            if (token.getType() == String.class)
            {
                return new Object[]{body};
            }
            // If Gson returns null, result[0] is null, which checkTaskResult treats as a failure.
            return new Object[]{JsonUtil.getGsonInstance().fromJson(body, token.getType())};
        }
        catch (Exception e)
        {
            // Exceptions of every kind — timeouts, non-2xx responses, missing files, bad JSON,
            // wrong argument types — end up here as the result instead of propagating out of the
            // task.
            return new Object[]{e};
        }
    }

    /**
     * 设置了 {@link #SERVER_SETTING} 时，用它替换地址的协议和主机
     */
    public static String resolveUrl(String url)
    {
        // The system property is read on every call, so setting or clearing it affects the next
        // request.
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.length() == 0)
        {
            return url;
        }
        // The regex removes the scheme, the "://" and everything up to the first "/" or "?",
        // keeping the path and query. For an address whose path is /api/Version?agent=android, the
        // result is the server value followed by that path. An address without a scheme is left
        // whole and simply gets the server prepended.
        return server + url.replaceFirst("^[a-zA-Z]+://[^/?]*", "");
    }

    /**
     * The whole body is built in memory: text fields first, then files named file0, file1 and so
     * on in list order, then the closing boundary.
     */
    private String multipart(String url, Map<String, String> fields, List<String> filePaths) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : fields.entrySet())
        {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
            // A null field value is sent as an empty string.
            out.write((field.getValue() == null ? "" : field.getValue()).getBytes("UTF-8"));
            out.write("\r\n".getBytes("UTF-8"));
        }
        for (int i = 0; i < filePaths.size(); i++)
        {
            File file = new File(filePaths.get(i));
            // Each file is labelled image/jpeg whatever its real content, and its part name comes
            // from its index in the list.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file" + i + "\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            // The stream is closed in finally even if copying fails. A missing file throws
            // FileNotFoundException and stops the whole request before anything is sent.
            InputStream in = new FileInputStream(file);
            try
            {
                copy(in, out);
            }
            finally
            {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter needs the trailing "--" to mark the end of the form.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return request(url, "multipart/form-data; boundary=" + BOUNDARY, out.toByteArray());
    }

    /**
     * A null content means a plain GET; any content, even an empty array, makes the request a POST
     * with the given Content-Type.
     */
    private String request(String url, String contentType, byte[] content) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            // 15 seconds to connect and 30 seconds for each read; a timeout throws, and
            // doInBackground returns the exception as the result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (content != null)
            {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(content);
                out.close();
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 404 / 100 is 4, so 404 throws, while
            // 204 passes with an empty body.
            if (code / 100 != 2)
            {
                throw new IOException("HTTP " + code + " " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try
            {
                copy(in, body);
            }
            finally
            {
                in.close();
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        }
        finally
        {
            // Disconnecting in finally releases the connection after both success and failure.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, n);
        }
    }
}
