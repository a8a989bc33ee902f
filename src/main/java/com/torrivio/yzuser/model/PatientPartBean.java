/*
 * Body part id and name, with its list of symptoms.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class PatientPartBean {

    public String part_id;
    public String part_name;
    public List<PatientPartSymptomBean> symptomList;

}
