/*
 * Adds to BaseBean one Data object with apk version, device type, remarks and apk path.
 */
package com.brilavel.yijia.api.bean;

public class ClientVersionBean extends BaseBean{
    public Data data;

    public class Data{
        public int apkVer;
        /** 00手机 01pad */
        public String type;
        public String remarks;
        public String apkPath;
    }
}
