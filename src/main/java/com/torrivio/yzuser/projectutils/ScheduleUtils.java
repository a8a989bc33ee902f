/*
 * Fills gaps in each doctor's schedule list so it holds one entry per day from the start date
 * through the end date. ensureScheduleListData checks the inputs, then replaces each non-empty
 * scheduleSourceList with the list built by ensureScheduleListItemData. That helper walks back
 * from the end date one day at a time, keeps the first stored entry whose clinic_date matches each
 * day and adds a placeholder for a missing day. It then reverses the result into ascending order.
 */
package com.torrivio.yzuser.projectutils;

import appframe.utils.TimeUtils;

import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 号表处理逻辑工具类
 */
public class ScheduleUtils {
    /** 按开始、结束日期补全每个医生的号表数据，缺少的日期补入空号源。*/
    public static void ensureScheduleListData(String date_from,String date_to,DepartmentScheduleInfoBean doctorScheduleResultBean){
        Date date_start_obj = TimeUtils.strToDate(date_from);
        Date date_end_obj = TimeUtils.strToDate(date_to);
        // Returns without changes if either date fails to parse, if start is not strictly before
        // end (so a single-day range is left as is), or if there are no doctors.
        if(date_start_obj==null
                ||date_end_obj==null
                ||!date_start_obj.before(date_end_obj)
                ||doctorScheduleResultBean==null
                ||doctorScheduleResultBean.doctorList==null
                ||doctorScheduleResultBean.doctorList.size()<=0
                )
            return;
        int group_size = doctorScheduleResultBean.doctorList.size();
        for (int i = 0; i < group_size; ++i){
            // 遍历处理数据,获取每个group_list
            List<DepartmentScheduleSourceBean> groupList = doctorScheduleResultBean.doctorList.get(i).scheduleSourceList;
            // A doctor with a null or empty list keeps it unchanged and gets no placeholders.
            if(groupList==null||groupList.size()<=0) //数据源有问题
                continue;
            doctorScheduleResultBean.doctorList.get(i).scheduleSourceList = ensureScheduleListItemData(date_from,date_to,groupList);
        }

    }

    /** 处理查询的结果号表数据*/
    private static List<DepartmentScheduleSourceBean> ensureScheduleListItemData(String date_start,String date_end, List<DepartmentScheduleSourceBean> schedule_list){
        List<DepartmentScheduleSourceBean> group_list = new ArrayList<>();
        // Dates are compared as text, so the walk ends only when getDayBefore yields a string
        // equal to date_start; date_start must use that same format.
        String date_start_process = date_end;
        int schedule_list_child_size = schedule_list.size();
        DepartmentScheduleSourceBean tempScheduleChild = null;
        boolean exist = false;
        // 从结束日期逐日向前处理，当天没有号源时补入空号源
        while (!date_start_process.equals(date_start)){
            exist = false;
            for(int i = 0;i<schedule_list_child_size; ++i){
                // 查找当天的号源
                tempScheduleChild = schedule_list.get(i);
                // Only the first entry for each date is kept, and later duplicates and entries
                // dated outside the range are dropped.
                if(date_start_process.equals(tempScheduleChild.clinic_date)) {
                    exist = true;
                    group_list.add(tempScheduleChild);
                    break;
                }
            }
            if(!exist){
                group_list.add(new DepartmentScheduleSourceBean(date_start_process,"0"));
            }
            //依次处理下一天的数据
            date_start_process = TimeUtils.getDayBefore(date_start_process);
        }
        // 处理开始日期本身(循环在到达开始日期时结束)
        exist = false;
        for(int i = 0;i<schedule_list_child_size; ++i){
            // 查找当天的号源
            tempScheduleChild = schedule_list.get(i);
            if(date_start_process.equals(tempScheduleChild.clinic_date)) {
                exist = true;
                group_list.add(tempScheduleChild);
                break;
            }
        }
        if(!exist){
            group_list.add(new DepartmentScheduleSourceBean(date_start_process,"0"));
        }

        // 数据是从后往前添加的，需要逆序
        if(group_list!=null&&group_list.size()>0){
            // Example: with start D1, end D3 and a list holding only D2, the walk yields a D3
            // placeholder, the stored D2 and then a D1 placeholder, and reversing gives D1, D2,
            // D3.
            Collections.reverse(group_list);//倒序排列
        }
        return group_list;
    }


}
