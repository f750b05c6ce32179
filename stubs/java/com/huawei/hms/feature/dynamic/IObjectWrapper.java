// Stand-in for Huawei HMS's IObjectWrapper (not served): a binder interface that wraps an object
// handed to a remote module.
package com.huawei.hms.feature.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
