/*
 * Deserializes one JSON value from a streaming JsonReader into the class given at construction,
 * supplying the jsonParse hook that JsonObjectParser calls. A plain Class suits only non-generic
 * targets, and generic lists go through GsonArrayParser's TypeToken instead.
 */
package com.melveza.kios.rongyun.im;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.sea_monster.core.exception.InternalException;
import com.sea_monster.core.exception.ParseException;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONException;

public class GsonParser<T extends Serializable> extends JsonObjectParser<T>{

	
	Gson gson = new Gson();

	Type type;
	
	
	
	public GsonParser(Class<T> type) {
		super();
		this.type = type;
	}



	@SuppressWarnings("unchecked")
	@Override
	public T jsonParse(JsonReader jsonReader) throws MalformedJsonException,
			JSONException, IOException, ParseException, InternalException {
		return (T) gson.fromJson(jsonReader, type);
	}

}
