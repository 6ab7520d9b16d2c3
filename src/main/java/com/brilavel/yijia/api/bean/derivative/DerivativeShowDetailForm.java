/*
 * Request fields for a derivative show item; token is read from UserKeeper once, at construction.
 */
package com.brilavel.yijia.api.bean.derivative;

import com.brilavel.yijia.utils.UserKeeper;

public class DerivativeShowDetailForm {

     public String token = UserKeeper.getToken();
    public String derivativeId;

    public String showId;
    public String pic;
    public String sort;




}
