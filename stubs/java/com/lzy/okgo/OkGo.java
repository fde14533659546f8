// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: the members the app calls, over okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
