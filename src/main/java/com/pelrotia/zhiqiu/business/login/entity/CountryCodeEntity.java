/*
 * Holds the country list as Gson parsed it and flattens it into Bean rows. Each list element is
 * expected to be a map from a pinyin group key to an array of country objects. getAllBean
 * serialises each map back to JSON, walks its keys, parses every array item into a Bean and writes
 * the group key into name_pinyin.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import com.google.gson.internal.LinkedTreeMap;

import app.json.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

@Data
public class CountryCodeEntity {
    public List<Object> list;

    @NoArgsConstructor
    @Data
    public static class Bean {
        public String country;
        public String name_cn;
        public String name_pinyin;
    }

    /**
     * @return 获取所有国家Bean
     */
    public List<Bean> getAllBean() {
        List<Bean> beans = new ArrayList<>();

        try {
            // Any exception, such as a null list or a value under a key that is not an array, ends
            // the walk; Beans added before it are still returned.
            for (Object pinyinObj : list) {
                // Gson parses JSON objects into LinkedTreeMap when the target type is Object, so
                // strings, numbers and arrays in the list are skipped.
                if (!(pinyinObj instanceof LinkedTreeMap)) {
                    continue;
                }

                JSONObject object = new JSONObject(GsonUtils.toJson(pinyinObj));
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String pinyin = keys.next();
                    JSONArray array = object.getJSONArray(pinyin);
                    for (int i = 0; i < array.length(); i++) {
                        CountryCodeEntity.Bean bean = GsonUtils.fromJson(array.get(i).toString(), CountryCodeEntity.Bean.class);
                        // Replaces any name_pinyin from the item with its group key, e.g. key "A"
                        // holding two items yields two Beans tagged "A".
                        bean.setName_pinyin(pinyin);
                        beans.add(bean);
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return beans;
    }
}
