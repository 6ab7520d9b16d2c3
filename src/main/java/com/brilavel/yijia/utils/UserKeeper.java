/*
 * Holds the current session in static fields that the whole app reads: the token, user and artist
 * ids, visitor name, and parsed user and artist objects. init loads these from Preferences and
 * must run before the getters return stored values. logout clears both Preferences and memory. The
 * setters change memory only. getUserId and getArtistId prefer the ids inside the user object when
 * one is set, and isLogin looks only at the token.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;
import android.util.Log;

import com.brilavel.yijia.model.ArtistInfo;
import com.brilavel.yijia.model.UserInfo;

import java.io.IOException;

public class UserKeeper {

    private static UserInfo mUserInfo;
    private static ArtistInfo mArtistInfo;
    private static String token;
    private static String visitorName;
    private static int userId;
    private static int artistId;

    /**
     * artistId is not loaded here. It comes from the user object in getArtistId or from
     * setArtistId.
     */
    public static void init() {
        token = Preferences.getInstance().getString("token");
        userId = Preferences.getInstance().getInt("user_id");
        visitorName = Preferences.getInstance().getString("visitor_name");
        String user = Preferences.getInstance().getString("user_info");
        String artist = Preferences.getInstance().getString("artist_info");
        if (!TextUtils.isEmpty(user)) {
            // If parsing fails, the stack trace is printed and mUserInfo keeps whatever value it
            // had.
            try {
                mUserInfo = MyJson.getInstance().readValue(user, UserInfo.class);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("UserKeeper", "init--------user json is null ");
        }
        if (!TextUtils.isEmpty(artist)) {
            try {
                mArtistInfo = MyJson.getInstance().readValue(artist, ArtistInfo.class);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static int getUserId() {
        // Whenever a user object exists, its id overwrites the cached value, so a value passed to
        // setUserId is replaced.
        if (mUserInfo != null) {
            userId = mUserInfo.getId();
        }
        return userId;
    }

    public static int getArtistId() {
        // Without a user object, this returns 0 until setArtistId is called.
        if (mUserInfo != null) {
            artistId = mUserInfo.getArtistId();
        }
        return artistId;
    }

    public static void setArtistId(int artistId) {
        UserKeeper.artistId = artistId;
    }

    public static void logout() {
        // The visitor name is neither cleared nor rewritten, so it survives logout.
        Preferences.getInstance().putInt("user_id", 0);
        Preferences.getInstance().putString("token", "");
        Preferences.getInstance().putString("user_info", "");
        Preferences.getInstance().putString("artist_info", "");
        userId = 0;
        artistId = 0;
        token = "";
        mUserInfo = null;
        mArtistInfo = null;
    }

    public static void setUserId(int userId) {
        UserKeeper.userId = userId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserKeeper.token = token;
    }

    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        UserKeeper.mUserInfo = userInfo;
    }

    public static String getVisitorName() {
        return visitorName;
    }

    public static void setVisitorName(String visitorName) {
        UserKeeper.visitorName = visitorName;
    }

    public static UserInfo getmUserInfo() {
        return mUserInfo;
    }

    public static void setmUserInfo(UserInfo mUserInfo) {
        UserKeeper.mUserInfo = mUserInfo;
    }

    public static ArtistInfo getArtistInfo() {
        return mArtistInfo;
    }

    public static void setArtistInfo(ArtistInfo mArtistInfo) {
        UserKeeper.mArtistInfo = mArtistInfo;
    }

    public static boolean isLogin() {

        // Both a null and an empty token count as logged out.
        return !TextUtils.isEmpty(token);
    }
}
