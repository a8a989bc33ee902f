package appframe.network.update;

/**
 * Where UpdateAgent asks for the newest version.
 */
public class UpdateConfig {
    static String sUpdateUrl;

    public static void setUpdateUrl(String url) {
        sUpdateUrl = url;
    }
}
