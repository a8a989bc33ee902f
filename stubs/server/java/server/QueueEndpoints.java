package server;

/** Department queues and the user's queue reminders. */
class QueueEndpoints {

    static void register(final HospitalServer s) {
    }
}
