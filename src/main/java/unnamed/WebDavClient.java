package unnamed;

import dev.pribevia.v2box.dto.entities.WebDavConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The WebDAV transfers of the backup screen: PUT uploads a file into the configured folder, GET
 * fetches it back. Credentials go as basic auth when a user name is set; any answer other than
 * 2xx fails with an IOException naming the status.
 */
public final class WebDavClient {
    private final WebDavConfig config;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public WebDavClient(WebDavConfig config) {
        this.config = config;
    }

    private Request.Builder request(String name) {
        String base = config.getBaseUrl();
        Request.Builder builder = new Request.Builder().url(base.endsWith("/") ? base + name : base + "/" + name);
        if (config.getUsername().length() != 0) {
            builder.header("Authorization", Credentials.basic(config.getUsername(), config.getPassword()));
        }
        return builder;
    }

    private Response execute(Request request) throws IOException {
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("WebDAV " + request.method() + " answered " + response.code());
        }
        return response;
    }

    public void upload(File file, String name) throws IOException {
        RequestBody body = RequestBody.create(file, MediaType.get("application/zip"));
        execute(request(name).put(body).build()).close();
    }

    public void download(String name, File target) throws IOException {
        try (Response response = execute(request(name).get().build());
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
    }
}
