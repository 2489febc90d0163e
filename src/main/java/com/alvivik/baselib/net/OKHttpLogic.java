/*
 * Runs Retrofit calls for one page and hands each result back to that page on the main thread.
 * Subclasses supply a base URL. create builds a proxy that looks up a cached Retrofit for the
 * resolved URL at call time. sendRequest subscribes on the io scheduler, turns the outcome into a
 * kind and a Message, and posts them to the Receiver. The OkHttpClient and Retrofit cache are
 * static and shared by every instance, while the disposables and the destroyed flag belong to one
 * page, so cancel must be called when that page goes away.
 */
package com.alvivik.baselib.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alvivik.baselib.net.framework.BaseResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的基类：Retrofit + RxJava2 + Gson，底层 OkHttp。
 * <p>
 * 构造时传入接收结果的对象（Activity、Fragment…，须实现 {@link Receiver}，BaseActivity 与 BaseFragment 已实现）。
 * {@link #sendRequest(Observable, int)} 在后台线程发请求，结果在主线程交给接收者，Message.what 为调用方的请求 id，
 * Message.obj 为返回的对象：
 * <ul>
 * <li>code 0 → 成功（BaseActivity.onSuccessResponse / BaseFragment.onResponse）</li>
 * <li>code 401 → token 失效（onInvalidToken，之后回到页面时 afterReLoginAction）</li>
 * <li>其它 code，或返回的不是 BaseResult → onErrorResponse</li>
 * <li>网络不通、返回无法解析 → onErrorResponse，what 为 {@link BaseResult#CODE_NET_ERROR}（arg1 为请求 id），
 * obj 为 code 44444 并带提示文字的 BaseResult</li>
 * </ul>
 * 系统属性 {@value #SERVER_PROPERTY}（如 http://127.0.0.1:8089）设置时，所有基础地址的协议、主机和端口换成它，路径保留。
 */
public abstract class OKHttpLogic {

    public static final String SERVER_PROPERTY = "szwh.server";
    private static final String TAG = "OKHttpLogic";

    /**
     * Values of the kind argument given to Receiver.onLogicResponse; post chooses one from the
     * result's code.
     */
    public static final int RESPONSE_SUCCESS = 0;
    public static final int RESPONSE_ERROR = 1;
    public static final int RESPONSE_INVALID_TOKEN = 2;

    /**
     * 接收请求结果的页面
     */
    public interface Receiver {
        void onLogicResponse(int kind, Message msg);
    }

    private static OkHttpClient sClient;
    /**
     * Keyed by resolved base URL, so each distinct URL, including one rewritten by the system
     * property, gets its own Retrofit; entries are only ever added. The shared client is built on
     * first use inside the synchronized retrofit method.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * Results reach it only if it implements Receiver; otherwise they are logged and dropped.
     */
    private final Object handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written by cancel and read in sendRequest and in the runnable posted to the main thread;
     * volatile makes the write visible across those threads.
     */
    private volatile boolean destroyed;

    public OKHttpLogic(Object handler) {
        this.handler = handler;
    }

    /**
     * 接口的基础地址，以 / 结尾
     */
    protected abstract String getBaseUrl();

    /**
     * 生成接口代理。每次调用时才按当时的 getBaseUrl() 取 Retrofit，所以地址可以在构造之后才确定。
     */
    @SuppressWarnings("unchecked")
    protected <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods are answered locally, so equality and hashing work without a base
                // URL; toString reports the interface and the current base URL.
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    } else if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return service.getName() + "@" + getBaseUrl();
                }
                // Resolved on every call, so a base URL set after construction, or a changed
                // system property, takes effect on the next call.
                String baseUrl = resolveBaseUrl(getBaseUrl());
                if (baseUrl == null) {
                    IOException e = new IOException("服务器地址未设置");
                    // For Observable methods the failure travels through the stream, so
                    // sendRequest's error consumer turns this IOException into a code 44444 result
                    // instead of the call throwing.
                    if (method.getReturnType() == Observable.class) {
                        return Observable.error(e);
                    }
                    throw e;
                }
                // 参数里的 Map 在调用时复制一份：请求在后台线程才序列化，页面之后再往同一个 Map 里放参数也不影响这次请求
                for (int i = 0; args != null && i < args.length; i++) {
                    // Only replaced when the declared parameter type accepts a LinkedHashMap, such
                    // as Map or Object; a parameter declared as another Map type keeps the
                    // caller's instance. args is null for methods with no parameters, hence the
                    // null check in the loop.
                    if (args[i] instanceof Map && method.getParameterTypes()[i].isAssignableFrom(LinkedHashMap.class)) {
                        args[i] = new LinkedHashMap<>((Map<?, ?>) args[i]);
                    }
                }
                try {
                    // Unwrapping InvocationTargetException rethrows Retrofit's own exception
                    // rather than the reflection wrapper.
                    return method.invoke(retrofit(baseUrl).create(service), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * 发送请求，结果按 requestCode 交给接收者
     */
    public void sendRequest(Observable<?> observable, final int requestCode) {
        if (observable == null || destroyed) {
            return;
        }
        // Work runs on the io scheduler, and post moves the result to the main thread; each
        // subscription is kept so that cancel can dispose it.
        disposables.add(observable.subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                post(result, requestCode, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e(TAG, "request " + requestCode + " failed: " + throwable);
                // The network-error flag depends on the code alone. An HTTP failure keeps the
                // request code as what and is delivered with the error kind.
                BaseResult result = errorResult(throwable);
                post(result, requestCode, result.getCode() == BaseResult.CODE_NET_ERROR);
            }
        }));
    }

    /**
     * 页面销毁时调用：取消未完成的请求，之后的结果不再交付
     */
    public void cancel() {
        // The flag is set before clearing, so results already queued on the main thread, which
        // disposal cannot recall, are dropped when they run; after this the instance ignores new
        // requests.
        destroyed = true;
        disposables.clear();
    }

    private void post(final Object result, final int requestCode, final boolean netError) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                Message msg = Message.obtain();
                // Example: request 7 failing with no network gives what 44444, arg1 7 and
                // RESPONSE_ERROR; a BaseResult with code 401 for request 7 gives what 7 and
                // RESPONSE_INVALID_TOKEN; any object that is not a BaseResult gives
                // RESPONSE_ERROR.
                msg.what = netError ? BaseResult.CODE_NET_ERROR : requestCode;
                msg.arg1 = requestCode;
                msg.obj = result;
                int kind = RESPONSE_ERROR;
                if (!netError && result instanceof BaseResult) {
                    int code = ((BaseResult) result).getCode();
                    if (code == BaseResult.CODE_SUCCESS) {
                        kind = RESPONSE_SUCCESS;
                    } else if (code == BaseResult.CODE_INVALID_TOKEN) {
                        kind = RESPONSE_INVALID_TOKEN;
                    }
                }
                if (handler instanceof Receiver) {
                    ((Receiver) handler).onLogicResponse(kind, msg);
                } else {
                    Log.w(TAG, "no receiver for request " + requestCode + ": " + handler);
                }
            }
        });
    }

    /**
     * 请求失败时交给页面的结果：HTTP 错误带了统一结构时用它，否则给出 code 与提示
     */
    private static BaseResult errorResult(Throwable throwable) {
        // A body parsed as BaseResult with a nonzero code is passed through unchanged. A body with
        // code 0 or no code but with a msg becomes the HTTP status with that msg: 500 with msg
        // "busy" gives code 500. An unreadable body falls back to the status with a generic text.
        // Any other throwable, such as an IOException or a parse error on a successful body,
        // becomes code 44444.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            try {
                if (e.response() != null && e.response().errorBody() != null) {
                    BaseResult body = new Gson().fromJson(e.response().errorBody().string(), BaseResult.class);
                    if (body != null && body.getCode() != 0) {
                        return body;
                    }
                    if (body != null && body.getMsg() != null) {
                        return new BaseResult(e.code(), body.getMsg());
                    }
                }
            } catch (Exception ignored) {
                // 不是统一结构，按 HTTP 状态返回
            }
            return new BaseResult(e.code(), "服务器错误(" + e.code() + ")");
        }
        return new BaseResult(BaseResult.CODE_NET_ERROR, "网络连接失败，请检查网络");
    }

    /**
     * 按系统属性 szwh.server 替换地址的协议、主机和端口，保留路径；未设置时原样返回
     */
    public static String resolveBaseUrl(String baseUrl) {
        // A null or empty URL yields null, which create turns into an "address not set" failure.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return null;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return baseUrl;
        }
        // If either URL fails to parse, for example a property without a scheme, the base URL is
        // used unchanged. Otherwise the base path such as /api/ is kept. A property without a port
        // takes its scheme's default port.
        HttpUrl base = HttpUrl.parse(baseUrl);
        HttpUrl target = HttpUrl.parse(server.trim());
        if (base == null || target == null) {
            return baseUrl;
        }
        return base.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Synchronized because proxies may be invoked from several threads, and both the map and the
     * lazily built client would otherwise be unguarded.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            if (sClient == null) {
                sClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(sClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
