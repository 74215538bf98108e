package j.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Stand-in for the script-bridge web view (not served here). A page calls
 * {@code _bridge.call(method, argsJson, callbackId)}; the call reaches the method of that name,
 * marked with @JavascriptInterface, on the object given to setJavascriptInterface, with the
 * arguments as a JSONObject and, for a two-argument method, a handler whose answer is handed to
 * the page's {@code window._bridgeAnswer(callbackId, data)}.
 */
public class BridgeWebView extends WebView {
    private Object javascriptInterface;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Dispatcher(), "_bridge");
    }

    public void setJavascriptInterface(Object object) {
        javascriptInterface = object;
    }

    public final class Dispatcher {
        @JavascriptInterface
        public String call(String method, String args, String callbackId) throws Exception {
            Object target = javascriptInterface;
            for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (!m.getName().equals(method) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                JSONObject json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                Object result = m.getParameterTypes().length == 2
                        ? m.invoke(target, json, (a) data -> answer(callbackId, data))
                        : m.invoke(target, json);
                return result == null ? "" : result.toString();
            }
            throw new NoSuchMethodException(method);
        }
    }

    private void answer(String callbackId, String data) {
        String script = "window._bridgeAnswer(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(data) + ")";
        new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
    }
}
