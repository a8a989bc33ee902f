/*
 * Turns a status code into a Chinese label, writes it to a TextView, and styles the view with a
 * left icon and text colour through setBgColor. The two public methods use separate tables in
 * which the same code means different things. For example, "0" is pending payment for
 * subscriptions but visited for registrations, and "4" is no-show versus refund in progress. Each
 * method returns the label it set.
 */
package com.torrivio.yzuser.projectutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.torrivio.yzuser.R;

/**预约挂号状态
 */
public class StateUtils {
    public static String getSubscriptionStateString(Context ctx, TextView view, String status){
        String stateStr = "";
        // With a null ctx or status, the view is not touched and "" is returned; otherwise view is
        // used without a check, so it must be non-null.
        if(ctx==null||status==null)
            return stateStr;
        switch (status) {
            // Codes 0, 1 and 7 all read pending payment, and 2 also uses the red wait icon even
            // though its label is awaiting visit.
            case "0":
                stateStr = "待支付";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            case "1":
                stateStr = "待支付";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            case "2":
                stateStr = "待就诊";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            case "3":
                stateStr = "已取消";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "4":
                stateStr = "已爽约";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "7":
                stateStr = "待支付";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            case "8":
                stateStr = "已支付";
                setBgColor(ctx,view, R.drawable.icon_finish_pay, R.color.btn_blue);
                break;
            // Codes 5, 6 and 9 have no case here and fall to this branch, unlike in
            // getRegisterStateString.
            default:
                // 未知状态直接显示原状态值
                stateStr = status;
                break;
        }
        view.setText(stateStr);
        return stateStr;
    }
    private static void setBgColor(Context ctx,TextView view,int drawable,int colorId){
        Drawable state_drawable = ctx.getResources().getDrawable(drawable);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would not show.
        state_drawable.setBounds(0,0, state_drawable.getMinimumWidth(), state_drawable.getMinimumHeight());
        view.setCompoundDrawables(state_drawable, null, null, null);
        // colorId is a resource id and is resolved here to an actual colour.
        view.setTextColor(ctx.getResources().getColor(colorId));
    }

    public static  String getRegisterStateString(Context ctx, TextView view, String status) {
        String stateStr = "";
        // Uses the same null handling as getSubscriptionStateString.
        if(ctx==null||status==null)
            return stateStr;
        switch (status) {
            case "0":
                stateStr = "已就诊";
                setBgColor(ctx,view, R.drawable.icon_finish_pay, R.color.btn_blue);
                break;
            case "1":
                stateStr = "待支付";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            case "2":
                stateStr = "待就诊";
                setBgColor(ctx,view, R.drawable.icon_wait_pay, R.color.tx_color_red_fb6e52);
                break;
            // Codes 3 to 7 and 9 share the grey cancel icon, 0 and 8 use the blue finished icon,
            // and 1 and 2 use the red wait icon.
            case "3":stateStr = "已取消";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "4":stateStr = "退款中";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "5":stateStr = "支付失败";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "6":
                stateStr = "系统处理中";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "7":
                stateStr = "已退款";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            case "8":
                stateStr = "已支付";
                setBgColor(ctx,view, R.drawable.icon_finish_pay, R.color.btn_blue);
                break;
            case "9":
                stateStr = "挂号异常";
                setBgColor(ctx,view, R.drawable.icon_cancel_pay, R.color.tx_color_999999);
                break;
            default:
                // 未知状态直接显示原状态值
                stateStr = status;
                break;
        }
        view.setText(stateStr);
        return stateStr;
    }
}
