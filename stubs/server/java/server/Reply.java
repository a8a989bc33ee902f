// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * The reply envelope (the app's MResponse). responseToken is set only by login (the new token)
 * and logout (""); Gson leaves it out otherwise.
 */
class Reply {
    int responseCode;
    String responseMessage;
    String responseToken;
    Object responseData;

    static Reply ok(String message, Object data) {
        Reply reply = new Reply();
        reply.responseCode = 200;
        reply.responseMessage = message;
        reply.responseData = data;
        return reply;
    }

    /** Success with an empty object as data, for endpoints whose data the app types as Object. */
    static Reply ok(String message) {
        return ok(message, new JsonObject());
    }

    /** A list as the app's CommonListResponse: {"list": [...]}. */
    static Reply list(List<?> list) {
        return ok("成功", Collections.singletonMap("list", list));
    }

    static Reply fail(int code, String message) {
        Reply reply = new Reply();
        reply.responseCode = code;
        reply.responseMessage = message;
        return reply;
    }
}
