// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import static server.Json.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lab and exam reports, their PDF files and the physical-exam packages and bookings. The data file
 * keys them to the patients' hospital records by his_no; dates are days before or after today.
 */
class ReportEndpoints {

    static void register(final HospitalServer s) {
        final JsonObject reports = s.data.getAsJsonObject("reports");
        final JsonObject exams = s.data.getAsJsonObject("medicalExams");

        // One path, three answers (see ApiService): the physical-exam summary, the physical-exam
        // list or the lab and exam report list, told apart by the request's fields.
        s.route("report/reportList", true, call -> {
            if ("3".equals(call.str("report_scope"))) {
                JsonObject r = find(reports.getAsJsonArray("physical"), "report_id", call.str("medical_no"));
                if (r == null || !ownHisNos(call).contains(r.get("his_no").getAsString())) {
                    return Reply.fail(500, "体检报告不存在");
                }
                if (!"1".equals(r.get("status").getAsString())) {
                    return Reply.fail(500, "体检尚未完成，报告未出具");
                }
                List<JsonObject> list = new ArrayList<>();
                list.add(physicalResult(s, reports, r));
                return Reply.list(list);
            }
            Patient patient = ownPatient(call, call.str("patient_id"));
            if (patient == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            if (patient.his_no == null || patient.his_no.isEmpty()) {
                return Reply.fail(500, "就诊人未实名认证");
            }
            boolean physical = "3".equals(call.str("query_type"));
            if (!physical && !"1".equals(call.str("report_scope"))) {
                return Reply.fail(400, "查询参数错误");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : reports.getAsJsonArray(physical ? "physical" : "lab")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("his_no").getAsString().equals(patient.his_no)) {
                    list.add(reportBean(s, r, physical));
                }
            }
            list.sort((a, b) -> b.get("report_date").getAsString().compareTo(a.get("report_date").getAsString()));
            return Reply.list(list);
        });

        // One path, two answers: the item groups of a physical exam (report_type 3) or one report.
        s.route("report/reportDetail", true, call -> {
            boolean physical = "3".equals(call.str("report_type"));
            JsonObject r = find(reports.getAsJsonArray(physical ? "physical" : "lab"), "report_id", call.str("report_id"));
            if (r == null || !ownHisNos(call).contains(r.get("his_no").getAsString())) {
                return Reply.fail(500, "报告不存在");
            }
            if (!"1".equals(r.get("status").getAsString())) {
                return Reply.fail(500, "报告尚未出具");
            }
            return physical ? Reply.list(physicalDetails(r)) : Reply.ok("成功", reportDetail(s, r));
        });

        s.route("medicalExam/packageList", true, call -> {
            Patient patient = ownPatient(call, call.str("patient_id"));
            JsonObject record = patient == null ? null : find(s.data.getAsJsonArray("patientRecords"), "id_card", patient.id_card);
            if (record == null) {
                return Reply.fail(500, "体检人不存在或未建档");
            }
            if (call.str("marriage").isEmpty()) {
                return Reply.fail(500, "请选择婚姻状况");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : exams.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (fits(p.get("marriage").getAsString(), call.str("marriage")) && fits(p.get("gender").getAsString(), record.get("gender").getAsString())) {
                    list.add(packageBean(p));
                }
            }
            return Reply.list(list);
        });
        s.route("medicalExam/packageDetail", true, call -> {
            JsonObject p = find(exams.getAsJsonArray("packages"), "medical_exam_id", call.str("medical_exam_id"));
            if (p == null) {
                return Reply.fail(500, "套餐不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject item = packageBean(p);
                item.add("name", e.getAsJsonObject().get("name"));
                item.add("note", e.getAsJsonObject().get("note"));
                list.add(item);
            }
            return Reply.list(list);
        });
        s.route("medicalExam/schedule", true, call -> {
            JsonObject p = find(exams.getAsJsonArray("packages"), "medical_exam_id", call.str("medical_exam_id"));
            if (p == null) {
                return Reply.fail(500, "套餐不存在");
            }
            if (!fits(p.get("marriage").getAsString(), call.str("marriage"))) {
                return Reply.fail(500, "该套餐不适用于所选婚姻状况");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int d = 0; d <= 14; d++) {
                int left = p.get("daily_quota").getAsInt();
                for (JsonElement e : exams.getAsJsonArray("bookings")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("days_ahead").getAsInt() == d && b.get("medical_exam_id").equals(p.get("medical_exam_id"))
                            && "已预约".equals(b.get("subscription_status").getAsString())) {
                        left--;
                    }
                }
                // 当天不接受预约，体检中心周日不开放
                if (d == 0 || LocalDate.now().plusDays(d).getDayOfWeek().getValue() == 7) {
                    left = 0;
                }
                JsonObject day = new JsonObject();
                day.add("medical_exam_id", p.get("medical_exam_id"));
                day.add("name", p.get("name"));
                day.addProperty("schedule_date", LocalDate.now().plusDays(d).toString());
                day.addProperty("source_num", String.valueOf(Math.max(left, 0)));
                list.add(day);
            }
            return Reply.list(list);
        });
        s.route("medicalExam/mySubscriptions", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : exams.getAsJsonArray("bookings")) {
                JsonObject b = e.getAsJsonObject();
                if (ownRecordHisNos(s, call).contains(b.get("his_no").getAsString())) {
                    list.add(bookingBean(s, exams, b));
                }
            }
            list.sort((a, b) -> b.get("schedule_date").getAsString().compareTo(a.get("schedule_date").getAsString()));
            return Reply.list(list);
        });
        s.route("medicalExam/examCancelSubscription", true, call -> {
            JsonObject b = find(exams.getAsJsonArray("bookings"), "subscription_id", call.str("subscription_id"));
            if (b == null || !ownRecordHisNos(s, call).contains(b.get("his_no").getAsString())) {
                return Reply.fail(500, "预约不存在");
            }
            JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "his_no", b.get("his_no").getAsString());
            if (!record.get("id_card").getAsString().equals(call.str("patient_id_card")) || !record.get("real_name").getAsString().equals(call.str("patient_name"))) {
                return Reply.fail(500, "体检人信息不符");
            }
            if (!"已预约".equals(b.get("subscription_status").getAsString())) {
                return Reply.fail(500, "该预约" + b.get("subscription_status").getAsString() + "，不能取消");
            }
            if (b.get("days_ahead").getAsInt() < 1) {
                return Reply.fail(500, "体检当天及之后不能取消预约");
            }
            b.addProperty("subscription_status", "已取消");
            if ("已支付".equals(b.get("pay_status").getAsString())) {
                b.addProperty("pay_status", "已退款");
            }
            return Reply.ok("取消成功", bookingBean(s, exams, b));
        });
    }

    /** The logged-in user's patient of that id, or null. */
    private static Patient ownPatient(Call call, String patientId) {
        for (Patient p : call.user.patients) {
            if (p.patient_id.equals(patientId)) {
                return p;
            }
        }
        return null;
    }

    /** The his_no of the user's verified patients. */
    private static Set<String> ownHisNos(Call call) {
        Set<String> set = new HashSet<>();
        for (Patient p : call.user.patients) {
            if (p.his_no != null && !p.his_no.isEmpty()) {
                set.add(p.his_no);
            }
        }
        return set;
    }

    /** The his_no of the hospital records that carry the ID card of one of the user's patients. */
    private static Set<String> ownRecordHisNos(HospitalServer s, Call call) {
        Set<String> set = new HashSet<>();
        for (Patient p : call.user.patients) {
            JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "id_card", p.id_card);
            if (record != null) {
                set.add(record.get("his_no").getAsString());
            }
        }
        return set;
    }

    /** A package's rule ("不限" or one value) admits that value; an empty value asks for all. */
    private static boolean fits(String rule, String value) {
        return "不限".equals(rule) || value.isEmpty() || rule.equals(value);
    }

    private static String date(JsonObject r, String daysKey, int sign) {
        return LocalDate.now().plusDays(sign * r.get(daysKey).getAsLong()).toString();
    }

    private static String age(JsonObject record, String on) {
        return String.valueOf(Period.between(LocalDate.parse(record.get("birthday").getAsString()), LocalDate.parse(on)).getYears());
    }

    private static String areaName(HospitalServer s, String areaId) {
        for (JsonElement e : s.data.getAsJsonArray("hospitals").get(0).getAsJsonObject().getAsJsonArray("hospitalAreas")) {
            if (e.getAsJsonObject().get("hospital_area_id").getAsString().equals(areaId)) {
                return e.getAsJsonObject().get("area_name").getAsString();
            }
        }
        return "";
    }

    /** 偏高 / 偏低 / 正常 from a numeric result and an "a-b" reference range; "" when not numeric. */
    static String level(String result, String reference) {
        String[] range = reference.split("-");
        try {
            double v = Double.parseDouble(result);
            if (range.length == 2) {
                return v < Double.parseDouble(range[0]) ? "偏低" : v > Double.parseDouble(range[1]) ? "偏高" : "正常";
            }
        } catch (NumberFormatException e) {
            // a text result
        }
        return "";
    }

    private static JsonObject reportBean(HospitalServer s, JsonObject r, boolean physical) {
        JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "his_no", r.get("his_no").getAsString());
        JsonObject bean = new JsonObject();
        bean.add("report_id", r.get("report_id"));
        bean.addProperty("report_date", date(r, "days_ago", -1));
        bean.add("status", r.get("status"));
        bean.addProperty("showDetail", "1".equals(r.get("status").getAsString()) ? "1" : "0");
        bean.addProperty("showMsg", "0");
        bean.add("real_name", record.get("real_name"));
        bean.addProperty("age", age(record, date(r, "days_ago", -1)));
        bean.addProperty("report_scope", physical ? "3" : "1");
        bean.addProperty("report_type", physical ? "3" : r.get("report_type").getAsString());
        bean.add("report_name", physical ? r.get("item_name") : r.get("report_name"));
        bean.addProperty("hospital_area_name", physical ? "" : areaName(s, r.get("hospital_area_id").getAsString()));
        return bean;
    }

    private static JsonObject reportDetail(HospitalServer s, JsonObject r) {
        JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "his_no", r.get("his_no").getAsString());
        JsonObject bean = new JsonObject();
        bean.add("report_name", r.get("report_name"));
        bean.add("inspect_name", r.get("inspect_name"));
        bean.addProperty("report_date", date(r, "days_ago", -1));
        bean.addProperty("inspect_date", date(r, "days_ago", -1));
        bean.add("real_name", record.get("real_name"));
        bean.add("gender", record.get("gender"));
        bean.addProperty("age", age(record, date(r, "days_ago", -1)));
        JsonArray items = new JsonArray();
        int abnormal = 0;
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("inspect_content", i.get("inspect_content"));
            item.addProperty("inspect_result", i.get("inspect_result").getAsString() + " " + i.get("unit").getAsString());
            item.add("reference", i.get("reference"));
            item.add("sample", r.get("sample"));
            item.addProperty("resultLev", level(i.get("inspect_result").getAsString(), i.get("reference").getAsString()));
            if (item.get("resultLev").getAsString().startsWith("偏")) {
                abnormal++;
            }
            items.add(item);
        }
        bean.add("itemList", items);
        bean.addProperty("report_message", r.has("finding") ? r.get("finding").getAsString() : "共" + items.size() + "项，异常" + abnormal + "项");
        bean.addProperty("report_result", r.has("result") ? r.get("result").getAsString() : abnormal == 0 ? "未见异常" : "异常" + abnormal + "项");
        s.files.put(pdfName(r), pdf(r));
        bean.addProperty("pdfPath", "http://127.0.0.1:" + s.getPort() + "/files/" + pdfName(r));
        return bean;
    }

    /** The summary of a physical exam: every result outside its range with its advice. */
    private static JsonObject physicalResult(HospitalServer s, JsonObject reports, JsonObject r) {
        JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "his_no", r.get("his_no").getAsString());
        JsonObject bean = new JsonObject();
        bean.add("item_name", r.get("item_name"));
        bean.add("real_name", record.get("real_name"));
        bean.add("gender", record.get("gender"));
        bean.addProperty("age", age(record, date(r, "days_ago", -1)));
        bean.addProperty("check_date", date(r, "days_ago", -1));
        bean.add("chiefDoctor", r.get("chiefDoctor"));
        JsonArray itemList = new JsonArray();
        StringBuilder advice = new StringBuilder();
        int count = 0;
        for (JsonElement g : r.getAsJsonArray("items")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("subs")) {
                JsonObject sub = e.getAsJsonObject();
                count++;
                String level = level(sub.get("realresult").getAsString(), sub.get("referprint").getAsString());
                if (level.startsWith("偏")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("conclusion_item", sub.get("subproject").getAsString() + level);
                    item.addProperty("describe", "结果" + sub.get("realresult").getAsString() + "，参考范围" + sub.get("referprint").getAsString());
                    JsonElement a = reports.getAsJsonObject("advice").get(sub.get("subproject").getAsString());
                    item.addProperty("adviceItem", a == null ? "请咨询医生" : a.getAsString());
                    advice.append(item.get("adviceItem").getAsString());
                    itemList.add(item);
                }
            }
        }
        bean.add("itemList", itemList);
        bean.addProperty("conclusion", "本次体检共" + count + "项，异常" + itemList.size() + "项");
        bean.addProperty("report_advice", advice.toString());
        return bean;
    }

    private static List<JsonObject> physicalDetails(JsonObject r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : r.getAsJsonArray("items")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.add("inspect_item_name", group.get("name"));
            bean.add("inspect_item_doctor", group.get("doctor"));
            bean.addProperty("inspect_item_date", date(r, "days_ago", -1));
            JsonArray subs = new JsonArray();
            List<String> abnormal = new ArrayList<>();
            for (JsonElement e : group.getAsJsonArray("subs")) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                String level = level(sub.get("realresult").getAsString(), sub.get("referprint").getAsString());
                // The app flags every non-empty real_status.
                sub.addProperty("real_status", level.startsWith("偏") ? level : "");
                if (level.startsWith("偏")) {
                    abnormal.add(sub.get("subproject").getAsString() + level);
                }
                subs.add(sub);
            }
            bean.add("typedetailList", subs);
            bean.addProperty("summary", abnormal.isEmpty() ? "未见异常" : String.join("，", abnormal));
            list.add(bean);
        }
        return list;
    }

    private static JsonObject packageBean(JsonObject p) {
        JsonObject bean = new JsonObject();
        bean.add("medical_exam_id", p.get("medical_exam_id"));
        bean.add("name", p.get("name"));
        bean.add("package_name", p.get("name"));
        bean.add("price", p.get("discount_price"));
        bean.add("original_price", p.get("original_price"));
        bean.add("discount_price", p.get("discount_price"));
        bean.add("marriage", p.get("marriage"));
        bean.add("note", p.get("note"));
        return bean;
    }

    private static JsonObject bookingBean(HospitalServer s, JsonObject exams, JsonObject b) {
        JsonObject p = find(exams.getAsJsonArray("packages"), "medical_exam_id", b.get("medical_exam_id").getAsString());
        JsonObject record = find(s.data.getAsJsonArray("patientRecords"), "his_no", b.get("his_no").getAsString());
        JsonObject bean = packageBean(p);
        bean.add("subscription_id", b.get("subscription_id"));
        bean.add("seq", b.get("subscription_id"));
        bean.add("patient_name", record.get("real_name"));
        bean.add("patient_gender", record.get("gender"));
        bean.add("patient_phone", record.get("phone"));
        bean.add("patient_id_card", record.get("id_card"));
        bean.add("marriage", b.get("marriage"));
        bean.addProperty("schedule_date", date(b, "days_ahead", 1));
        bean.add("schedule_time", b.get("schedule_time"));
        bean.addProperty("submit_time", date(b, "submitted_days_ago", -1));
        bean.add("subscription_status", b.get("subscription_status"));
        bean.add("pay_status", b.get("pay_status"));
        bean.addProperty("subscription_channel", "app");
        return bean;
    }

    private static String pdfName(JsonObject r) {
        return "report-" + r.get("report_id").getAsString() + ".pdf";
    }

    /** A small valid PDF of the report: its id, date and one line per item, 30 lines a page. */
    static byte[] pdf(JsonObject r) {
        List<String> lines = new ArrayList<>();
        lines.add("Report " + r.get("report_id").getAsString() + "  " + r.get("his_no").getAsString() + "  " + date(r, "days_ago", -1));
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            lines.add(i.get("inspect_result").getAsString() + " " + i.get("unit").getAsString() + "  (" + i.get("reference").getAsString() + ")");
        }
        int pages = (lines.size() + 29) / 30;
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 16 TL");
            for (String line : lines.subList(30 * p, Math.min(lines.size(), 30 * p + 30))) {
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            }
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int n = 0; n < objects.size(); n++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (n + 1) + " 0 obj\n" + objects.get(n) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
