/*
 * Wraps every server reply in one shape: a status code, a message, an optional return URL and
 * error text, and a generic payload in AppendData. The field names are capitalised to match the
 * JSON keys that Gson reads by name. The two-argument constructor builds local failure replies.
 */
package com.rallemex.nlecloudlibrary.api;

public class ApiResponse<T> {
    private String Status;
    private String Message;
    private String ReturnUrl;
    private String ErrorData;
    private T AppendData;

    public ApiResponse(String status, String message) {
        Status = status;
        Message = message;
    }

    /**
     * Only the exact string "1" counts as success; a null status or any other value, including the
     * local timeout status, counts as failure.
     */
    public boolean isSuccess() {
        return "1".equals(Status);
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getAppendData() {
        return AppendData;
    }

    public void setAppendData(T appendData) {
        AppendData = appendData;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }

    public String getErrorData() {
        return ErrorData;
    }

    public void setErrorData(String errorData) {
        ErrorData = errorData;
    }
}
