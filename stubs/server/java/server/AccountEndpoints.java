package server;

import com.google.gson.JsonObject;

/**
 * Accounts: SMS codes (info_type "1" register, "2" reset password, "3" change mobile), register,
 * login, password reset and logout.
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

        s.route("logout", false, call -> {
            s.dropToken(call.token);
            Reply reply = Reply.ok("已退出登录");
            reply.responseToken = "";
            return reply;
        });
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
