package com.sea_monster.core.network.parser;

import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;
import com.sea_monster.core.network.StatusCallback;

import java.io.IOException;

import org.apache.http.HttpEntity;

/**
 * Stand-in for the sea_monster network library of the RongCloud SDK, which can't be had here (no
 * registry serves it): turns an HTTP reply's entity into a T.
 */
public interface IEntityParser<T>
{
    T parse(HttpEntity entity) throws IOException, ParseException, InternalException;

    T parse(HttpEntity entity, StatusCallback<?> callback) throws IOException, ParseException, InternalException;

    T parseGzip(HttpEntity entity) throws IOException, ParseException, InternalException;

    T parseGzip(HttpEntity entity, StatusCallback<?> callback) throws IOException, ParseException, InternalException;
}
