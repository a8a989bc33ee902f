package server;

/** Hospital stays: deposits, their top-ups and the daily charges. */
class InHospitalEndpoints {

    static void register(final HospitalServer s) {
    }
}
