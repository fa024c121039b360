/*
 * Process-wide singleton for the logged-in user. It holds the profile, token and related id lists,
 * and loads them from preferences when the class is first used. save writes all three back through
 * PrefsUtil, and clear nulls the profile and token before saving. Login status is judged from the
 * token alone.
 */
package cn.gardeno.lofriend.util;

import cn.gardeno.lofriend.model.UserRelatedIdVO;
import cn.gardeno.lofriend.model.UserVO;

/**
 * @Description: 当前登录用户的信息，全局对象
 */
public class UserSession {
    /**
     * The instance is created eagerly on class load, and its constructor calls load, which reaches
     * BaseApplication through PrefsUtil. The application must therefore exist before getInstance
     * is first called.
     */
    private static UserSession instance = new UserSession();

    public UserVO user;
    public String token;
    public UserRelatedIdVO userRelatedIds;

    public static UserSession getInstance() {
        return instance;
    }

    private UserSession() {
        load();
    }

    // 将user持久化到SharedPreference
    public void save() {
        // Each field is saved under its own key: "user", "token" and "ids".
        PrefsUtil.putObject("user", user);
        PrefsUtil.putObject("token", token);
        // The id lists are never persisted as null, so a later load always finds a
        // UserRelatedIdVO.
        if (userRelatedIds == null) {
            userRelatedIds = new UserRelatedIdVO();
        }
        PrefsUtil.putObject("ids", userRelatedIds);
    }

    // 清除登录状态
    public void clear() {
        // Nulls are saved too, so stored login data is overwritten on disk; the related id lists
        // are kept as they are.
        user = null;
        token = null;
        save();
    }

    // 从SharedPreference读取user
    private void load() {
        // The instanceof check discards null, a missing key or an unexpected type, leaving the
        // field unset.
        Object obj = PrefsUtil.getObject("user");
        if (obj instanceof UserVO) {
            this.user = (UserVO)obj;
        }
        obj = PrefsUtil.getObject("token");
        if (obj instanceof String) {
            this.token = (String)obj;
        }

        obj = PrefsUtil.getObject("ids");
        if (obj instanceof UserRelatedIdVO) {
            this.userRelatedIds = (UserRelatedIdVO)obj;
        } else {
            // userRelatedIds is always non-null after loading, unlike user and token.
            userRelatedIds = new UserRelatedIdVO();
        }
    }

    // 是否已登录
    public boolean isLoggedIn() {
        // Only a non-empty token counts as logged in; the user object is not checked.
        if (token != null && token.length() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
