/*
 * toJson writes each object's class name through WriteClassName, and fromJson parses with
 * SupportAutoType, so the two are meant to be used as a pair for typed round trips.
 */
package app.client.core.common.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 缓存对象的 JSON 读写；写入时带上类型，读出时还原为原来的类
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object, SerializerFeature.WriteClassName);
    }

    public static Object fromJson(String json) {
        return JSON.parse(json, Feature.SupportAutoType);
    }
}
