package server;

/** Outpatient bills, the one-card balance and the orders that pay them (order/*). */
class PaymentEndpoints {

    static void register(final HospitalServer s) {
    }
}
