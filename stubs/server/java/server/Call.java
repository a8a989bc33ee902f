// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One request: the envelope {requestToken, requestData[, pageNumber, pageSize]} and the user its
 * token belongs to (null when the token is missing or unknown).
 */
class Call {
    final String token;
    final JsonObject data;
    final int pageNumber;
    final int pageSize;
    User user;

    Call(JsonObject request) {
        token = Json.str(request, "requestToken");
        JsonElement d = request.get("requestData");
        data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        pageNumber = request.has("pageNumber") ? request.get("pageNumber").getAsInt() : 0;
        pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : 0;
    }

    /** A field of requestData as a string, "" when it is missing or null. */
    String str(String name) {
        return Json.str(data, name);
    }
}
