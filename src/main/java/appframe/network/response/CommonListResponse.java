/*
 * Generic container of four lists of one element type, used by the list-returning endpoints.
 */
package appframe.network.response;

import java.util.List;

public class CommonListResponse<T> {
    public List<T> list;
    public List<T> partList;

    public List<T> outpatientSourceList;//(前台挂号获取选择科室下的号源类型)

    public List<T> inHospitalRecodeHisList;//住院预交金交易记录记录
}
