package server;

/** The satisfaction surveys. */
class SurveyEndpoints {

    static void register(final HospitalServer s) {
    }
}
