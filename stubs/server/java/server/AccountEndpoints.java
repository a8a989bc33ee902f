// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Collections;

/**
 * Accounts: SMS codes (info_type "1" register, "2" reset password, "3" change mobile), register,
 * login, password reset and logout; the logged-in user's password, mobile, profile, head picture
 * and suggestions; the app's newest version (GET app/version, answered from HospitalServer.handle).
 */
class AccountEndpoints {
    private static final String PHONE = "^1\\d{10}$";
    private static final String PASSWORD = "^[0-9a-zA-Z]{6,16}$";

    static void register(final HospitalServer s) {
        s.route("auth/sendValidCode", false, call -> {
            String phone = call.str("user_name");
            String type = call.str("info_type");
            if (!phone.matches(PHONE)) {
                return Reply.fail(500, "手机号码格式不正确");
            }
            boolean known = s.users.containsKey(phone);
            if (known && (type.equals("1") || type.equals("3"))) {
                return Reply.fail(500, "该手机号已注册");
            }
            if (!known && type.equals("2")) {
                return Reply.fail(500, "该手机号未注册");
            }
            s.sendSms(phone, type);
            return Reply.ok("验证码已发送");
        });

        s.route("auth/validateShort", false, call -> {
            if (!s.checkCode(call.str("user_name"), call.str("info_type"), call.str("valid_code"))) {
                return Reply.fail(500, "验证码错误");
            }
            return Reply.ok("验证成功");
        });

        s.route("auth/registerUser", false, call -> {
            String phone = call.str("user_name");
            String password = call.str("user_password");
            if (s.users.containsKey(phone)) {
                return Reply.fail(500, "该手机号已注册");
            }
            if (!s.checkCode(phone, "1", call.str("valid_code"))) {
                return Reply.fail(500, "验证码错误");
            }
            if (!password.matches(PASSWORD)) {
                return Reply.fail(500, "密码需要6~16位数字或字母组合的密码");
            }
            s.useCode(phone, "1");
            User user = new User();
            user.id = String.valueOf(s.users.size() + 1);
            user.password = password;
            user.createdate = HospitalServer.now();
            user.profile.user_name = phone;
            user.profile.phone = phone;
            s.users.put(phone, user);
            return Reply.ok("注册成功");
        });

        s.route("auth/appLogin", false, call -> {
            User user = s.users.get(call.str("user_name"));
            if (user == null) {
                return Reply.fail(500, "该手机号未注册");
            }
            if (!user.password.equals(call.str("user_password"))) {
                return Reply.fail(500, "密码错误");
            }
            user.lastlogindate = HospitalServer.now();
            Reply reply = Reply.ok("登录成功", loginInfo(user, call.str("hospital_id")));
            reply.responseToken = s.newToken(user);
            return reply;
        });

        s.route("auth/updatePwd", false, call -> {
            String phone = call.str("user_name");
            String password = call.str("user_password");
            User user = s.users.get(phone);
            if (user == null) {
                return Reply.fail(500, "该手机号未注册");
            }
            if (!s.checkCode(phone, "2", call.str("valid_code"))) {
                return Reply.fail(500, "验证码错误");
            }
            if (!password.matches(PASSWORD)) {
                return Reply.fail(500, "密码需要6~16位数字或字母组合的密码");
            }
            s.useCode(phone, "2");
            user.password = password;
            return Reply.ok("密码重置成功");
        });

        s.route("userinfo/modifyPassword", true, call -> {
            User user = call.user;
            if (!user.profile.phone.equals(call.str("user_name"))) {
                return Reply.fail(500, "只能修改本人账号的密码");
            }
            if (!user.password.equals(call.str("pwd_old"))) {
                return Reply.fail(500, "原密码错误");
            }
            if (!call.str("pwd_digest").matches(PASSWORD)) {
                return Reply.fail(500, "密码需要6~16位数字或字母组合的密码");
            }
            user.password = call.str("pwd_digest");
            return Reply.ok("密码修改成功");
        });

        s.route("userinfo/updateLoginName", true, call -> {
            String phone = call.str("user_name");
            if (s.users.containsKey(phone)) {
                return Reply.fail(500, "该手机号已注册");
            }
            if (!s.checkCode(phone, "3", call.str("valid_code"))) {
                return Reply.fail(500, "验证码错误");
            }
            s.useCode(phone, "3");
            User user = call.user;
            s.users.remove(user.profile.phone);
            s.users.put(phone, user);
            user.profile.user_name = phone;
            user.profile.phone = phone;
            return Reply.ok("手机号更换成功");
        });

        s.route("userinfo/qryUserInfo", true, call -> Reply.ok("成功", call.user.profile));

        s.route("userinfo/updateUserinfo", true, call -> {
            String sex = call.str("sex");
            if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) {
                return Reply.fail(500, "性别只能是男或女");
            }
            if (call.str("user_nick").length() > 10) {
                return Reply.fail(500, "姓名不能超过10个字");
            }
            User.Profile profile = call.user.profile;
            profile.sex = sex;
            profile.user_nick = call.str("user_nick");
            profile.work_unit = call.str("work_unit");
            profile.addr = call.str("addr");
            profile.gmt_birth = call.str("gmt_birth");
            return Reply.ok("修改成功");
        });

