// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import static server.Json.money;
import static server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hospital stays: deposits, their top-ups and the daily charges. A stay in the data file (key
 * "stays") gives its days as days before today, so that it is always current.
 */
class InHospitalEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    static void register(final HospitalServer s) {
        final JsonArray stays = s.data.getAsJsonArray("stays");
        // Paid deposit top-ups by trade_no: the paid order and its invoice number.
        final Map<String, JsonObject> topUps = new LinkedHashMap<>();

        // A paid deposit order (patient_id is the 住院号) raises that stay's deposit.
        s.settlers.put("prepaySrc", order -> {
            if (byNumber(stays, str(order, "patient_id")) == null) {
                return;
            }
            JsonObject paid = order.deepCopy();
            paid.addProperty("invoiceNo", String.format("YJ%08d", 20000 + topUps.size() + 1));
            topUps.put(str(order, "trade_no"), paid);
        });

        s.route("inhospital/qryPrepaidRecord", true, call -> {
            JsonObject stay = stay(stays, call);
            if (stay == null) {
                return Reply.fail(500, "未查询到住院信息，请核对院区、姓名、身份证号和住院号");
            }
            if (!stay.get("out_days_ago").isJsonNull()) {
                return Reply.fail(500, "该住院号已出院结算");
            }
            BigDecimal total = new BigDecimal(str(stay, "prepaid"));
            for (JsonObject paid : topUps.values()) {
                if (str(paid, "patient_id").equalsIgnoreCase(str(stay, "serial_number"))) {
                    total = total.add(new BigDecimal(str(paid, "totle_amt")));
                }
            }
            BigDecimal used = charges(stay, null);
            JsonObject bean = new JsonObject();
            bean.addProperty("serial_number", str(stay, "serial_number"));
            bean.addProperty("real_name", str(stay, "real_name"));
            bean.addProperty("department_name", str(stay, "department_name"));
            bean.addProperty("hospital_area_id", str(stay, "hospital_area_id"));
            bean.addProperty("hospital_area_name", areaName(s, str(stay, "hospital_area_id")));
            bean.addProperty("totle_amt", money(total));
            bean.addProperty("used_amt", money(used));
            bean.addProperty("remain_amt", money(total.subtract(used)));
            return Reply.ok("成功", bean);
        });

        s.route("inhospital/qryDayExpense", true, call -> {
            JsonObject stay = stay(stays, call);
            if (stay == null) {
                return Reply.fail(500, "未查询到住院信息，请核对院区、姓名、身份证号和住院号");
            }
            long daysAgo;
            try {
                daysAgo = ChronoUnit.DAYS.between(LocalDate.parse(call.str("fee_date"), DAY), LocalDate.now());
            } catch (DateTimeParseException e) {
                return Reply.fail(500, "费用日期格式不正确");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement day : stay.getAsJsonArray("days")) {
                if (day.getAsJsonObject().get("days_ago").getAsLong() == daysAgo) {
                    for (JsonElement line : day.getAsJsonObject().getAsJsonArray("lines")) {
                        JsonObject item = line.getAsJsonObject().deepCopy();
                        item.addProperty("amount", money(amount(item)));
                        list.add(item);
                    }
                }
            }
            Map<String, Object> expense = new LinkedHashMap<>();
            expense.put("totle_amt", money(charges(stay, daysAgo)));
            expense.put("list", list);
            return Reply.ok("成功", expense);
        });

