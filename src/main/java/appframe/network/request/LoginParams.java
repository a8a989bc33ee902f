/*
 * Holds the hospital, user name and password of a login.
 */
package appframe.network.request;

public class LoginParams {
    public String hospital_id;
    public String user_name;
    public String user_password;
}
