/*
 * Gathers intent extra keys, animation names, a gallery request code, web URLs, gender and ID-card
 * type codes and a phone number. Each URL constant is URLUtils.BaseUrl followed by a fixed path.
 */
package com.brilavel.yijia.constants;

import com.brilavel.yijia.api.URLUtils;

public class Constants {

    public static final String EXTRA_TYPE="extra_type";
    public static final String EXTRA_ID="extra_id";
    public static final String NO_ANIMATION="no_animation";
    public static final String ANIMATION_UP="animation_up";
    public static final String ANIMATION_FADE="animation_fade";
    public static final String EXTRA_DATA="extra_data";
    public static final String EXTRA_POSITION="extra_position";

    //获得相册状态码
    public static final int REQUEST_CODE_GALLERY = 11;

    //用户中心url
    public static final String USER_PROFILE_URL=URLUtils.BaseUrl+"personal/achievement/";
    //艺术家中心
    public static final String USER_ARTIST_TAB_URL=URLUtils.BaseUrl+"artist/";
    /**
     * Share URLs end in "id=", so the id is appended; for example, CURATOR_SHARE_URL + 42 gives
     * BaseUrl followed by "curation?id=42".
     */
    public static final String USER_WORKS_SHARE_URL=URLUtils.BaseUrl+"share?id=";
    public static final String CURATOR_SHARE_URL=URLUtils.BaseUrl+"curation?id=";
    public static final String DERIVA_SHARE_URL=URLUtils.BaseUrl+"derivative?id=";
    public static final String ALBUM_SHARE_URL=URLUtils.BaseUrl+"album/index.html?id=";

    /**
     * Gender codes are 1 and 2.
     */
    public static final int GENDER_MAN=0x01;
    public static final int GENDER_WOMAN=0x02;




    /**
     * The three agreement URLs differ only in the trailing 0, 1 or 2.
     */
    public static final String AGREENMENT_REGISTER= URLUtils.BaseUrl+"agreement/0";
    public static final String AGREENMENT_PRIVATY=URLUtils.BaseUrl+"agreement/1";
    public static final String AGREENMENT_SELL=URLUtils.BaseUrl+"agreement/2";



    //身份证控制
    public static final int ID_CARD_TYPE_MAIN_LAN=0x01;
    public static final int ID_CARD_TYPE_HK=0x02;
    public static final int ID_CARD_TYPE_TW=0x03;
    public static final String PHONE_NUM="010-55501234";

    /**
     * Ends in "token=", so the token must be appended before use.
     */
    public static final String TASK_URL=URLUtils.BaseUrl+"task/?token=";

}
