// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        s.route("department/qryAllDepartmentRealTime", false, call -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("departments")) {
                JsonObject dep = e.getAsJsonObject();
                if ((call.str("hospital_area_id").isEmpty() || call.str("hospital_area_id").equals(dep.get("hospital_area_id").getAsString()))
                        && dep.get("category_name").getAsString().contains(call.str("department_name"))) {
                    list.add(dep);
                }
            }
            return Reply.list(list);
        });
        s.route("doctor/qryDoctorsByDepartmentId", false, call -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("doctors")) {
                JsonObject doc = e.getAsJsonObject();
                String text = call.str("search_condition");
                if ((call.str("department_id").isEmpty() || call.str("department_id").equals(doc.get("department_id").getAsString()))
                        && (doc.get("doctor_name").getAsString().contains(text) || doc.get("doctor_specialty").getAsString().contains(text))) {
                    list.add(doc);
                }
            }
            return Reply.list(list);
        });
        s.route("content/queryCategories", false, call -> Reply.list(matching(s, "columns", "hospital_id", call.str("hospital_id"), "")));
        s.route("content/queryNews", false, call -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : matching(s, "news", "category_id", call.str("category_id"), "")) {
                if (e.getAsJsonObject().get("status").getAsString().equals(call.str("status"))) {
                    list.add(e);
                }
            }
            return Reply.list(page(list, call));
        });
        s.route("department/queryItemList", false, call -> Reply.list(page(matching(s, "chargeItems", "item_name", "", call.str("item_name")), call)));
        s.route("drugInfo/drugInfoList", false, call -> Reply.list(page(matching(s, "drugs", "name", "", call.str("search_condition")), call)));
        s.route("medicalTechInfo/medicalTechInfoList", false, call -> Reply.list(page(matching(s, "medicalTechs", "name", "", call.str("search_condition")), call)));
        s.route("department/qryDeptIntroduce", false, call -> {
            List<JsonElement> found = matching(s, "departments", "id", call.str("department_id"), "");
            if (found.isEmpty() || call.str("department_id").isEmpty()) {
                return Reply.fail(500, "科室不存在");
            }
            JsonObject dep = found.get(0).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("department_id", dep.get("id"));
            info.add("department_name", dep.get("category_name"));
            info.add("department_address", dep.get("category_address"));
            info.add("department_summary", dep.get("category_desc"));
            for (String key : new String[]{"department_code", "department_feature", "dep_phone", "sort_no", "hospital_area_id"}) {
                info.add(key, dep.get(key));
            }
            return Reply.ok("成功", info);
        });
        s.route("schedule/qryScheduleTablesByDept", false, call -> {
            List<JsonObject> tables = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("departments")) {
                JsonObject dep = e.getAsJsonObject();
                JsonArray doctors = new JsonArray();
                for (int day = 0; day < 7; day++) {
                    LocalDate date = LocalDate.now().plusDays(day);
                    for (JsonElement r : matching(s, "rosters", "department_id", dep.get("id").getAsString(), "")) {
                        JsonObject roster = r.getAsJsonObject();
                        if (roster.get("week").getAsInt() != date.getDayOfWeek().getValue()) {
                            continue;
                        }
                        JsonObject doctor = matching(s, "doctors", "doctor_id", roster.get("doctor_id").getAsString(), "").get(0).getAsJsonObject();
                        JsonObject cell = new JsonObject();
                        cell.addProperty("clinic_date", date.toString());
                        cell.addProperty("clinic_week", WEEK[date.getDayOfWeek().getValue() - 1]);
                        cell.add("clinic_time", roster.get("clinic_time"));
                        cell.add("resource_id", roster.get("doctor_id"));
                        for (String key : new String[]{"doctor_id", "doctor_code", "doctor_name", "cli_job_title"}) {
                            cell.add(key, doctor.get(key));
                        }
                        doctors.add(cell);
                    }
                }
                JsonObject table = new JsonObject();
                table.add("department_id", dep.get("id"));
                table.add("department_name", dep.get("category_name"));
                table.add("department_code", dep.get("department_code"));
                table.add("list", doctors);
                tables.add(table);
            }
            return Reply.list(tables);
        });
        s.route("smartGuide/getPartList", false, call -> {
            List<JsonElement> parts = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("triage")) {
                String gender = e.getAsJsonObject().get("suit_gender").getAsString();
                if (call.str("suit_gender").equals("3") || gender.equals("3") || gender.equals(call.str("suit_gender"))) {
                    parts.add(e);
                }
            }
            return Reply.ok("成功", Collections.singletonMap("partList", parts));
        });
        s.route("smartGuide/queryOutpatientSource", false, call -> {
            for (JsonElement p : s.data.getAsJsonArray("triage")) {
                for (JsonElement sy : p.getAsJsonObject().getAsJsonArray("symptomList")) {
                    if (!sy.getAsJsonObject().get("symptom_id").getAsString().equals(call.str("symptom_id"))) {
                        continue;
                    }
                    List<JsonObject> sources = new ArrayList<>();
                    for (JsonElement id : sy.getAsJsonObject().getAsJsonArray("department_ids")) {
                        JsonObject dep = matching(s, "departments", "id", id.getAsString(), "").get(0).getAsJsonObject();
                        int slots = 0;
                        int left = 0;
                        String first = "";
                        for (int day = 0; day < 7; day++) {
                            LocalDate date = LocalDate.now().plusDays(day);
                            int daySlots = 0;
                            for (JsonElement r : matching(s, "rosters", "department_id", id.getAsString(), "")) {
                                if (r.getAsJsonObject().get("week").getAsInt() == date.getDayOfWeek().getValue()) {
                                    daySlots += r.getAsJsonObject().get("slots").getAsInt();
                                }
                            }
                            int dayLeft = daySlots - AppointmentEndpoints.registrations(s, id.getAsString(), date.toString()).size();
                            first = first.isEmpty() && dayLeft > 0 ? date.toString() : first;
                            slots += daySlots;
                            left += dayLeft;
                        }
                        JsonObject source = new JsonObject();
                        source.add("department_id", dep.get("id"));
                        source.add("department_name", dep.get("category_name"));
                        source.add("department_address", dep.get("category_address"));
                        source.addProperty("hospital_id", call.str("hospital_id"));
                        source.addProperty("source", String.valueOf(slots));
                        source.addProperty("left_source", String.valueOf(left));
                        source.addProperty("has_source", left > 0 ? "1" : "0");
                        source.addProperty("clinic_date", first);
                        sources.add(source);
                    }
                    return Reply.ok("成功", Collections.singletonMap("outpatientSourceList", sources));
                }
            }
            return Reply.fail(500, "症状不存在");
        });
    }

    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** The entries of a data key whose field equals value ("" for any) and whose searchField contains text. */
    static List<JsonElement> matching(HospitalServer s, String key, String field, String value, String text) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if ((value.isEmpty() || value.equals(o.get(field).getAsString())) && o.get(field).getAsString().contains(text)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Page pageNumber (from 1) of pageSize entries; a request without paging gets all. */
    static List<JsonElement> page(List<JsonElement> list, Call call) {
        if (call.pageSize <= 0) {
            return list;
        }
        int from = Math.min(list.size(), Math.max(0, call.pageNumber - 1) * call.pageSize);
        return list.subList(from, Math.min(list.size(), from + call.pageSize));
    }
}
