/*
 * Serializable symptom id and name pair, held in a part's symptom list.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class PatientPartSymptomBean implements Serializable {

    public String symptom_id;
    public String symptom_name;
}
