/*
 * Carries a status code, message, return URL and error data from a reply.
 */
package com.rallemex.nlecloudlibrary.core;

public class BaseResponse {
    private int Status;
    private String Message;
    private String ReturnUrl;
    private Object ErrorData;

    public int getStatus() {
        return Status;
    }

    /**
     * Success only when Status equals 1; any other value, including 0, counts as failure.
     */
    public boolean isSuccese() {
        return Status == 1;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public Object getErrorData() {
        return ErrorData;
    }
}
