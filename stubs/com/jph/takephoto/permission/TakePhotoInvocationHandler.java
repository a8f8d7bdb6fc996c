/*
 * Stand-in for TakePhoto (com.jph.takephoto.permission.TakePhotoInvocationHandler); not the real library.
 * Wraps a TakePhoto in a proxy that asks the InvokeListener before each call; a pick that must wait for
 * permissions is held back (TakePhotoImpl.permissionNotify).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /** Returns a proxy implementing all of the delegate's interfaces. */
    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
        if (delegate instanceof TakePhotoImpl && !PermissionManager.TPermissionType.NOT_NEED.equals(type)) {
            ((TakePhotoImpl) delegate).permissionNotify(type);
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
