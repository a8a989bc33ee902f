package appframe.network.request;

/**
 * The request envelope: the login token ("" before login) and the request's own data.
 */
public class RequestParams<T> {
    public String requestToken;
    public T requestData;
}
