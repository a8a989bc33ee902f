// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Department queues and the user's queue reminders, from today's registrations. A queue is one
 * session of the rosters today (a doctor's half-day); its patients are called in the order of
 * their numbers, so the first number not yet seen (status "0") is the one being served and the
 * others wait.
 */
class QueueEndpoints {

    static void register(final HospitalServer s) {
        // params: the department (DepartmentCategory.params).
        s.route("queueRemind/queryQueueInformation", false, call -> {
            JsonObject dep = null;
            for (JsonElement e : s.data.getAsJsonArray("departments")) {
                if (e.getAsJsonObject().get("params").getAsString().equals(call.str("params"))) {
                    dep = e.getAsJsonObject();
                }
            }
            if (dep == null) {
                return Reply.fail(500, "科室不存在");
            }
            if (!call.str("hospital_area_id").isEmpty() && !call.str("hospital_area_id").equals(dep.get("hospital_area_id").getAsString())) {
                return Reply.fail(500, "该院区没有此科室");
            }
            String today = LocalDate.now().toString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("rosters")) {
                JsonObject roster = e.getAsJsonObject();
                if (!roster.get("department_id").getAsString().equals(dep.get("id").getAsString())
                        || !roster.get("week").getAsString().equals(String.valueOf(LocalDate.now().getDayOfWeek().getValue()))) {
                    continue;
                }
                List<Booking> waiting = waiting(s, dep.get("id").getAsString(), roster.get("doctor_id").getAsString(),
                        String.valueOf(AppointmentEndpoints.HALF_DAYS.indexOf(roster.get("clinic_time").getAsString()) + 1));
                JsonObject queue = new JsonObject();
                queue.addProperty("hospital_id", call.str("hospital_id"));
                queue.addProperty("department_id", dep.get("id").getAsString());
                queue.addProperty("queue_type", doctorName(s, roster.get("doctor_id").getAsString()) + "（" + roster.get("registration_type").getAsString() + "）");
                queue.addProperty("date", today + " " + roster.get("clinic_time").getAsString());
                queue.addProperty("nownum", waiting.isEmpty() ? "0" : waiting.get(0).source_order);
                queue.addProperty("waiting_person", String.valueOf(Math.max(0, waiting.size() - 1)));
                queue.addProperty("updateTime", HospitalServer.now());
                list.add(queue);
            }
            return Reply.list(list);
        });

        // The user's registrations of today that are still in a queue, with the number now served.
        s.route("queueRemind/getQueueRemindRecord", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (Booking b : s.bookings) {
                if (b.owner != call.user || !b.clinic_date.equals(LocalDate.now().toString()) || b.status.equals("3") || b.status.equals("0")) {
                    continue;
                }
                List<Booking> waiting = waiting(s, b.department_id, b.doctor_id, b.clinic_time);
                JsonObject remind = new JsonObject();
                remind.addProperty("queue_id", b.id);
                remind.addProperty("attention_id", b.register_id);
                remind.addProperty("attention_num", b.source_order);
                remind.addProperty("attention_quenownum", waiting.get(0).source_order);
                remind.addProperty("attention_realname", b.real_name);
                remind.addProperty("attention_docname", b.doctor_name);
                remind.addProperty("attention_depname", b.department_name);
                remind.addProperty("attention_patcard", b.patient_his_no);
                remind.addProperty("attention_phone", call.user.profile.phone);
                remind.addProperty("attention_userid", call.user.id);
                remind.addProperty("attention_status", "1");
                remind.addProperty("hospital_id", b.hospital_id);
                remind.addProperty("create_date", b.create_date);
                remind.addProperty("update_date", HospitalServer.now());
                list.add(remind);
            }
            return Reply.list(list);
        });
    }

    /** Today's registrations of one session (clinic_time "1" to "4") that are not yet seen, by number. */
    private static List<Booking> waiting(HospitalServer s, String departmentId, String doctorId, String clinicTime) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : AppointmentEndpoints.registrations(s, departmentId, LocalDate.now().toString())) {
            if (b.doctor_id.equals(doctorId) && b.clinic_time.equals(clinicTime) && !b.status.equals("0")) {
                list.add(b);
            }
        }
        return list;
    }

    private static String doctorName(HospitalServer s, String doctorId) {
        for (JsonElement e : s.data.getAsJsonArray("doctors")) {
            if (e.getAsJsonObject().get("doctor_id").getAsString().equals(doctorId)) {
                return e.getAsJsonObject().get("doctor_name").getAsString();
            }
        }
        return "";
    }
}
