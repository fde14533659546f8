// Stand-in for OkGo's StringCallback: the body as text; an error is only logged unless overridden.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {
    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: " + response.body());
    }
}
