// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

import java.util.ArrayList;
import java.util.List;

/** An account: its login phone and password, the profile the app shows, its patients and suggestions. */
class User {
    String id;
    String password;
    String createdate;
    String lastlogindate;
    final Profile profile = new Profile();
    final List<Patient> patients = new ArrayList<>();
    /** The suggestions this user has sent. */
    final List<String> suggestions = new ArrayList<>();

    /** The fields of the app's UserInfoBean. */
    static class Profile {
        String user_name;
        String sex;
        String head_pic;
        String work_unit;
        String phone;
        String addr;
        String gmt_birth;
        String user_nick;
    }
}
