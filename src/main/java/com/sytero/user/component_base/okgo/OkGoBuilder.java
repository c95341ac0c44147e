/*
 * Fluent one-shot HTTP request: each getInstance() gives a fresh builder whose setters fill url,
 * json or params, cls and callback, and then build() or uploadRequest() sends it. Both paths go
 * through send. It runs post on an RxJava io thread and delivers the parsed cls instance, or any
 * thrown exception as onError, to callback on the Android main thread. All requests share one
 * OkHttpClient.
 */
package com.sytero.user.component_base.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one request: build() posts a JSON message to HttpApi.BASEURL, uploadRequest() posts
 * HttpParams as a multipart form to url(); the reply is parsed into cls and delivered to the
 * callback on the main thread.
 */
public class OkGoBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String url;
    private String json;
    private HttpParams params;
    private Class<? extends BaseResponse> cls;
    private BaseObserver<BaseResponse, ?> callback;

    public static OkGoBuilder getInstance() {
        return new OkGoBuilder();
    }

    public OkGoBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkGoBuilder json(String json) {
        this.json = json;
        return this;
    }

    public OkGoBuilder params(HttpParams params) {
        this.params = params;
        return this;
    }

    public OkGoBuilder cls(Class<? extends BaseResponse> cls) {
        this.cls = cls;
        return this;
    }

    public OkGoBuilder callback(BaseObserver<BaseResponse, ?> callback) {
        this.callback = callback;
        return this;
    }

    public void build() {
        // A url set on the builder overrides the default; for example, with none set, the JSON
        // goes to HttpApi.BASEURL.
        String target = url != null ? url : HttpApi.BASEURL;
        send(() -> post(target, RequestBody.create(JSON, json)));
    }

    public void uploadRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each text value becomes its own form part, so a key with two values sends two parts
        // under the same name.
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                body.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                // Files are sent as octet-stream parts named by their file name on disk.
                body.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        String target = url;
        send(() -> post(target, body.build()));
    }

    private BaseResponse post(String target, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(target).post(body).build();
        // execute() blocks, which is why post runs only inside send's io-thread callable;
        // try-with-resources closes the response after its body is read.
        try (Response response = CLIENT.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), cls);
        }
    }

    private void send(Callable<BaseResponse> call) {
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
