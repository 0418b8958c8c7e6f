/*
 * Holds one access token string, read and written through a plain getter and setter.
 */
package com.rallemex.nlecloudlibrary.domain;

public class AccessToken extends ValueObject {

    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.AccessToken = accessToken;
    }

}
