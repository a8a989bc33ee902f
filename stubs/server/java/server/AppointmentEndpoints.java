// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import static server.Json.find;
import static server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bookings: the schedule of each doctor and date, subscriptions (future dates) and registrations
 * (today), their cancelling and history. A schedule is one weekly roster entry of the data file
 * (doctor, weekday, half-day, number of slots) on one date from today to today+30; its id is
 * doctor_date_code and a slot's source_no is that id and the slot's number. A slot is taken while a
 * booking that is not cancelled holds it.
 */
class AppointmentEndpoints {
    static final List<String> HALF_DAYS = Arrays.asList("上午", "中午", "下午", "夜班");
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    /** One roster entry on one date. */
    private static class Schedule {
        String id;
        LocalDate date;
        JsonObject roster;
        JsonObject doctor;
        JsonObject department;
    }

    static void register(final HospitalServer s) {
        s.settlers.put("register", order -> settle(s, order, "2"));
        s.settlers.put("subscription", order -> settle(s, order, "8"));

        s.route("schedule/qryByClinicDate", false, call -> {
            JsonObject dep = find(s.data.getAsJsonArray("departments"), "id", call.str("department_id"));
            if (dep == null) {
                return Reply.fail(5, "科室不存在");
            }
            LocalDate today = LocalDate.now();
            LocalDate from = date(call.str("start"));
            LocalDate to = date(call.str("end"));
            from = from == null || from.isBefore(today) ? today : from;
            to = to == null || to.isAfter(today.plusDays(30)) ? today.plusDays(30) : to;
            JsonArray general = new JsonArray();
            JsonArray special = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("doctors")) {
                JsonObject doctor = e.getAsJsonObject();
                if (!str(doctor, "department_id").equals(str(dep, "id"))) {
                    continue;
                }
                JsonArray sources = new JsonArray();
                JsonArray rows = new JsonArray();
                String money = "";
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                    int free = 0;
                    for (Schedule sc : schedules(s, doctor, d)) {
                        int left = sc.roster.get("slots").getAsInt() - taken(s, sc.id).size();
                        free += left;
                        money = str(sc.roster, "money");
                        JsonObject row = new JsonObject();
                        row.addProperty("scheduleId", sc.id);
                        row.addProperty("reg_date", d.toString());
                        row.addProperty("clinic_time", str(sc.roster, "clinic_time"));
                        row.addProperty("clinic_time_quantum", str(sc.roster, "start_time") + "-" + str(sc.roster, "end_time"));
                        row.addProperty("hava_no", String.valueOf(left));
                        row.addProperty("status", left > 0 ? "1" : "0");
                        row.addProperty("money", money);
                        row.addProperty("registrationTypeCode", typeCode(sc.roster));
                        row.addProperty("doctor_code", str(doctor, "doctor_code"));
                        row.addProperty("doctor_name", str(doctor, "doctor_name"));
                        row.addProperty("cli_job_title", str(doctor, "cli_job_title"));
                        row.addProperty("department_name", str(dep, "category_name"));
                        row.addProperty("hospital_area_id", str(dep, "hospital_area_id"));
                        rows.add(row);
                    }
                    JsonObject source = new JsonObject();
                    source.addProperty("clinic_date", d.toString());
                    source.addProperty("has_num", free > 0 ? "1" : "0");
                    sources.add(source);
                }
                if (rows.size() == 0) {
                    continue;
                }
                JsonObject out = new JsonObject();
                for (String key : new String[]{"doctor_id", "doctor_code", "doctor_name", "cli_job_title", "doctor_specialty", "doctor_summary", "photo", "department_id", "department_name"}) {
                    out.addProperty(key, str(doctor, key));
                }
                out.addProperty("department_address", str(dep, "category_address"));
                out.addProperty("money", money);
                out.add("scheduleSourceList", sources);
                out.add("listScheduleVo", rows);
                ("专家门诊".equals(str(doctor, "clinic_type")) ? special : general).add(out);
            }
            if (general.size() == 0 && special.size() == 0) {
                return Reply.fail(5, "该科室近期暂无排班");
            }
            JsonObject result = new JsonObject();
            result.addProperty("department_id", str(dep, "id"));
            result.addProperty("department_name", str(dep, "category_name"));
            result.addProperty("department_address", str(dep, "category_address"));
            result.addProperty("department_feature", str(dep, "department_feature"));
            result.addProperty("department_logo", "");
            result.add("doctorList", general);
            result.add("specialDoctorList", special);
            return Reply.ok("成功", result);
        });

        s.route("schedule/qrySchedule", false, call -> {
            Schedule sc = schedule(s, call.str("schedule_id"));
            if (sc == null) {
                return Reply.fail(5, "排班不存在或已过期");
            }
            JsonObject result = new JsonObject();
            for (String key : new String[]{"swList", "zwList", "xwList", "ybList", "zbList"}) {
                result.add(key, new JsonArray());
            }
            JsonArray list = result.getAsJsonArray(new String[]{"swList", "zwList", "xwList", "ybList"}[HALF_DAYS.indexOf(str(sc.roster, "clinic_time"))]);
            Set<Integer> taken = taken(s, sc.id);
            for (int seq = 1; seq <= sc.roster.get("slots").getAsInt(); seq++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("seq", String.valueOf(seq));
                slot.addProperty("source_id", sc.id + "_" + seq);
                slot.addProperty("clinic_time", str(sc.roster, "clinic_time"));
                slot.addProperty("clinic_time_quantum", quantum(sc.roster, seq));
                slot.addProperty("hava_no", taken.contains(seq) ? "0" : "1");
                slot.addProperty("doctor_id", str(sc.doctor, "doctor_code"));
                slot.addProperty("department_address", str(sc.department, "category_address"));
                slot.addProperty("department_name", str(sc.department, "category_name"));
                slot.addProperty("department_code", str(sc.department, "department_code"));
                list.add(slot);
            }
            result.addProperty("department_id", str(sc.department, "id"));
            result.addProperty("department_name", str(sc.department, "category_name"));
            return Reply.ok("成功", result);
        });

        s.route("subscription/addSubscriptionRealTime", true, call -> book(s, call, false));

        s.route("register/addRegisterRealTime", true, call -> {
            if (call.str("subscription_id").isEmpty()) {
                return book(s, call, true);
            }
            // Paying for a subscription: it becomes a registration of the slot it holds.
            for (Booking b : s.bookings) {
                if (b.owner == call.user && b.subscription_id.equals(call.str("subscription_id"))) {
                    if (b.status.equals("3")) {
                        return Reply.fail(5, "该预约已取消");
                    }
                    if (b.register_id.isEmpty()) {
                        b.register_id = "G" + b.id.substring(1);
                        b.update_date = HospitalServer.now();
                    }
                    return Reply.ok("成功", b);
                }
            }
            return Reply.fail(5, "预约记录不存在");
        });

        s.route("subscription/cancelSubscriptionRealTime", true, call -> cancel(s, call, true));
        s.route("register/cancelRegisterRealTime", true, call -> cancel(s, call, false));

        s.route("register/queryOrderFrmHisRealTime", true, call -> {
            String patientId = call.str("patient_id");
            if (!patientId.isEmpty() && PatientEndpoints.find(call.user, patientId) == null) {
                return Reply.fail(5, "就诊人不存在");
            }
            String start = call.str("start_date");
            String end = call.str("end_date").isEmpty() ? "9999-12-31" : call.str("end_date");
            List<Booking> list = new ArrayList<>();
            for (Booking b : s.bookings) {
                if (b.owner == call.user && (patientId.isEmpty() || b.patient_id.equals(patientId))
                        && b.clinic_date.compareTo(start) >= 0 && b.clinic_date.compareTo(end) <= 0) {
                    list.add(b);
                }
            }
            Collections.reverse(list);
            return Reply.list(list);
        });

        s.route("register/queryRegSubDetailById", true, call -> {
            String id = call.str("id");
            for (Booking b : s.bookings) {
                if (b.owner == call.user && !id.isEmpty() && (id.equals(b.id) || id.equals(b.register_id) || id.equals(b.subscription_id))) {
                    return Reply.ok("成功", b);
                }
            }
            return Reply.fail(5, "记录不存在");
        });
    }

    /**
     * The bookings of one department on one date (yyyy-MM-dd) that are not cancelled, by half-day
     * and slot number: the day's registrations that QueueEndpoints reads.
     */
    static List<Booking> registrations(HospitalServer s, String departmentId, String date) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : s.bookings) {
            if (b.department_id.equals(departmentId) && b.clinic_date.equals(date) && !b.status.equals("3")) {
                list.add(b);
            }
        }
        list.sort((a, b) -> a.clinic_time.equals(b.clinic_time)
                ? Integer.parseInt(a.source_order) - Integer.parseInt(b.source_order) : a.clinic_time.compareTo(b.clinic_time));
        return list;
    }

    /**
     * Takes the slot of source_no for the patient: a registration for today, else a subscription.
     * A patient with a booking in the department from today on is refused with code 2 (1 when it
     * is paid) and that booking's id as the message, as the time screen expects; other refusals
     * are code 5 with the message it shows.
     */
    private static Reply book(HospitalServer s, Call call, boolean register) {
        Patient patient = PatientEndpoints.find(call.user, call.str("patient_id"));
        if (patient == null) {
            return Reply.fail(5, "就诊人不存在");
        }
        String source = call.str("source_no");
        int cut = source.lastIndexOf('_');
        Schedule sc = cut < 0 ? null : schedule(s, source.substring(0, cut));
        int seq = sc == null ? 0 : number(source.substring(cut + 1));
        if (sc == null || seq < 1 || seq > sc.roster.get("slots").getAsInt()) {
            return Reply.fail(5, "号源不存在或已过期");
        }
        LocalDate today = LocalDate.now();
        if (register != sc.date.equals(today)) {
            return Reply.fail(5, register ? "当日挂号只能挂今天的号" : "预约只能选择明天及以后的号源");
        }
        for (Booking b : s.bookings) {
            if (b.patient_id.equals(patient.patient_id) && b.department_id.equals(str(sc.department, "id"))
                    && !b.status.equals("3") && b.clinic_date.compareTo(today.toString()) >= 0) {
                return Reply.fail(b.status.equals("2") || b.status.equals("8") ? 1 : 2, b.id);
            }
        }
        if (taken(s, sc.id).contains(seq)) {
            return Reply.fail(5, "该号源已被预约，请选择其他时间");
        }
        String n = String.format("%06d", s.bookings.size() + 1);
        Booking b = new Booking();
        b.owner = call.user;
        b.id = "B" + n;
        b.type = register ? "2" : "1";
        b.status = register ? "1" : "7";
        b.subscription_id = register ? "" : "S" + n;
        b.register_id = register ? "G" + n : "";
        b.trade_no = "RT" + today.toString().replace("-", "") + n;
        b.patient_id = patient.patient_id;
        b.real_name = patient.real_name;
        b.id_card = patient.id_card;
        b.sex = gender(patient.id_card);
        b.patient_gender = b.sex;
        b.age = age(patient.id_card, today);
        b.patient_his_no = patient.his_no == null ? "" : patient.his_no;
        b.patient_pat_no = b.patient_his_no;
        JsonObject hospital = s.data.getAsJsonArray("hospitals").get(0).getAsJsonObject();
        JsonObject area = find(hospital.getAsJsonArray("hospitalAreas"), "hospital_area_id", str(sc.department, "hospital_area_id"));
        b.hospital_id = str(hospital, "hospital_id");
        b.hospital_name = str(hospital, "hospital_name");
        b.hospital_area_id = str(sc.department, "hospital_area_id");
        b.hospital_area_name = area == null ? "" : str(area, "area_name");
        b.area_name = b.hospital_area_name;
        b.department_id = str(sc.department, "id");
        b.department_code = str(sc.department, "department_code");
        b.department_name = str(sc.department, "category_name");
        b.department_address = str(sc.department, "category_address");
        b.clinic_address = b.department_address;
        b.number_addr = b.department_address;
        b.registration_address = b.department_address;
        b.doctor_id = str(sc.doctor, "doctor_id");
        b.doctor_code = str(sc.doctor, "doctor_code");
        b.doctor_name = str(sc.doctor, "doctor_name");
        b.clinic_type = str(sc.roster, "registration_type");
        b.registration_type = "专家门诊".equals(b.clinic_type) ? "clinic_specialist" : "clinic_general";
        b.registrationTypeCode = typeCode(sc.roster);
        b.schedule_id = sc.id;
        b.source_no = source;
        b.source_order = String.valueOf(seq);
        b.clinic_date = sc.date.toString();
        b.clinic_week = "周" + WEEK[sc.date.getDayOfWeek().getValue() - 1];
        b.clinic_time = String.valueOf(HALF_DAYS.indexOf(str(sc.roster, "clinic_time")) + 1);
        b.clinic_time_quantum = str(sc.roster, "start_time") + "-" + str(sc.roster, "end_time");
        b.sub_time_quantum = quantum(sc.roster, seq);
        b.sub_diagnostic_fee = str(sc.roster, "money");
        b.create_date = HospitalServer.now();
        b.update_date = b.create_date;
        s.bookings.add(b);
        return Reply.ok(register ? "挂号成功" : "预约成功", b);
    }

    private static Reply cancel(HospitalServer s, Call call, boolean subscription) {
        for (Booking b : s.bookings) {
            if (b.owner == call.user && !call.str("trade_no").isEmpty() && b.trade_no.equals(call.str("trade_no"))) {
                if (subscription == b.subscription_id.isEmpty()) {
                    return Reply.fail(5, subscription ? "该记录是挂号，请取消挂号" : "该记录是预约，请取消预约");
                }
                if (b.status.equals("3")) {
                    return Reply.fail(5, "该记录已取消");
                }
                if (b.clinic_date.compareTo(LocalDate.now().toString()) < 0 || b.status.equals("0")) {
                    return Reply.fail(5, "已过就诊日期，不能取消");
                }
                b.status = "3";
                b.cancel_time = HospitalServer.now();
                b.update_date = b.cancel_time;
                return Reply.ok("取消成功", b);
            }
        }
        return Reply.fail(5, "记录不存在");
    }

    /** A paid order of a booking (biz_id = its register_id): the registration is paid. */
    private static void settle(HospitalServer s, JsonObject order, String status) {
        for (Booking b : s.bookings) {
            if (!b.register_id.isEmpty() && b.register_id.equals(str(order, "biz_id")) && !b.status.equals("3")) {
                b.status = status;
                b.update_date = HospitalServer.now();
            }
        }
    }

    /** The schedule of that id, if its doctor works then and the date is from today to today+30. */
    private static Schedule schedule(HospitalServer s, String id) {
        String[] parts = id.split("_");
        if (parts.length != 3) {
            return null;
        }
        JsonObject doctor = find(s.data.getAsJsonArray("doctors"), "doctor_code", parts[0]);
        LocalDate date = date(parts[1]);
        LocalDate today = LocalDate.now();
        if (doctor == null || date == null || date.isBefore(today) || date.isAfter(today.plusDays(30))) {
            return null;
        }
        for (Schedule sc : schedules(s, doctor, date)) {
            if (sc.id.equals(id)) {
                return sc;
            }
        }
        return null;
    }

    /** The doctor's roster entries on that date's weekday. */
    private static List<Schedule> schedules(HospitalServer s, JsonObject doctor, LocalDate date) {
        List<Schedule> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("rosters")) {
            JsonObject roster = e.getAsJsonObject();
            if (str(roster, "doctor_id").equals(str(doctor, "doctor_id"))
                    && str(roster, "week").equals(String.valueOf(date.getDayOfWeek().getValue()))) {
                Schedule sc = new Schedule();
                sc.roster = roster;
                sc.doctor = doctor;
                sc.date = date;
                sc.department = find(s.data.getAsJsonArray("departments"), "id", str(roster, "department_id"));
                sc.id = str(doctor, "doctor_code") + "_" + date + "_" + (HALF_DAYS.indexOf(str(roster, "clinic_time")) + 1);
                list.add(sc);
            }
        }
        return list;
    }

    private static Set<Integer> taken(HospitalServer s, String scheduleId) {
        Set<Integer> taken = new HashSet<>();
        for (Booking b : s.bookings) {
            if (b.schedule_id.equals(scheduleId) && !b.status.equals("3")) {
                taken.add(Integer.parseInt(b.source_order));
            }
        }
        return taken;
    }

    /** The time of slot seq: the half-day from start_time to end_time cut into equal parts. */
    private static String quantum(JsonObject roster, int seq) {
        int start = minutes(str(roster, "start_time"));
        int length = (minutes(str(roster, "end_time")) - start) / roster.get("slots").getAsInt();
        return clock(start + (seq - 1) * length) + "-" + clock(start + seq * length);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static String clock(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String typeCode(JsonObject roster) {
        return "专家门诊".equals(str(roster, "registration_type")) ? "1" : "2";
    }

    private static String gender(String idCard) {
        return idCard != null && idCard.length() == 18 ? ((idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "";
    }

    private static String age(String idCard, LocalDate today) {
        LocalDate birth = idCard != null && idCard.length() == 18
                ? date(idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14)) : null;
        return birth == null ? "" : String.valueOf(Period.between(birth, today).getYears());
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
