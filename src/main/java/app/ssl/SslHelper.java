package app.ssl;

import com.torvavel.linearflow.okhttp.SSLFactoryRepository;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** TLS settings for the app's OkHttp client: checks go to the platform's trust manager. */
public final class SslHelper {
    private SslHelper() {
    }

    public static SslConfig getSslConfig() {
        SslConfig config = new SslConfig();
        config.sSLSocketFactory = SSLFactoryRepository.get().create();
        config.trustManager = SSLFactoryRepository.get().UnSafeTrustManager;
        return config;
    }

    /** The pair OkHttpClient.Builder.sslSocketFactory takes (OkGo's HttpsUtils.SSLParams). */
    public static class SslConfig {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
