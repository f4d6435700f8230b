/*
 * Adapts the network library's entity-parser interface to Gson's streaming reader. All four parse
 * entry points end in the private parse(InputStream), which decodes the body as UTF-8 and hands a
 * JsonReader to the subclass's jsonParse. The gzip variants only wrap the content in a
 * GZIPInputStream first, and the callback variants ignore the callback.
 */
package com.melveza.kios.rongyun.im;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;
import com.sea_monster.core.network.StatusCallback;
import com.sea_monster.core.network.parser.IEntityParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.json.JSONException;

/**
 * 把应答体（UTF-8 的 JSON，可为 gzip）交给子类的 jsonParse
 */
public abstract class JsonObjectParser<T> implements IEntityParser<T>
{
    /**
     * Subclasses read one value from the reader and need not close it, because parse(InputStream)
     * does.
     */
    public abstract T jsonParse(JsonReader jsonReader) throws MalformedJsonException, JSONException, IOException,
            ParseException, InternalException;

    @Override
    public T parse(HttpEntity entity) throws IOException, ParseException, InternalException
    {
        return parse(entity.getContent());
    }

    @Override
    public T parse(HttpEntity entity, StatusCallback<?> callback) throws IOException, ParseException, InternalException
    {
        return parse(entity);
    }

    @Override
    public T parseGzip(HttpEntity entity) throws IOException, ParseException, InternalException
    {
        return parse(new GZIPInputStream(entity.getContent()));
    }

    @Override
    public T parseGzip(HttpEntity entity, StatusCallback<?> callback) throws IOException, ParseException, InternalException
    {
        return parseGzip(entity);
    }

    private T parse(InputStream in) throws IOException, ParseException, InternalException
    {
        // UTF-8 is fixed here and is not taken from the entity's content type.
        JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try
        {
            return jsonParse(reader);
        }
        catch (JSONException | JsonParseException e)
        {
            // Data errors from org.json or Gson become ParseException. MalformedJsonException is
            // an IOException, so syntax errors leave unwrapped as IOException.
            throw new ParseException(e.getMessage(), e);
        }
        finally
        {
            // Closing the reader also closes the wrapped stream, on success and on failure alike.
            reader.close();
        }
    }
}
