// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The satisfaction surveys (data key surveys). Each questionnaire is a page of its own, served on
 * GET at /files/survey-<id>.html, as the questionnaire provider's pages are remote.
 */
class SurveyEndpoints {

    static void register(final HospitalServer s) {
        for (JsonElement e : s.data.getAsJsonArray("surveys")) {
            JsonObject survey = e.getAsJsonObject();
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(survey.get("pname").getAsString()).append("</title></head><body><h3>")
                    .append(survey.get("pname").getAsString()).append("</h3><p>")
                    .append(survey.get("description").getAsString()).append("</p><form>");
            int n = 0;
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                n++;
                page.append("<p>").append(n).append(". ").append(q.getAsString()).append("<br>");
                for (String answer : new String[]{"非常满意", "满意", "一般", "不满意"}) {
                    page.append("<label><input type=\"radio\" name=\"q").append(n).append("\">").append(answer).append("</label> ");
                }
                page.append("</p>");
            }
            page.append("<button type=\"submit\">提交</button></form></body></html>");
            s.files.put("survey-" + survey.get("id").getAsString() + ".html", page.toString().getBytes(StandardCharsets.UTF_8));
        }

        // The active questionnaires of the asked type, each with the address of its page.
        s.route("survey/myQa", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("surveys")) {
                JsonObject survey = e.getAsJsonObject().deepCopy();
                if (survey.get("status").getAsString().equals("1") && survey.get("question_type").getAsString().equals(call.str("question_type"))) {
                    survey.remove("questions");
                    survey.addProperty("hospital_id", call.str("hospital_id"));
                    survey.addProperty("request_url", "http://127.0.0.1:" + s.getPort() + "/files/survey-" + survey.get("id").getAsString() + ".html");
                    list.add(survey);
                }
            }
            return Reply.list(list);
        });
    }
}