        s.route("userinfo/changeHeadPic", true, call -> {
            String ext = call.str("fileExtName").toLowerCase();
            if (!ext.matches("png|jpg|jpeg")) {
                return Reply.fail(500, "只支持png或jpg图片");
            }
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(call.str("fileContent"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return Reply.fail(500, "图片内容为空或已损坏");
            }
            String name = "head_" + call.user.id + "_" + s.files.size() + "." + ext;
            s.files.put(name, image);
            call.user.profile.head_pic = "http://127.0.0.1:" + s.getPort() + "/files/" + name;
            return Reply.ok("头像修改成功", Collections.singletonMap("head_pic", call.user.profile.head_pic));
        });

        s.route("suggest/addSuggestInfo", true, call -> {
            String contents = call.str("contents").trim();
            if (contents.isEmpty()) {
                return Reply.fail(500, "请输入您的建议");
            }
            call.user.suggestions.add(contents);
            return Reply.ok("您的建议已提交");
        });

        s.route("logout", false, call -> {
            s.dropToken(call.token);
            Reply reply = Reply.ok("已退出登录");
            reply.responseToken = "";
            return reply;
        });
    }

    /**
     * GET app/version?versionCode=N: the newest release of the data file's appVersions, with the
     * notes of every release after N as its content (N itself when nothing newer is out); null
     * when N is missing.
     */
    static JsonObject version(HospitalServer s, String query) {
        if (query == null || !query.matches("versionCode=\\d+")) {
            return null;
        }
        int asked = Integer.parseInt(query.substring("versionCode=".length()));
        JsonObject newest = null;
        StringBuilder notes = new StringBuilder();
        for (JsonElement e : s.data.getAsJsonArray("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (release.get("versionCode").getAsInt() > asked) {
                notes.append(notes.length() > 0 ? "\n" : "").append("V").append(release.get("versionName").getAsString())
                        .append("：").append(release.get("content").getAsString());
                newest = release;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("versionCode", newest == null ? asked : newest.get("versionCode").getAsInt());
        if (newest != null) {
            reply.addProperty("versionName", newest.get("versionName").getAsString());
            reply.addProperty("content", notes.toString());
            reply.addProperty("url", "http://127.0.0.1:" + s.getPort() + "/files/yzuser-" + newest.get("versionName").getAsString() + ".apk");
        }
        return reply;
    }

    /** The app's LoginInfoBean (the password is not sent back). */
    private static JsonObject loginInfo(User user, String hospitalId) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("hospital_id", hospitalId);
        info.addProperty("name", user.profile.user_name);
        info.addProperty("contactphone", user.profile.phone);
        info.addProperty("createdate", user.createdate);
        info.addProperty("lastlogindate", user.lastlogindate);
        info.add("userInfo", HospitalServer.GSON.toJsonTree(user.profile));
        return info;
    }
}
