package server;

import com.google.gson.JsonElement;

/** Hospital records from the data file. Public: no login needed. */
class HospitalEndpoints {

    static void register(final HospitalServer s) {
        s.route("hospital/qryHospitalById", false, call -> {
            for (JsonElement hospital : s.data.getAsJsonArray("hospitals")) {
                if (hospital.getAsJsonObject().get("hospital_id").getAsString().equals(call.str("hospital_id"))) {
                    return Reply.ok("成功", hospital);
                }
            }
            return Reply.fail(500, "医院不存在");
        });
        s.route("hospital/qryHospitalAreaByHospitalId", false, call -> {
            for (JsonElement hospital : s.data.getAsJsonArray("hospitals")) {
                if (hospital.getAsJsonObject().get("hospital_id").getAsString().equals(call.str("hospital_id"))) {
                    return Reply.ok("成功", hospital.getAsJsonObject().get("hospitalAreas"));
                }
            }
            return Reply.fail(500, "医院不存在");
        });
    }
}
