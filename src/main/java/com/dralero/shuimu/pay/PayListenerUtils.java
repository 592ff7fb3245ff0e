package com.dralero.shuimu.pay;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands each payment outcome to every screen that registered a PayResultListener. A listener is
 * kept together with the context it was registered from, held weakly, and dropped once that
 * screen is destroyed or gone.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private static Context sContext;
    private final List<Registration> registrations = new ArrayList<>();

    private PayListenerUtils() {
    }

    /** The context given here is the one the next addListener ties its listener to. */
    public static PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        sContext = context;
        return instance;
    }

    public void addListener(PayResultListener listener) {
        registrations.add(new Registration(sContext, listener));
    }

    public void removeListener(PayResultListener listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().listener == listener) {
                iterator.remove();
            }
        }
    }

    public void addSuccess() {
        for (PayResultListener listener : liveListeners()) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : liveListeners()) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : liveListeners()) {
            listener.onPayError();
        }
    }

    /** Drops the listeners of destroyed screens and returns a copy of the rest. */
    private List<PayResultListener> liveListeners() {
        List<PayResultListener> listeners = new ArrayList<>();
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            Context context = registration.context.get();
            if (context == null || context instanceof Activity && ((Activity) context).isDestroyed()) {
                iterator.remove();
            } else {
                listeners.add(registration.listener);
            }
        }
        return listeners;
    }

    private static class Registration {
        final WeakReference<Context> context;
        final PayResultListener listener;

        Registration(Context context, PayResultListener listener) {
            this.context = new WeakReference<>(context);
            this.listener = listener;
        }
    }
}
