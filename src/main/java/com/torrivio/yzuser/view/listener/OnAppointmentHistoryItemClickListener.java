/*
 * Callbacks for an appointment history row: a detail tap with an isMyPlan flag, or a
 * fast-appointment tap, each with position and record.
 */
package com.torrivio.yzuser.view.listener;

import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;

/**
 * Clicks in the appointment history list.
 */
public interface OnAppointmentHistoryItemClickListener {
    void onDetailClick(int position, SubscriptionRegisterInfoBean subRegInfo, boolean isMyPlan);

    void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean subRegInfo);
}
