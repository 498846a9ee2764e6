/*
 * Lets greenDAO store a List<Long> entity property as JSON array text, e.g. [3,7] is stored as
 * "[3,7]", and read it back as an ArrayList<Long> through JsonHelper's shared Gson.
 */
package com.quavozo.verbaltrick.db.converter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongConverter implements PropertyConverter<List<Long>, String> {
    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        return JsonHelper.fromJson(databaseValue,new TypeToken<ArrayList<Long>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return JsonHelper.toJson(entityProperty);
    }
}
