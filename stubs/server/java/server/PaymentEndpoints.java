// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import static server.Json.find;
import static server.Json.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outpatient bills, the one-card balance and the orders that pay them (order/*). Bills and cards
 * come from the data file (outpatientBills, eCards, by his_no); a bill is unpaid until an order
 * settles it. An order is unpaid ("1") until the payment provider says it has the money
 * (HospitalServer.providerPaid; an order of nothing turns paid at once), then paid ("9") and settled
 * by the settler of its data_src.
 */
class PaymentEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final HospitalServer s) {
        s.settlers.put("hisSrc", order -> {
            for (String hisId : order.get("his_id").getAsString().split(",")) {
                JsonObject bill = bill(s, hisId);
                bill.addProperty("trade_no", order.get("trade_no").getAsString());
                bill.addProperty("update_time", order.get("update_time").getAsString());
            }
        });
        s.settlers.put("eCardPay", order -> {
            JsonObject card = card(s, "patient_card", order.get("patient_card").getAsString());
            card.addProperty("balance", money(new BigDecimal(card.get("balance").getAsString()).add(new BigDecimal(order.get("order_amount").getAsString()))));
        });

        s.route("outpatient/qryOutpatientPayRecords", true, call -> {
            Patient patient = PatientEndpoints.find(call.user, call.str("patient_id"));
            if (patient == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("outpatientBills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("his_no").getAsString().equals(patient.his_no) && !bill.has("trade_no")
                        && (call.str("hospital_area_id").isEmpty() || call.str("hospital_area_id").equals(bill.get("hospital_area_id").getAsString()))) {
                    list.add(billItem(s, bill, patient));
                }
            }
            return Reply.list(list);
        });
        s.route("outpatient/qryOutpatientPayDetails", true, call -> {
            // The bill of one of the user's patients (of the patient_id, when one is sent).
            JsonObject bill = bill(s, call.str("his_id"));
            boolean own = false;
            for (Patient patient : call.user.patients) {
                own |= bill != null && bill.get("his_no").getAsString().equals(patient.his_no)
                        && (call.str("patient_id").isEmpty() || call.str("patient_id").equals(patient.patient_id));
            }
            if (!own) {
                return Reply.fail(500, "缴费单不存在");
            }
            return Reply.ok("成功", Collections.singletonMap("list", lines(bill)));
        });
        s.route("outpatient/qryClinicNoList", true, call -> {
            Patient patient = PatientEndpoints.find(call.user, call.str("patient_id"));
            if (patient == null) {
                return Reply.fail(500, "就诊人不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("outpatientBills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("his_no").getAsString().equals(patient.his_no) && !seen.contains(bill.get("clinic_no").getAsString())) {
                    seen.add(bill.get("clinic_no").getAsString());
                    JsonObject visit = new JsonObject();
                    visit.addProperty("clinic_no", bill.get("clinic_no").getAsString());
                    visit.addProperty("real_name", patient.real_name);
                    visit.addProperty("department_name", bill.get("department_name").getAsString());
                    visit.addProperty("doctor_name", bill.get("doctor_name").getAsString());
                    visit.addProperty("registration_time", bill.get("create_time").getAsString());
                    list.add(visit);
                }
            }
            return Reply.list(list);
        });
        s.route("eCard/qryECardBalance", true, call -> {
            Patient patient = PatientEndpoints.find(call.user, call.str("patient_id"));
            JsonObject card = patient == null ? null : card(s, "his_no", patient.his_no);
            if (card == null) {
                return Reply.fail(500, "该就诊人未办理一卡通");
            }
            JsonObject balance = card.deepCopy();
            balance.addProperty("patient_id", patient.patient_id);
            balance.addProperty("real_name", patient.real_name);
            balance.addProperty("hospital_name", "示例医疗中心");
            return Reply.ok("成功", balance);
        });

