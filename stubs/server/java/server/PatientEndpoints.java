// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The patients of the logged-in user: at most 5, one of them the default. Adding or editing one
 * needs the SMS code sent by sendCodeYd to the phone typed in. A patient whose ID card is in the
 * hospital's records (patientRecords in the data file) takes the record's patient_id and is
 * verified by a second code, sent to the phone on file; verification gives it the record's his_no
 * and card. Until then its his_no is "" (未认证).
 */
class PatientEndpoints {
    private static final int MAX = 5;

    static void register(final HospitalServer s) {
        final int[] nextId = {2001};

        s.route("patient/patientList", true, call -> Reply.list(call.user.patients));

        s.route("patient/sendCodeYd", true, call -> {
            String phone = call.str("phone");
            if (!phone.matches("^1\\d{10}$")) {
                return Reply.fail(500, "请输入正确的手机号");
            }
            if (!call.str("patient_id").isEmpty() && find(call.user, call.str("patient_id")) == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            s.sendSms(phone, "patient");
            return Reply.ok("验证码已发送");
        });

        // flag "0": add (code "1" when the record's phone must confirm it); "1": after that
        // confirmation; "": edit.
        s.route("patient/updatePatient", true, call -> {
            String flag = call.str("flag");
            String phone = call.str("phone");
            String idCard = call.str("id_card");
            if (!s.checkCode(phone, "patient", call.str("verification_code"))) {
                return Reply.fail(500, "验证码错误");
            }
            JsonObject record = record(s, idCard);
            if (record != null && !text(record, "real_name").equals(call.str("real_name"))) {
                return Reply.fail(500, "姓名与身份证号不符");
            }
            String code = "0";
            Patient p;
            if (flag.equals("0")) {
                if (byIdCard(call.user, idCard) != null) {
                    return Reply.fail(500, "该就诊人已添加");
                }
                if (call.user.patients.size() >= MAX) {
                    return Reply.fail(500, "最多只能添加" + MAX + "个就诊人");
                }
                p = new Patient();
                p.patient_id = record != null ? text(record, "patient_id") : "P" + nextId[0]++;
                p.hospital_id = call.str("hospital_id");
                p.create_date = HospitalServer.now();
                if (record != null) {
                    p.gender = text(record, "gender");
                    p.birthday = text(record, "birthday");
                    s.sendSms(text(record, "phone"), "empi");
                    code = "1";
                }
                call.user.patients.add(p);
            } else if (flag.equals("1")) {
                p = byIdCard(call.user, idCard);
                if (p == null || p.his_no.isEmpty() || !p.his_no.equals(call.str("his_no"))) {
                    return Reply.fail(500, "就诊人未认证");
                }
            } else {
                p = find(call.user, call.str("patient_id"));
                if (p == null) {
                    return Reply.fail(500, "就诊人不存在");
                }
                if (!p.id_card.equals(idCard)) {
                    p.his_no = "";
                    p.patient_card = "";
                }
            }
            p.relationship = call.str("relationship");
            p.real_name = call.str("real_name");
            p.id_card = idCard;
            p.phone = phone;
            p.card_type = call.str("card_type");
            p.update_date = HospitalServer.now();
            setDefault(call.user, p, call.str("is_default").equals("true"));
            if (code.equals("0")) {
                s.useCode(phone, "patient");
            }
            JsonObject reply = HospitalServer.GSON.toJsonTree(p).getAsJsonObject();
            reply.addProperty("code", code);
            if (code.equals("1")) {
                reply.addProperty("phone", text(record, "phone"));
            }
            return Reply.ok(code.equals("0") ? "保存成功" : "验证码已发送至档案预留手机", reply);
        });

        s.route("patient/resendEmpiCodeYd", true, call -> {
            JsonObject record = record(s, call.str("id_card"));
            if (record == null || !text(record, "real_name").equals(call.str("real_name"))) {
                return Reply.fail(500, "未查询到该就诊人在本院的档案");
            }
            if (!call.str("patient_id").isEmpty() && find(call.user, call.str("patient_id")) == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            s.sendSms(text(record, "phone"), "empi");
            JsonObject reply = new JsonObject();
            reply.addProperty("phone", text(record, "phone"));
            return Reply.ok("验证码已发送", reply);
        });

        s.route("patient/confirmPatientVerifyYd", true, call -> {
            String idCard = call.str("id_card");
            JsonObject record = record(s, idCard);
            if (record == null || !text(record, "real_name").equals(call.str("real_name"))) {
                return Reply.fail(500, "未查询到该就诊人在本院的档案");
            }
            if (!s.checkCode(text(record, "phone"), "empi", call.str("empiCode"))) {
                return Reply.fail(500, "验证码错误");
            }
            Patient p = call.str("patient_id").isEmpty() ? byIdCard(call.user, idCard) : find(call.user, call.str("patient_id"));
            if (p == null || !p.id_card.equals(idCard)) {
                return Reply.fail(500, "就诊人不存在");
            }
            s.useCode(text(record, "phone"), "empi");
            p.his_no = text(record, "his_no");
            p.patient_card = text(record, "patient_card");
            return Reply.ok("认证成功", p);
        });

        s.route("patient/updateDefaultPatient", true, call -> {
            Patient p = find(call.user, call.str("patient_id"));
            if (p == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            setDefault(call.user, p, true);
            return Reply.ok("设置成功");
        });

        s.route("patient/delPatient", true, call -> {
            Patient p = find(call.user, call.str("patient_id"));
            if (p == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            if ("本人".equals(p.relationship)) {
                return Reply.fail(500, "本人无法删除");
            }
            call.user.patients.remove(p);
            if (p.is_default && !call.user.patients.isEmpty()) {
                call.user.patients.get(0).is_default = true;
            }
            return Reply.ok("删除成功");
        });

        s.route("patient/qryPatientRealTime", true, call -> {
            Patient p = find(call.user, call.str("patient_id"));
            return p == null ? Reply.fail(500, "就诊人不存在") : Reply.ok("成功", p);
        });

        s.route("patient/qryPatientCardByIdCard", true, call -> {
            JsonObject record = record(s, call.str("id_card"));
            if (record == null || !text(record, "real_name").equals(call.str("real_name"))) {
                return Reply.fail(500, "未查询到就诊卡");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("patientCard", text(record, "patient_card"));
            return Reply.ok("成功", reply);
        });
    }

    /** The user's patient of that id, or null. */
    static Patient find(User user, String patientId) {
        for (Patient p : user.patients) {
            if (p.patient_id.equals(patientId)) {
                return p;
            }
        }
        return null;
    }

    private static Patient byIdCard(User user, String idCard) {
        for (Patient p : user.patients) {
            if (p.id_card.equals(idCard)) {
                return p;
            }
        }
        return null;
    }

    /** The hospital's record of that ID card, or null. */
    static JsonObject record(HospitalServer s, String idCard) {
        for (JsonElement e : s.data.getAsJsonArray("patientRecords")) {
            if (text(e.getAsJsonObject(), "id_card").equals(idCard)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    /** Makes p the default (or not); the user keeps exactly one default. */
    private static void setDefault(User user, Patient p, boolean on) {
        boolean any = false;
        for (Patient o : user.patients) {
            o.is_default = on ? o == p : o.is_default && o != p;
            any |= o.is_default;
        }
        if (!any) {
            user.patients.get(0).is_default = true;
        }
    }
}
