/*
 * Declares a cache contract with Serializable keys. It covers plain value reads and writes, string
 * lists, expiry, lists of Map records found, removed or changed by matching one attribute against
 * a target value, and access to single attributes of a stored object. No implementation is given,
 * so what happens on a missing key or no match is up to implementing classes.
 */
package com.bc.bufferApi;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface BasicBufferApi {
    Serializable selectString(Serializable key);

    void insertString(Serializable key, Serializable value);

    void clearRedisKey(Serializable key);

    void setRedisList(Serializable key, Serializable jsonString);

    List<String> getRedisList(Serializable key);

    void setExpire(Serializable key, Serializable second);

    //Map类型的List操作

    void addMapForList(Serializable key, Map object);

    void setListMap(String key, List<Map> objectList);

    List<Map> getListMap(Serializable key);

    List<Map> getListByAttribute(Serializable key, String attributeName, String targetValue);

    void deleteListByAttribute(String key, String attributeName, String targetValue);

    /**
     * Takes two attribute names: one to search on and one to change. The target value and the
     * change value go with them. Returns nothing, unlike the variant in BasicBufferServiceApi.
     */
    void updateListByAttribute(String key, String searchAttributeName, String targetValue, String changeAttributeName, String changeValue);

    //对某一个对象的某一个属性进行操作

    Serializable getAttribute(Serializable key, Serializable attributeName);

    void setAttribute(Serializable key, Serializable attributeName, Serializable attributeValue);

    /**
     * Takes any Object as the value, unlike setAttribute. getObjAttribute returns Object, so
     * callers must cast the result.
     */
    void setObjAttribute(Serializable key, Serializable attributeName, Object object);

    Object getObjAttribute(Serializable key, Serializable attributeName);

}