        s.route("order/createOrder", true, call -> {
            String src = call.str("data_src");
            BigDecimal amount = amount(call.str("totle_amt").isEmpty() ? "0" : call.str("totle_amt"));
            if (!s.settlers.containsKey(src)) {
                return Reply.fail(500, "不支持的订单类型");
            }
            if (amount == null) {
                return Reply.fail(500, "金额不正确");
            }
            if (amount.signum() == 0 && !src.equals("register") && !src.equals("subscription")) {
                return Reply.fail(500, "金额不能为零");
            }
            Patient patient = PatientEndpoints.find(call.user, call.str("patient_id"));
            JsonObject order = call.data.deepCopy();
            if ((src.equals("prepaySrc") || src.equals("hisSrc")) && patient != null) {
                // Outpatient bills (the 住院号 of a deposit is no patient of the user): the
                // patient's unpaid bill of that amount, or all of them when that is their sum.
                List<String> billIds = unpaidBills(s, patient, amount);
                if (billIds.isEmpty()) {
                    return Reply.fail(500, "金额与待缴费用不符");
                }
                order.addProperty("his_id", String.join(",", billIds));
            } else if (!src.equals("prepaySrc") && patient == null) {
                return Reply.fail(500, "就诊人不存在");
            } else if (src.equals("eCardPay") && card(s, "his_no", patient.his_no) == null) {
                return Reply.fail(500, "该就诊人未办理一卡通");
            } else if (src.equals("register") || src.equals("subscription")) {
                // The fee of the user's booking of that register_id, not yet paid.
                Booking booking = null;
                for (Booking b : s.bookings) {
                    booking = b.owner == call.user && b.register_id.equals(call.str("biz_id")) && !b.register_id.isEmpty() ? b : booking;
                }
                if (booking == null || booking.status.equals("3")) {
                    return Reply.fail(500, "挂号记录不存在");
                }
                if (booking.status.equals("2") || booking.status.equals("8")) {
                    return Reply.fail(500, "该挂号已缴费");
                }
                if (amount.compareTo(new BigDecimal(booking.sub_diagnostic_fee.isEmpty() ? "0" : booking.sub_diagnostic_fee)) != 0) {
                    return Reply.fail(500, "金额与挂号费不符");
                }
            }
            String now = HospitalServer.now();
            order.addProperty("id", String.valueOf(s.orders.size() + 1));
            order.addProperty("trade_no", "YZ" + now.replaceAll("\\D", "") + String.format("%04d", s.orders.size() + 1));
            order.addProperty("customer_id", call.user.id);
            order.addProperty("order_amount", money(amount));
            order.addProperty("order_status", "1");
            order.addProperty("his_message", "订单未支付");
            order.addProperty("fee_type", feeType(order));
            order.addProperty("create_time", now);
            order.addProperty("update_time", now);
            if (patient != null) {
                order.addProperty("real_name", patient.real_name);
                order.addProperty("patient_card", patient.patient_card);
            }
            s.orders.put(order.get("trade_no").getAsString(), order);
            return Reply.ok("下单成功", order);
        });
        s.route("order/UnifiedOrder", true, call -> {
            JsonObject order = order(s, call);
            String payType = call.str("pay_type");
            JsonObject channel = s.data.getAsJsonObject("payChannels").getAsJsonObject(payType);
            if (order == null || !order.get("id").getAsString().equals(call.str("id"))) {
                return Reply.fail(500, "订单不存在");
            }
            if (!order.get("order_status").getAsString().equals("1")) {
                return Reply.fail(500, "订单已支付");
            }
            BigDecimal amount = amount(call.str("order_amount"));
            if (amount == null || amount.compareTo(new BigDecimal(order.get("order_amount").getAsString())) != 0) {
                return Reply.fail(500, "订单金额不符");
            }
            if (channel == null) {
                return Reply.fail(500, "不支持的支付方式");
            }
            order.addProperty("pay_type", payType);
            if (amount.signum() == 0) {
                paid(s, order);
            }
            return Reply.ok("成功", prepay(order, payType, channel));
        });
        s.route("order/qryOrderStatus", true, call -> {
            JsonObject order = order(s, call);
            if (order == null || !order.get("hospital_id").getAsString().equals(call.str("hospital_id"))) {
                return Reply.fail(500, "订单不存在");
            }
            return Reply.ok("成功", order);
        });
        s.route("order/qryPaidRecord", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : s.orders.values()) {
                if (order.get("customer_id").getAsString().equals(call.user.id) && order.get("order_status").getAsString().equals("9")
                        && order.get("patient_id").getAsString().equals(call.str("patient_id"))) {
                    list.add(order);
                }
            }
            Collections.reverse(list);
            return Reply.list(list);
        });
    }

    /** The provider has the money: the unpaid order turns paid and its settler does what it pays for. */
    static void paid(HospitalServer s, JsonObject order) {
        if (order == null || !order.get("order_status").getAsString().equals("1") || !order.has("pay_type") || order.get("pay_type").getAsString().equals("app")) {
            throw new IllegalStateException("no unpaid order with a payment channel");
        }
        order.addProperty("order_status", "9");
        order.addProperty("his_message", "缴费成功");
        order.addProperty("update_time", HospitalServer.now());
        String src = order.get("data_src").getAsString();
        s.settlers.get(order.has("his_id") ? "hisSrc" : src).accept(order);
    }

    private static JsonObject order(HospitalServer s, Call call) {
        JsonObject order = s.orders.get(call.str("trade_no"));
        return order != null && order.get("customer_id").getAsString().equals(call.user.id) ? order : null;
    }

    /** What the app hands to the provider's client: WeChat's pay request, or Alipay's order string. */
    private static JsonObject prepay(JsonObject order, String payType, JsonObject channel) {
        JsonObject prepay = new JsonObject();
        String tradeNo = order.get("trade_no").getAsString();
        prepay.addProperty("trade_no", tradeNo);
        if (payType.equals("wechatApp")) {
            prepay.addProperty("appid", channel.get("appid").getAsString());
            prepay.addProperty("partnerid", channel.get("partnerid").getAsString());
            // The prepay id is made here from the trade number; real WeChat Pay returns the prepay
            // id from its own unified-order call.
            prepay.addProperty("prepayid", "wx" + tradeNo);
            prepay.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
            prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", md5("appid=" + prepay.get("appid").getAsString() + "&noncestr=" + prepay.get("noncestr").getAsString()
                    + "&package=Sign=WXPay&partnerid=" + prepay.get("partnerid").getAsString() + "&prepayid=" + prepay.get("prepayid").getAsString()
                    + "&timestamp=" + prepay.get("timestamp").getAsString() + "&key=" + channel.get("key").getAsString()));
        } else {
            // The order string has no sign, sign_type, timestamp or version parameters, and its
            // values are not URL-encoded, unlike the string that Alipay's app payment takes.
            prepay.addProperty("body", "app_id=" + channel.get("app_id").getAsString() + "&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + order.get("order_amount").getAsString()
                    + "\",\"subject\":\"" + order.get("fee_type").getAsString() + "\",\"seller_id\":\"" + channel.get("seller_id").getAsString() + "\"}");
        }
        return prepay;
    }

    private static String feeType(JsonObject order) {
        switch (order.get("data_src").getAsString()) {
            case "eCardPay":
                return "一卡通充值";
            case "register":
            case "subscription":
                return "挂号费";
            default:
                return order.has("his_id") ? "门诊缴费" : "住院预交金";
        }
    }

    /** The patient's unpaid bills that the amount pays: the one of that amount, else all if it is their sum. */
    private static List<String> unpaidBills(HospitalServer s, Patient patient, BigDecimal amount) {
        List<String> all = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : s.data.getAsJsonArray("outpatientBills")) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.get("his_no").getAsString().equals(patient.his_no) && !bill.has("trade_no")) {
                BigDecimal total = total(bill);
                if (total.compareTo(amount) == 0) {
                    return Collections.singletonList(bill.get("his_id").getAsString());
                }
                all.add(bill.get("his_id").getAsString());
                sum = sum.add(total);
            }
        }
        return sum.compareTo(amount) == 0 ? all : Collections.<String>emptyList();
    }

    private static JsonObject billItem(HospitalServer s, JsonObject bill, Patient patient) {
        JsonObject item = new JsonObject();
        item.addProperty("id", bill.get("his_id").getAsString());
        item.addProperty("his_id", bill.get("his_id").getAsString());
        item.addProperty("fee_type", bill.get("fee_type").getAsString());
        item.addProperty("patient_card", patient.patient_card);
        item.addProperty("real_name", patient.real_name);
        item.addProperty("hospital_area_name", InHospitalEndpoints.areaName(s, bill.get("hospital_area_id").getAsString()));
        item.addProperty("doctor_name", bill.get("doctor_name").getAsString());
        item.addProperty("create_time", bill.get("create_time").getAsString());
        item.addProperty("order_amount", money(total(bill)));
        item.add("feeDetail", lines(bill));
        return item;
    }

    private static JsonArray lines(JsonObject bill) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : bill.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("his_id", bill.get("his_id").getAsString());
            line.addProperty("create_date", bill.get("create_time").getAsString().substring(0, 10));
            line.addProperty("charges", money(charges(line)));
            lines.add(line);
        }
        return lines;
    }

    private static BigDecimal charges(JsonObject line) {
        return new BigDecimal(line.get("price").getAsString()).multiply(new BigDecimal(line.get("amount").getAsString()));
    }

    private static BigDecimal total(JsonObject bill) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : bill.getAsJsonArray("items")) {
            total = total.add(charges(e.getAsJsonObject()));
        }
        return total;
    }

    private static JsonObject bill(HospitalServer s, String hisId) {
        return find(s.data.getAsJsonArray("outpatientBills"), "his_id", hisId);
    }

    private static JsonObject card(HospitalServer s, String key, String value) {
        return value == null || value.isEmpty() ? null : find(s.data.getAsJsonArray("eCards"), key, value);
    }

    /** An amount of money: a number of at most two decimals, not negative; else null. */
    private static BigDecimal amount(String text) {
        if (!text.matches("\\d+(\\.\\d{1,2})?")) {
            return null;
        }
        return new BigDecimal(text);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
