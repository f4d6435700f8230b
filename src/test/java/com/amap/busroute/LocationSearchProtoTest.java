/*
 * Checks the generated LocationSearchRequest and LocationSearchResponse protobuf messages. Values
 * must survive a write to bytes and a read back, and unset message fields must read back as
 * absent. A missing required field must stop build and parseFrom with a message naming that field.
 * A parsed copy must equal the sent one in equals, hashCode and text form. Each test builds its
 * own messages, so no test depends on another.
 */
package com.amap.busroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import org.junit.Test;

public class LocationSearchProtoTest
{
    @Test
    public void requestAndResponseWrittenAndReadBackKeepTheirFields() throws Exception
    {
        // setCommon takes a builder here and builds it. The resulting empty Common still counts as
        // present, as hasCommon shows after the read.
        LocationSearchProto.LocationSearchRequest request = LocationSearchProto.LocationSearchRequest.newBuilder()
            .setCommon(CommonProto.Common.newBuilder())
            .setSearchName("幼儿园")
            .setCityCode("010")
            .setCenX("116.39")
            .setCenY("39.91")
            .setNumber("20")
            .build();

        // Reads back through mergeFrom on a fresh builder instead of parseFrom, and build then
        // checks the required fields again.
        LocationSearchProto.LocationSearchRequest readRequest = LocationSearchProto.LocationSearchRequest.newBuilder()
            .mergeFrom(request.toByteArray()).build();

        assertTrue(readRequest.hasCommon());
        assertEquals("幼儿园", readRequest.getSearchName());
        assertEquals("010", readRequest.getCityCode());
        assertEquals("116.39", readRequest.getCenX());
        assertEquals("39.91", readRequest.getCenY());
        assertEquals("20", readRequest.getNumber());
        // batch was never set, so it stays absent after the round trip.
        assertFalse(readRequest.hasBatch());

        // cenpoi is set to an empty default instance, yet hasCenpoi is true after the read, so
        // presence is kept for message fields even when they are empty. The two pois, one default
        // and one freshly built, both count toward the total of 2.
        LocationSearchProto.LocationSearchResponse response = LocationSearchProto.LocationSearchResponse.newBuilder()
            .setSearchtime("0.020")
            .setCache("false")
            .setCount(2)
            .setTotal(35)
            .setBounds("116.30,39.90;116.40,39.95")
            .setCenpoi(CommonProto.Poi.getDefaultInstance())
            .setSearchResult(LocationSearchProto.SearchResult.newBuilder()
                .addPoi(CommonProto.Poi.getDefaultInstance())
                .addPoi(CommonProto.Poi.newBuilder().build())
                .build())
            .build();

        LocationSearchProto.LocationSearchResponse readResponse =
            LocationSearchProto.LocationSearchResponse.parseFrom(response.toByteArray());

        assertEquals("0.020", readResponse.getSearchtime());
        assertEquals("false", readResponse.getCache());
        assertEquals(2, readResponse.getCount());
        assertEquals(35, readResponse.getTotal());
        assertFalse(readResponse.hasRecord());
        assertEquals("116.30,39.90;116.40,39.95", readResponse.getBounds());
        assertTrue(readResponse.hasCenpoi());
        assertEquals(2, readResponse.getSearchResult().getPoiCount());
        assertFalse(readResponse.hasSpellcorrect());
    }

    @Test
    public void requestWithoutSearchNameIsNotBuilt()
    {
        LocationSearchProto.LocationSearchRequest.Builder request = LocationSearchProto.LocationSearchRequest.newBuilder()
            .setCommon(CommonProto.Common.getDefaultInstance())
            .setCityCode("010");

        // searchName is the only required field left unset, so isInitialized is false and build
        // throws with only that field named. After setting it, the same builder builds.
        assertFalse(request.isInitialized());
        assertEquals("Message missing required fields: searchName",
            assertThrows(UninitializedMessageException.class, request::build).getMessage());
        assertTrue(request.setSearchName("公园").build().isInitialized());
    }

    @Test
    public void responseWithoutCacheIsRejectedByParseFrom()
    {
        // buildPartial skips the required-field check, so bytes without cache can be written.
        // parseFrom performs the check and rejects them.
        byte[] data = LocationSearchProto.LocationSearchResponse.newBuilder()
            .setSearchtime("0.020").setCount(2).buildPartial().toByteArray();

        assertEquals("Message missing required fields: cache", assertThrows(InvalidProtocolBufferException.class,
            () -> LocationSearchProto.LocationSearchResponse.parseFrom(data)).getMessage());
    }

    @Test
    public void parsedResponsePrintsAndEqualsWhatWasSent() throws Exception
    {
        LocationSearchProto.LocationSearchResponse sent = LocationSearchProto.LocationSearchResponse.newBuilder()
            .setSearchtime("0.020").setCache("false").setCount(2)
            .setSearchResult(LocationSearchProto.SearchResult.newBuilder()
                .addPoi(CommonProto.Poi.getDefaultInstance()).build())
            .build();

        LocationSearchProto.LocationSearchResponse got =
            LocationSearchProto.LocationSearchResponse.parseFrom(sent.toByteArray());

        assertEquals(sent, got);
        assertEquals(sent.hashCode(), got.hashCode());
        // Only the fields that were set appear. Strings are quoted and numbers are not, and the
        // empty poi prints as an opening and a closing brace indented two spaces.
        assertEquals("searchtime: \"0.020\"\ncache: \"false\"\ncount: 2\nsearchResult {\n  poi {\n  }\n}\n",
            got.toString());
    }
}
