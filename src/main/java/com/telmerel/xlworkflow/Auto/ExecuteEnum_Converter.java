/*
 * Lets greenDAO store an ExecuteEnum in a text column through Gson, which writes an enum as its
 * constant name in JSON quotes. Only the name is kept, so values changed through the enum's
 * setters are not saved; null stays null.
 */
package com.telmerel.xlworkflow.Auto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExecuteEnum_Converter implements PropertyConverter<ExecuteEnum, String> {

    @Override
    public ExecuteEnum convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
        return null;
    }
        TypeToken<ExecuteEnum> token = new TypeToken<ExecuteEnum>(){};
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(ExecuteEnum entityProperty) {
        if (entityProperty == null) {
        return null;
    }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
        }
        }
