package appframe.network;

/**
 * The hospital server and the update file. They point at this machine; a test or the start sets
 * the port of the server that it started.
 */
public class NetPathConstants {
    public static String SERVER_URL = "http://127.0.0.1:8089/";
    public static String URL_APP_UPDATE = "http://127.0.0.1:8089/app/version";
}
