/*
 * One result row of a test report, holding content, result, level, sample and reference as
 * Strings.
 */
package com.torrivio.yzuser.model;

public class TestReportItemBean {
    public String inspect_content;
    public String resultLev;
    public String sample;
    public String inspect_result;
    public String reference;
}