        s.route("inhospital/getPatientExpenseByDate", true, call -> {
            int months;
            try {
                months = Integer.parseInt(call.str("month_from"));
            } catch (NumberFormatException e) {
                return Reply.fail(500, "查询时段不正确");
            }
            boolean own = false;
            for (Patient patient : call.user.patients) {
                own |= !call.str("patient_card").isEmpty() && call.str("patient_card").equals(patient.patient_card)
                        && call.str("real_name").equals(patient.real_name);
            }
            if (!own) {
                return Reply.fail(500, "就诊人不存在或未实名认证");
            }
            LocalDate from = LocalDate.now().minusMonths(months);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : stays) {
                JsonObject stay = e.getAsJsonObject();
                LocalDate in = LocalDate.now().minusDays(stay.get("in_days_ago").getAsLong());
                if (str(stay, "patient_card").equals(call.str("patient_card")) && str(stay, "real_name").equals(call.str("real_name"))
                        && !in.isBefore(from)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("expenseId", str(stay, "serial_number"));
                    bean.addProperty("feeType", str(stay, "fee_type"));
                    bean.addProperty("hospitalTime", in.toString());
                    bean.addProperty("outHospitalTime", stay.get("out_days_ago").isJsonNull() ? "在院"
                            : LocalDate.now().minusDays(stay.get("out_days_ago").getAsLong()).toString());
                    bean.addProperty("totalAmount", money(charges(stay, null)));
                    list.add(bean);
                }
            }
            return Reply.ok("成功", Collections.singletonMap("inHospitalRecodeHisList", list));
        });

        s.route("inhospital/qryPrepayDetail", true, call -> {
            JsonObject paid = topUps.get(call.str("trade_no"));
            JsonObject order = s.orders.get(call.str("trade_no"));
            JsonObject bean = new JsonObject();
            if (paid != null && str(paid, "customer_id").equals(call.user.id)) {
                JsonObject stay = byNumber(stays, str(paid, "patient_id"));
                bean.addProperty("fee_type", "住院预交金");
                bean.addProperty("real_name", str(stay, "real_name"));
                bean.addProperty("serial_number", str(stay, "serial_number"));
                bean.addProperty("department_name", str(stay, "department_name"));
                bean.addProperty("inpatient_area", str(stay, "inpatient_area"));
                bean.addProperty("bed_no", str(stay, "bed_no"));
                bean.addProperty("invoiceNo", str(paid, "invoiceNo"));
            } else if (paid == null && order != null && str(order, "order_status").equals("9") && str(order, "customer_id").equals(call.user.id)) {
                // Another paid order of the user (an outpatient payment): the detail of the order itself.
                paid = order;
                bean.addProperty("fee_type", str(order, "fee_type"));
                bean.addProperty("real_name", str(order, "real_name"));
                bean.addProperty("serial_number", str(order, "patient_card"));
                bean.addProperty("invoiceNo", str(order, "his_id"));
            } else {
                return Reply.fail(500, "未查询到该笔缴费记录");
            }
            BigDecimal amount = new BigDecimal(str(paid, "totle_amt"));
            bean.addProperty("order_amount", money(amount));
            bean.addProperty("order_amount_in_words", inWords(amount));
            bean.addProperty("pay_type_name", "alipayApp".equals(str(paid, "pay_type")) ? "支付宝" : "微信支付");
            bean.addProperty("device_id", "APP");
            bean.addProperty("pay_update_time", str(paid, "update_time"));
            bean.addProperty("printState", "0");
            return Reply.ok("成功", bean);
        });
    }

    /** The stay of that 住院号 (any case), or null. */
    private static JsonObject byNumber(JsonArray stays, String number) {
        for (JsonElement e : stays) {
            if (str(e.getAsJsonObject(), "serial_number").equalsIgnoreCase(number.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stay of the 住院号 asked if its name, ID card and campus (when one is asked) match. */
    private static JsonObject stay(JsonArray stays, Call call) {
        JsonObject stay = byNumber(stays, call.str("serial_number"));
        String area = call.str("hospital_area_id");
        return stay != null && str(stay, "real_name").equals(call.str("real_name").trim())
                && str(stay, "id_card").equalsIgnoreCase(call.str("id_card").trim())
                && (area.isEmpty() || area.equals(str(stay, "hospital_area_id"))) ? stay : null;
    }

    /** The stay's charges of one day (days before today), or of all its days for null. */
    private static BigDecimal charges(JsonObject stay, Long daysAgo) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement day : stay.getAsJsonArray("days")) {
            if (daysAgo == null || day.getAsJsonObject().get("days_ago").getAsLong() == daysAgo) {
                for (JsonElement line : day.getAsJsonObject().getAsJsonArray("lines")) {
                    sum = sum.add(amount(line.getAsJsonObject()));
                }
            }
        }
        return sum;
    }

    private static BigDecimal amount(JsonObject line) {
        return new BigDecimal(str(line, "price")).multiply(new BigDecimal(str(line, "count")));
    }

    static String areaName(HospitalServer s, String areaId) {
        for (JsonElement area : s.data.getAsJsonArray("hospitals").get(0).getAsJsonObject().getAsJsonArray("hospitalAreas")) {
            if (str(area.getAsJsonObject(), "hospital_area_id").equals(areaId)) {
                return str(area.getAsJsonObject(), "area_name");
            }
        }
        return "";
    }

    /** The amount in capital Chinese numerals, as on a receipt: 1000.50 is 壹仟元伍角. */
    private static String inWords(BigDecimal amount) {
        String digits = "零壹贰叁肆伍陆柒捌玖";
        String units = " 拾佰仟万拾佰仟";
        long fen = amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        String yuan = Long.toString(fen / 100);
        StringBuilder words = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < yuan.length(); i++) {
            int d = yuan.charAt(i) - '0';
            int pos = yuan.length() - 1 - i;
            if (d == 0) {
                zero = words.length() > 0;
                if (pos == 4 && words.length() > 0) {
                    words.append('万');
                }
            } else {
                words.append(zero ? "零" : "").append(digits.charAt(d)).append(pos > 0 ? units.charAt(pos) + "" : "");
                zero = false;
            }
        }
        words.append(words.length() == 0 ? "零元" : "元");
        long jiao = fen / 10 % 10;
        long f = fen % 10;
        if (jiao == 0 && f == 0) {
            return words.append("整").toString();
        }
        words.append(jiao > 0 ? digits.charAt((int) jiao) + "角" : "零");
        return f > 0 ? words.append(digits.charAt((int) f)).append("分").toString() : words.toString();
    }
}
