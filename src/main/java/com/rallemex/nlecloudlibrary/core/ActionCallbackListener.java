package com.rallemex.nlecloudlibrary.core;

/***
 * 操作结果回调监听
 */
public interface ActionCallbackListener<T> {
    /***
     * 成功回调函数
     * @param response
     */
    void onSuccess(T response);

    /***
     * 失败回调函数
     * @param errorEvent 错误类型
     * @param message 错误消息
     */
    void onFailure(String errorEvent,String message);

}
