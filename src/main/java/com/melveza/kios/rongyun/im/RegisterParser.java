/*
 * Maps a plain-text HTTP response body onto a Status: the exact text "ok" becomes a Status with
 * code 200, and anything else becomes null. The two callback overloads return null without reading
 * the entity, so only the single-argument parse and parseGzip produce results.
 */
package com.melveza.kios.rongyun.im;

import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;
import com.sea_monster.core.network.StatusCallback;
import com.sea_monster.core.network.parser.IEntityParser;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

public class RegisterParser implements IEntityParser<Status> {

	@Override
	public Status parse(HttpEntity httpEntity) throws IOException,
			ParseException, InternalException {
		String raw = EntityUtils.toString(httpEntity);
		// The match is exact and case-sensitive, so a body of "OK", or "ok" followed by a newline,
		// yields null.
		if(raw.equals("ok")){
			Status status = new Status();
			status.setCode(200);
			return status;
		}
		return null;
	}

	@Override
	public Status parse(HttpEntity httpEntity, StatusCallback<?> statusCallback)
			throws IOException, ParseException, InternalException {
		return null;
	}

	@Override
	public Status parseGzip(HttpEntity httpEntity) throws IOException,
			ParseException, InternalException {
		String raw = EntityUtils.toString(httpEntity);
		if(raw.equals("ok")){
			Status status = new Status();
			status.setCode(200);
			return status;
		}
		return null;
	}

	@Override
	public Status parseGzip(HttpEntity httpEntity,
			StatusCallback<?> statusCallback) throws IOException,
			ParseException, InternalException {
		return null;
	}

}
