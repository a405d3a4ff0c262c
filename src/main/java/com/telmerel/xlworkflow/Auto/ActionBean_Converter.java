/*
 * Stores an AutoBean's action list for greenDAO as one String column of Gson JSON and reads it
 * back; null stays null both ways.
 */
package com.telmerel.xlworkflow.Auto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class ActionBean_Converter implements PropertyConverter<List<ActionBean>, String> {

    @Override
    public List<ActionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the element type, so each element reads back as an ActionBean.
        TypeToken<List<ActionBean>> token = new TypeToken<List<ActionBean>>(){};
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ActionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        // An empty list is written as "[]" and reads back as an empty list, not as null.
        return gson.toJson(entityProperty);
    }
}
