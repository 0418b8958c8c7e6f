package com.rallemex.nlecloudlibrary.core;

/**
 * 错误事件
 */
public class ErrorEvent {
    /***
     * 参数为空
     */
    public final static String PARAM_NULL ="PARAM_NULL";

    /***
     * 参数非法
     */
    public final static String PARAM_ILLEGAL ="PARAM_ILLEGAL";

}
