/*
 * Declares no fields, so an instance carries no data of its own.
 */
package appframe.network.request;

public class AppraiseItemParams {
}
