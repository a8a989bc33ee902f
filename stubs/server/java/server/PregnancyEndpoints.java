// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The due date and prenatal check reminders (forcheck/*): one record per user (its due date or
 * last period, the next check date and the reminder switch); the stage table is forcheckStages.
 */
class PregnancyEndpoints {

    static void register(final HospitalServer s) {
        final Map<User, JsonObject> records = new HashMap<>();

        s.route("forcheck/qryForCheck", false, call -> Reply.list(HospitalServer.GSON.fromJson(s.data.getAsJsonArray("forcheckStages"), List.class)));

        s.route("forcheck/addForCheckRemind", true, call -> {
            LocalDate today = LocalDate.now();
            LocalDate menstrual = date(call.str("menstrual"));
            LocalDate expected = date(call.str("expected_date"));
            if (menstrual == null && expected == null) {
                return Reply.fail(500, "请选择日期");
            }
            if (expected == null) {
                if (menstrual.isAfter(today) || menstrual.plusDays(280).isBefore(today)) {
                    return Reply.fail(500, "末次月经日期应在今天之前的280天内");
                }
                expected = menstrual.plusDays(280);
            } else if (!expected.isAfter(today) || expected.isAfter(today.plusDays(280))) {
                return Reply.fail(500, "预产期应在今天之后的280天内");
            }
            JsonObject record = records.containsKey(call.user) ? records.get(call.user) : new JsonObject();
            record.addProperty("menstrual", call.str("menstrual"));
            record.addProperty("expected_date", expected.toString());
            records.put(call.user, record);
            return Reply.ok("保存成功");
        });

        s.route("forcheck/updForCheckRemind", true, call -> {
            JsonObject record = records.get(call.user);
            if (record == null) {
                return Reply.fail(500, "请先设置预产期");
            }
            LocalDate check = date(call.str("for_check_date"));
            if (check == null || check.isBefore(LocalDate.now())) {
                return Reply.fail(500, "请选择今天以后的产检日期");
            }
            record.addProperty("for_check_date", check.toString());
            record.addProperty("if_remind", call.data.has("if_remind") && call.data.get("if_remind").getAsBoolean());
            return Reply.ok("保存成功");
        });

        // No record yet answers null: the app then asks for the due date.
        s.route("forcheck/qryForCheckRemind", true, call -> {
            JsonObject record = records.get(call.user);
            if (record == null) {
                return Reply.ok("未设置预产期", null);
            }
            LocalDate expected = LocalDate.parse(record.get("expected_date").getAsString());
            long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), expected));
            long passed = 280 - left;
            long week = passed / 7;
            JsonObject detail = null;
            for (JsonElement stage : s.data.getAsJsonArray("forcheckStages")) {
                detail = stage.getAsJsonObject().deepCopy();
                if (Math.max(1, week) <= detail.get("end_week").getAsInt()) {
                    break;
                }
            }
            detail.remove("id");
            detail.addProperty("expected_date", expected.toString());
            detail.addProperty("week", week + "周" + (passed % 7 == 0 ? "" : "+" + passed % 7 + "天"));
            detail.addProperty("day", String.valueOf(left));
            detail.addProperty("menstrual", record.get("menstrual").getAsString());
            detail.addProperty("for_check_date", record.has("for_check_date") ? record.get("for_check_date").getAsString() : "");
            detail.addProperty("if_remind", record.has("if_remind") && record.get("if_remind").getAsBoolean());
            return Reply.ok("成功", detail);
        });
    }

    /** A yyyy-MM-dd date, or null when it is empty or not a date. */
    private static LocalDate date(String text) {
        try {
            return text.isEmpty() ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
