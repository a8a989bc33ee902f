package server;

/** The patients of the logged-in user. */
class PatientEndpoints {

    static void register(final HospitalServer s) {
        s.route("patient/patientList", true, call -> Reply.list(call.user.patients));
    }
}
