package com.dralero.shuimu.float_lib;

/**
 * MessageCallbackMap.notifyPage calls this synchronously, on the thread that sent the message.
 */
public interface IMessageCallback {
    /**
     * @param messageType 消息类型
     * @param msg 消息
     * @param data 其他数据
     */
    void onMessageResponse(short messageType,String msg,byte[] data);
}
