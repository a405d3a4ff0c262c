// Stand-in for the maker's library com.youyi.yyviewsdklibrary (ArrayGson): parses a JSON array into
// an ArrayList of the given class with Gson; gives null for empty text or text that isn't such a list.
package com.youyi.yyviewsdklibrary;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
