/*
 * Declares sending push notifications to one client id or to an array of them. Every method takes
 * content, a title and a JSONObject payload, the Web variants also take a weblink, and all six
 * return void.
 */
package com.bc.bufferApi;

import net.sf.json.JSONObject;

public interface PushServiceApi {
    void pushSingleMsg(String content, String cid, String title, JSONObject data);

    void pushSinglePro(String content, String cid, String title, JSONObject data);

    void pushBatchMsg(String[] cid, String content, String title, JSONObject data);

    void pushBatchPro(String[] cid, String content, String title, JSONObject data);

    void pushSingleWeb(String content, String cid, String title, JSONObject data, String weblink);

    void pushBatchWeb(String[] cid, String content, String title, JSONObject data, String weblink);

}
