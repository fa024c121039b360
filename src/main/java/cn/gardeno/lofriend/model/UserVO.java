/*
 * User profile model mapped from JSON, including an auth token. It is Serializable because
 * UserSession stores it in preferences through Java object serialization.
 */
package cn.gardeno.lofriend.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserVO extends BaseModel implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "sex")
    public int sex;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "signature")
    public String signature;

    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "birthday")
    public long birthday;
    @JSONField(name = "city")
    public String city;
    @JSONField(name = "token")
    public String token;

    public UserVO() {
        id = "";
        nickname = "";
        sex = 0;
        avatar = "";

        signature = "";
        mobile = "";
        birthday = 0;
        // City is the one string field with a non-empty default; every other string starts empty.
        city = "中国";
        token = "";
    }
}
