/*
 * Stores a greeting and a two-user list, then renames the user whose integer id 2 matches the text
 * "2". It prints the greeting and the rewritten list.
 */
package com.bc.bufferApi;

import redis.clients.jedis.JedisPooled;

import java.util.List;
import java.util.Map;

public class Example {
    public static void main(String[] args) {
        BasicBufferApi buffer = new BasicBufferApiImpl(new JedisPooled());
        buffer.insertString("greeting", "hello");
        buffer.setListMap("users", List.of(Map.of("id", 1, "name", "Ann"), Map.of("id", 2, "name", "Bob")));
        buffer.updateListByAttribute("users", "id", "2", "name", "Bea");
        System.out.println(buffer.selectString("greeting") + " " + buffer.getListMap("users"));
    }
}
