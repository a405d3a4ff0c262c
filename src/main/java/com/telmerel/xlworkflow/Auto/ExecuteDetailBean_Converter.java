/*
 * Lets greenDAO store an ExecuteDetailBean in a text column by turning it into JSON with Gson and
 * back again. A null value maps to null in both directions, so a missing trigger detail stays null
 * rather than becoming an empty object.
 */
package com.telmerel.xlworkflow.Auto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExecuteDetailBean_Converter implements PropertyConverter<ExecuteDetailBean, String> {

    @Override
    public ExecuteDetailBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
        return null;
    }
        TypeToken<ExecuteDetailBean> token = new TypeToken<ExecuteDetailBean>(){};
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(ExecuteDetailBean entityProperty) {
        if (entityProperty == null) {
        return null;
    }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
        }
        }
