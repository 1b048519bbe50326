/*
 * Stores strings, lists and hashes in Redis through one pooled client, Java-serializing every key
 * and value to bytes with SerializationUtils. A list of maps is held as a Redis list of serialized
 * JSON strings. The attribute methods read the whole list into mutable maps and filter or change
 * them in memory. setListMap then deletes the key and pushes every map back in order.
 */
package com.bc.bufferApi;

import net.sf.json.JSONObject;
import org.apache.commons.lang.SerializationUtils;
import redis.clients.jedis.JedisPooled;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** BasicBufferApi in Redis: keys and values Java-serialized, each Map of a list one JSON string. */
public class BasicBufferApiImpl implements BasicBufferApi {
    private final JedisPooled jedis;

    public BasicBufferApiImpl(JedisPooled jedis) {
        this.jedis = jedis;
    }

    /**
     * Keys go through the same serialization, so a String key is stored as its serialized bytes
     * rather than its plain text, and any other client must send identical bytes to reach it.
     */
    private static byte[] bytes(Serializable value) {
        return SerializationUtils.serialize(value);
    }

    /**
     * A missing key or hash field comes back from Jedis as null, which is returned as null instead
     * of being deserialized.
     */
    private static Object read(byte[] data) {
        return data == null ? null : SerializationUtils.deserialize(data);
    }

    /**
     * Compares string forms, so an Integer 2 matches "2", and an absent attribute becomes "null"
     * and matches the target "null"; a null targetValue throws NullPointerException.
     */
    private static boolean matches(Map map, String attributeName, String targetValue) {
        return targetValue.equals(String.valueOf(map.get(attributeName)));
    }

    public Serializable selectString(Serializable key) {
        return (Serializable) read(jedis.get(bytes(key)));
    }

    public void insertString(Serializable key, Serializable value) {
        jedis.set(bytes(key), bytes(value));
    }

    public void clearRedisKey(Serializable key) {
        jedis.del(bytes(key));
    }

    /**
     * Appends at the tail and stores the serialized toString of the value, so every element reads
     * back as a String in getRedisList.
     */
    public void setRedisList(Serializable key, Serializable jsonString) {
        jedis.rpush(bytes(key), bytes(jsonString.toString()));
    }

    public List<String> getRedisList(Serializable key) {
        return jedis.lrange(bytes(key), 0, -1).stream().map(item -> (String) read(item)).toList();
    }

    /**
     * The value's text is parsed as whole seconds, so "1" expires the key after one second, and
     * non-numeric text throws NumberFormatException.
     */
    public void setExpire(Serializable key, Serializable second) {
        jedis.expire(bytes(key), Long.parseLong(second.toString()));
    }

    public void addMapForList(Serializable key, Map object) {
        setRedisList(key, JSONObject.fromObject(object).toString());
    }

    /**
     * Replaces rather than appends: deleting first stops old elements from surviving, and an empty
     * list leaves the key absent.
     */
    public void setListMap(String key, List<Map> objectList) {
        clearRedisKey(key);
        objectList.forEach(map -> addMapForList(key, map));
    }

    /**
     * Copied into an ArrayList because Stream.toList is unmodifiable, and deleteListByAttribute
     * calls removeIf on the result.
     */
    public List<Map> getListMap(Serializable key) {
        return new ArrayList<>(getRedisList(key).stream().<Map>map(JSONObject::fromObject).toList());
    }

    public List<Map> getListByAttribute(Serializable key, String attributeName, String targetValue) {
        return getListMap(key).stream().filter(map -> matches(map, attributeName, targetValue)).toList();
    }

    public void deleteListByAttribute(String key, String attributeName, String targetValue) {
        List<Map> list = getListMap(key);
        list.removeIf(map -> matches(map, attributeName, targetValue));
        setListMap(key, list);
    }

    /**
     * The parsed maps are changed in place, so the whole list, matched or not, is written back in
     * its original order.
     */
    public void updateListByAttribute(String key, String searchAttributeName, String targetValue, String changeAttributeName, String changeValue) {
        List<Map> list = getListMap(key);
        list.stream().filter(map -> matches(map, searchAttributeName, targetValue))
                .forEach(map -> map.put(changeAttributeName, changeValue));
        setListMap(key, list);
    }

    public Serializable getAttribute(Serializable key, Serializable attributeName) {
        return (Serializable) getObjAttribute(key, attributeName);
    }

    public void setAttribute(Serializable key, Serializable attributeName, Serializable attributeValue) {
        setObjAttribute(key, attributeName, attributeValue);
    }

    /**
     * An object that is not Serializable fails with ClassCastException at the cast before anything
     * is sent.
     */
    public void setObjAttribute(Serializable key, Serializable attributeName, Object object) {
        jedis.hset(bytes(key), bytes(attributeName), bytes((Serializable) object));
    }

    public Object getObjAttribute(Serializable key, Serializable attributeName) {
        return read(jedis.hget(bytes(key), bytes(attributeName)));
    }
}
