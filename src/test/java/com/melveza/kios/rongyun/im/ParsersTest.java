/*
 * Tests parsers that turn an HTTP entity body into results. GsonParser reads one object, and
 * GsonArrayParser reads a gzipped JSON array. RegisterParser yields a result with a code only for
 * an exact body. This class has no Robolectric runner and runs as a plain JUnit test.
 */
package com.melveza.kios.rongyun.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.fragment.entity.ShareModelImage;
import com.sea_monster.core.exception.ParseException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.junit.Test;

public class ParsersTest
{
    private static StringEntity body(String text)
    {
        // Bodies are always encoded as UTF-8, so non-ASCII text in a value survives parsing, as
        // the bigImage check shows.
        return new StringEntity(text, StandardCharsets.UTF_8);
    }

    @Test
    public void gsonParsersReadAnObjectAndAGzippedArray() throws Exception
    {
        ShareModelImage one = new GsonParser<ShareModelImage>(ShareModelImage.class)
                .parse(body("{\"image\":\"a.png\",\"bigImage\":\"图A.png\"}"));
        assertEquals("a.png", one.getImage());
        assertEquals("图A.png", one.getBigImage());

        // The array is compressed in memory. Closing the GZIP stream at the end of the try block
        // writes its trailer before the bytes are taken.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped))
        {
            out.write("[{\"image\":\"a.png\"},{\"image\":\"b.png\"}]".getBytes(StandardCharsets.UTF_8));
        }
        // The anonymous TypeToken subclass keeps the ArrayList element type available to Gson at
        // run time.
        ArrayList<ShareModelImage> list = new GsonArrayParser<ShareModelImage>(new TypeToken<ArrayList<ShareModelImage>>() {})
                .parseGzip(new ByteArrayEntity(zipped.toByteArray()));
        assertEquals(2, list.size());
        assertEquals("b.png", list.get(1).getImage());
    }

    @Test(expected = ParseException.class)
    public void gsonParserRejectsABodyThatIsNotJson() throws Exception
    {
        // A truncated object must surface as ParseException; any other exception type fails this
        // test.
        new GsonParser<ShareModelImage>(ShareModelImage.class).parse(body("{\"image\": "));
    }

    @Test
    public void registerParserAcceptsOnlyTheExactBodyOk() throws Exception
    {
        RegisterParser parser = new RegisterParser();
        // Only the exact body "ok" gives a result, with code 200. A trailing newline, other letter
        // case or an empty body give null, and so does parse with a null second argument.
        assertEquals(200, parser.parse(body("ok")).getCode());
        assertNull(parser.parse(body("ok\n")));
        assertNull(parser.parse(body("OK")));
        assertNull(parser.parse(body("")));
        assertNull(parser.parse(body("ok"), null));
    }
}
