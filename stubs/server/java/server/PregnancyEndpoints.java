package server;

/** The due date and prenatal check reminders (forcheck/*). */
class PregnancyEndpoints {

    static void register(final HospitalServer s) {
    }
}
