/*
 * Declares a String-keyed cache service contract. It covers string lists (bulk set, pop, delete by
 * value), string maps keyed by field name, and lists of Map records with lookup, deletion and
 * update by attribute. setRedisListAll and setRedisMapAll take raw List and Map, so element types
 * are not checked at compile time.
 */
package com.bc.bufferApi;

import java.util.List;
import java.util.Map;

public interface BasicBufferServiceApi {
    void clearRedisKey(String key);

    void setRedisList(String key, String jsonString);

    List<String> getRedisList(String key);

    void setRedisMap(String key, String informationName, String message);

    Map<String, String> getRedisMap(String key);

    List<String> getRedisMapList(String key);

    void setRedisListAll(String key, List messageList);

    String popRedisList(String key);

    void deleteRedisList(String key, String targetValue);

    void setRedisMapAll(String key, Map messageMap);

    void deleteRedisMap(String key, String informationName);

    void setJsonListAll(String key, List<Map> messageList);

    List<Map> getJsonList(String key);

    void addJsonListAll(String key, Map objectMap);

    void deleteJsonList(String key, Map objectMap);

    void deleteListByAttribute(String key, String attributeName, String targetValue);

    List<Map> getListByAttribute(String key, String attributeName, String targetValue);

    /**
     * Returns a List<Map>, unlike the void variant in BasicBufferApi, so callers get records back
     * after the update.
     */
    List<Map> updateListByAttribute(String key, String searchAttributeName, String targetValue, String changeAttributeName, String changeValue);


}
