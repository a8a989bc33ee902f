/*
 * Pairs a register_id with a list of AppraiseItemParams entries.
 */
package appframe.network.request;

import java.util.List;

public class AppraiseParams {
    public String register_id;
    public List<AppraiseItemParams> list;
}
