package appframe.network.response;

/**
 * The server's reply envelope. responseToken is sent at login (the new token) and at logout
 * (empty); other replies leave it out.
 */
public class MResponse<T> {
    public static final int SUCCESS = 200;
    public static final int TOKEN_INVALID = 401;

    public int responseCode;
    public String responseMessage;
    public String responseToken;
    public T responseData;
}
