/*
 * Static registry that maps a page id string to an IMessageCallback, so notifyPage can route a
 * message type, text and byte payload to whichever callback is registered under that id.
 */
package com.dralero.shuimu.float_lib;

import java.util.HashMap;

public class MessageCallbackMap {
    private static HashMap<String, IMessageCallback> pageHashMap;

    public static void reg(String actId, IMessageCallback messageCallback){
        if(pageHashMap == null)
            pageHashMap = new HashMap<>();
        // If this callback is already stored under any key, only the entry under actId is removed;
        // other keys holding the same callback stay, and put then sets actId again.
        if(pageHashMap.containsValue(messageCallback)){
            pageHashMap.remove(actId);
        }
        pageHashMap.put(actId,messageCallback);
    }

    /**
     * 给页面发送消息
     * @param actId actid
     * @param messageType messageType
     * @param msg msg
     * @param data data
     */
    public static void notifyPage(String actId,short messageType, String msg,byte[]data){
        // Until the first reg the map is null, so messages sent before any page registers are
        // dropped.
        if(pageHashMap == null)
            return;
        if(pageHashMap.containsKey(actId)){
            pageHashMap.get(actId).onMessageResponse(messageType,msg,data);
        }
    }

    /**
     * 移除页面
     * @param actId actId
     */
    public static void removePage(String actId){
        // The map is created here even on removal, so a later reg or notifyPage finds it non-null.
        if(pageHashMap == null)
            pageHashMap = new HashMap<>();
        if(pageHashMap.containsKey(actId)){
            pageHashMap.remove(actId);
        }
    }
}
