/*
 * Pairs an error code with its message; the constructor sets both.
 */
package appframe.network.response;

public class ErrorBean {
    public int errorCode;
    public String errorMsg;

    public ErrorBean(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
