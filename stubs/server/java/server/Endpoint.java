// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

/** One path of the server: computes the reply from the request and the server's state. */
interface Endpoint {
    Reply handle(Call call);
}
