/*
 * Runs each storage kind against a live Redis server through a default JedisPooled client, and
 * each test ends by removing or expiring its key. The string test checks set, delete and expiry,
 * and the list test checks push order. The map test checks matching, update, delete and full
 * rewrite.
 */
package com.bc.bufferApi;

import org.junit.Test;
import redis.clients.jedis.JedisPooled;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class BasicBufferApiImplTest {
    private final BasicBufferApi buffer = new BasicBufferApiImpl(new JedisPooled());

    @Test
    public void stringValues() throws Exception {
        buffer.insertString("s", "v");
        assertEquals("v", buffer.selectString("s"));
        buffer.clearRedisKey("s");
        assertNull(buffer.selectString("s"));
        buffer.insertString("s", "v");
        buffer.setExpire("s", "1");
        // Sleeps just past the one-second expiry so the key is gone before the read.
        Thread.sleep(1100);
        assertNull(buffer.selectString("s"));
    }

    @Test
    public void stringLists() {
        buffer.setRedisList("l", "a");
        buffer.setRedisList("l", "b");
        assertEquals(List.of("a", "b"), buffer.getRedisList("l"));
        buffer.clearRedisKey("l");
    }

    @Test
    public void mapLists() {
        buffer.setListMap("m", List.of(Map.of("id", "1", "n", "x"), Map.of("id", 2, "n", "y")));
        buffer.addMapForList("m", Map.of("id", "3", "n", "z"));
        buffer.updateListByAttribute("m", "id", "2", "n", "w");
        // The Integer id 2 is found by the text "2" because matching compares string forms.
        assertEquals(List.of(Map.of("id", 2, "n", "w")), buffer.getListByAttribute("m", "id", "2"));
        buffer.deleteListByAttribute("m", "n", "x");
        assertEquals(List.of(Map.of("id", 2, "n", "w"), Map.of("id", "3", "n", "z")), buffer.getListMap("m"));
        // Rewriting with an empty list deletes the key, so the raw list reads back empty.
        buffer.setListMap("m", List.of());
        assertEquals(List.of(), buffer.getRedisList("m"));
    }

    @Test
    public void hashAttributes() {
        buffer.setAttribute("h", "a", "v");
        buffer.setObjAttribute("h", "b", 7);
        assertEquals("v", buffer.getAttribute("h", "a"));
        assertEquals(7, buffer.getObjAttribute("h", "b"));
        buffer.clearRedisKey("h");
    }
}
