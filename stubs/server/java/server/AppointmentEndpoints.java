package server;

/** Bookings: the schedule of each doctor and date, subscriptions (future dates) and registrations (today), their cancelling and history. */
class AppointmentEndpoints {

    static void register(final HospitalServer s) {
    }
}
