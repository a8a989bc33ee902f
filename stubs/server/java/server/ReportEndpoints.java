package server;

/** Lab and exam reports, their PDF files and the physical-exam packages and bookings. */
class ReportEndpoints {

    static void register(final HospitalServer s) {
    }
}
