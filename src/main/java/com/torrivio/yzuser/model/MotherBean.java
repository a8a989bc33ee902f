/*
 * Prenatal check entry with week range, frequency, check project, explanation and precautions.
 */
package com.torrivio.yzuser.model;

public class MotherBean {
    public String id;
    public String be_careful;
    public String check_explain;
    public String check_project;
    public String end_week;
    public String frequency;
    public String start_week;
}
