/*
 * Holds one mutable String that the constructor or setGetToken sets and getGetToken returns; there
 * is no check, so null passes through unchanged.
 */
package com.brilavel.yijia.event;

public class IsPingLunZuoPin {
    private String isPingLunToken;
    public IsPingLunZuoPin(String _isPingLunToken) {
        isPingLunToken = _isPingLunToken;
    }

    public String getGetToken() {
        return  isPingLunToken;
    }

    public void setGetToken(String isPingLunToken) {
        this.isPingLunToken  = isPingLunToken;
    }

}
