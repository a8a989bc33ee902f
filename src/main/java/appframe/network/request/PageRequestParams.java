/*
 * Adds page number and page size to the envelope; both start at 0.
 */
package appframe.network.request;

public class PageRequestParams<T> extends RequestParams<T> {
    public int pageNumber;
    public int pageSize;
}
