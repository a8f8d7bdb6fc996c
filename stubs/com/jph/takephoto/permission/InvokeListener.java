/*
 * Stand-in for TakePhoto (com.jph.takephoto.permission.InvokeListener); not the real library.
 * Asked before every call on the TakePhoto proxy whether the call may go ahead.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
